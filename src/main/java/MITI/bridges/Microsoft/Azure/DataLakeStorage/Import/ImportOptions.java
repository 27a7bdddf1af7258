/*
 * Extends the file-system import options with an access-key string and a root-path setter that
 * derives the root element name from the path scheme.
 */
package MITI.bridges.Microsoft.Azure.DataLakeStorage.Import;

public class ImportOptions extends MITI.bridges.filesystem.ImportOptions{

    private String AccessKey = null;

    public String getAccessKey() {
        return AccessKey;
    }

    public void setAccessKey(String accessKey) {
        AccessKey = accessKey;
    }

    public void setFolderRootPath(String rootFolderPath) {
        this.rootFolderPath = rootFolderPath;
        if (rootFolderPath.startsWith("adl:")) {
            setRootElementName("adl:/");
        } else if (rootFolderPath.startsWith("abfs:")) {
            setRootElementName("abfs:/");
        } else if (rootFolderPath.startsWith("abfss:")) {
            setRootElementName("abfss:/");
        } else {
            setRootElementName("unknown:/");
        }
    }

}
