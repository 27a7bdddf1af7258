/*
 * Holds the settings for a delimited-file data source: its data source name, file, column
 * delimiter and a header-row flag. All of these are filled in through setters after an empty
 * construction.
 */
package MITI.bridges.Denodo.Import.Objects;

import java.io.File;

public class DataSourceDelimitedFile extends Element
{
    private String dataSourceName = "";
    private File filePath = null;
    private String columnDelimiter = "";
    private boolean header;

    public DataSourceDelimitedFile() {
        super("", "");
        // A header row is assumed until setHeader(false) is called.
        this.header = true;
    }

    /**
     * Returns 4, which separates this type from Element (0), DObject (1), View (2) and
     * DataSourceJdbc (3).
     */
    public short getElementType() {
        return 4;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public String getDataSourceName() {
        return this.dataSourceName;
    }

    public void setFilePath(File filePath) {
        this.filePath = filePath;
    }

    public File getFilePath() {
        return this.filePath;
    }

    public void setColumnDelimiter(String columnDelimiter) {
        this.columnDelimiter = columnDelimiter;
    }

    public String getColumnDelimiter() {
        return this.columnDelimiter;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isHeader() {
        return this.header;
    }
}
