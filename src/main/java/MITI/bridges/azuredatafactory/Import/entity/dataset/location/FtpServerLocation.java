/*
 * Holds an FTP server location's folder path and file name, read from JSON when the type value is
 * "FtpServerLocation".
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FtpServerLocation extends BasicFileLocation {
	@JsonProperty("folderPath")
	String folderPath;
	@JsonProperty("fileName")
	String fileName;

}
