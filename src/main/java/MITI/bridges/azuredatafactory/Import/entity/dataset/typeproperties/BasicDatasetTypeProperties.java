/*
 * Common base for dataset typeProperties; it holds nothing and drops every key.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicDatasetTypeProperties {
}
