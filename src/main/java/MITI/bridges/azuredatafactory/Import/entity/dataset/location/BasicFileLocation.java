/*
 * Base class for dataset file locations, where Jackson picks the subclass from the JSON "type"
 * value among FTP server, Amazon S3 and Azure Blob Storage locations.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Type values not listed below deserialize as this class itself, and visible keeps the raw value
 * in typeText for every class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = BasicFileLocation.class, visible = true)
@JsonSubTypes({
@JsonSubTypes.Type(value = FtpServerLocation.class, name = "FtpServerLocation"),
@JsonSubTypes.Type(value = AmazonS3Location.class, name = "AmazonS3Location"),
@JsonSubTypes.Type(value = AzureBlobStorageLocation.class, name = "AzureBlobStorageLocation"),
})

public class BasicFileLocation {
	@JsonProperty("type")
	String  typeText;

	public String getTypeText() {
		return typeText;
	}


}
