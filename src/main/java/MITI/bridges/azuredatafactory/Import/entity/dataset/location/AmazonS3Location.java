/*
 * Holds an Amazon S3 dataset location, chosen by BasicFileLocation when the type value is
 * "AmazonS3Location", and exposes the bucket, folder path and file name read from JSON.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AmazonS3Location extends BasicFileLocation {
	@JsonProperty("bucketName")
	String bucketName;
	@JsonProperty("fileName")
	String fileName;
	@JsonProperty("folderPath")
	String folderPath;

	public String getBucketName() {
		return bucketName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFolderPath() {
		return folderPath;
	}
}
