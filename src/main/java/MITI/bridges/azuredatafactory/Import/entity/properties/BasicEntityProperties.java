/*
 * Common base of the entity property classes; it flattens the nested "folder" object into a single
 * folder path string.
 */
package MITI.bridges.azuredatafactory.Import.entity.properties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicEntityProperties {
    String folderPath;

    @JsonProperty("folder")
    void setFolder(Map<String,Object> folder) {
        // A folder object without a "name" key makes toString throw, and the read fails.
        this.folderPath = folder.get("name").toString();
    }

    public String getFolderPath() { return this.folderPath; }
}
