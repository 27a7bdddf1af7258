package MITI.bridges.microstrategy.Import.XmlParser;

import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFolder;

/**
 * A folder of a project (Folder.xml): the folder of the directory structure that holds its reports
 * and other contents, the design package of the schema model that holds its schema objects, and
 * the project unique id of its parent folder ("" for the project's root folder).
 */
public class MSTRFolder
{
	public MIRFolder folder;
	public MIRDesignPackage designPackage;
	public String parentId;
}
