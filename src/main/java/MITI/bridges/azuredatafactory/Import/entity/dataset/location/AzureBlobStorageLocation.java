/*
 * Holds an Azure Blob Storage dataset location, chosen when the type value is
 * "AzureBlobStorageLocation", and exposes the container, folder path and file name read from JSON.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AzureBlobStorageLocation extends BasicFileLocation {
	@JsonProperty("container")
	String container;
	@JsonProperty("folderPath")
	String folderPath;
	@JsonProperty("fileName")
	String fileName;
	public String getContainer() {
		return container;
	}
	public String getFolderPath() {
		return folderPath;
	}
	public String getFileName() {
		return fileName;
	}
}
