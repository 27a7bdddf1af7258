/*
 * Base for file-based dataset typeProperties that binds the nested "location" object;
 * DatasetProperties also maps the Json dataset type straight to this class.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties;

import MITI.bridges.azuredatafactory.Import.entity.dataset.location.BasicFileLocation;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BasicFileDatasetTypeProperties extends BasicDatasetTypeProperties {
    @JsonProperty("location")
    BasicFileLocation location;

    public BasicFileLocation getLocation() {
        return location;
    }
}
