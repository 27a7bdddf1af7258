package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

/** A connection to files: the path expression of the file or folder. */
public interface IPathInfo {
	String getPathInfo();
}
