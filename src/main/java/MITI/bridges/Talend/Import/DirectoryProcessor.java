package MITI.bridges.Talend.Import;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.bridges.javabridge.JavaBridge;

/** The folders of a Talend project and their place in the directory structure of an import. */
public class DirectoryProcessor {
	/** The kinds of repository folders; the path is that of the project folder scanned for items. */
	public enum TalendFolderType {
		Process("process"), ProcessMr("process_mr"), ProcessStorm("process_storm"), Joblets("joblets"),
		Context("context"), DbConnection("metadata/connections"), FileDelimited("metadata/fileDelimited"),
		FilePositional("metadata/filePositional"), noSqlConnections(null), Snowflake(null), Salesforce(null),
		AzureStorage(null);

		private final String path;

		TalendFolderType(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}

		public boolean isJob() {
			return this == Process || this == ProcessMr || this == ProcessStorm || this == Joblets;
		}

		public boolean isConnection() {
			return this == DbConnection || this == FileDelimited || this == FilePositional;
		}
	}

	/** A DI model of that name and native type, with the import's metadata origin. */
	public static MIRDiModel createDiModel(String name, String nativeType) {
		MIRDiModel model = new MIRDiModel();
		model.setName(name);
		model.setNativeType(nativeType);
		model.addMetadataOrigin(JavaBridge.generateMetadataOrigin(MIRTalendImport.class));
		return model;
	}

	/** The folder of the directory structure for a repository folder path (a/b/c), made as needed. */
	public static MIRFolder getFolder(MIRDirectoryStructureModel directory, String path) {
		MIRFolder folder = null;
		for (String name : path.split("/")) {
			MIRFolderContent content = folder == null ? directory.getFolderContent(name) : folder.getFolderContent(name);
			if (!(content instanceof MIRFolder)) {
				content = new MIRFolder();
				content.setName(name);
				if (folder == null) {
					directory.addFolderContent(content);
				} else {
					folder.addFolderContent(content);
				}
			}
			folder = (MIRFolder) content;
		}
		return folder;
	}
}
