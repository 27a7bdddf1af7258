package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;

/** A Hadoop cluster connection of the repository (metadata/hadoop): its HDFS name node. */
public class HadoopClusterConnection {
	/** The file system of the repository item with that id, or null when the project has none. */
	public static IConnectionProperties create(String id, ProjectStructure structure, ContextProcessor contextProcessor) {
		ProjectStructure.ProjectItem item = structure.getProjectItemById(id);
		if (item == null) {
			return null;
		}
		String nameNode = item.getAttribute("nameNodeURI");
		return new BasicFileConfiguration(null, contextProcessor) {
			@Override
			public String getNativeType() {
				return "HDFS";
			}

			@Override
			public String getPathInfo() {
				return nameNode == null ? "\"" + item.getName() + "\"" : "\"" + nameNode + "\"";
			}
		};
	}
}
