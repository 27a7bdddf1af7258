package MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Type properties of a pipeline activity. Activity types without their own subclass read into
 * this class and keep nothing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicActivityTypeProperties {
}
