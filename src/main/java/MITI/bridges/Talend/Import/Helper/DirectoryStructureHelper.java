package MITI.bridges.Talend.Import.Helper;

import MITI.bridges.Talend.Import.MIRTalendDataPreparationImport;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.javabridge.JavaBridge;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;

/** The directory structure of an import or a browse: one folder per Data Preparation folder, made as the preparations need them. */
public class DirectoryStructureHelper {
	private static MIRDirectoryStructureModel directoryStructure;

	/** @return a new directory structure, the one that getTargetMIRFolder fills from then on */
	public static MIRDirectoryStructureModel createDirectoryStructure() {
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName("Talend Data Preparation");
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.addMetadataOrigin(JavaBridge.generateMetadataOrigin(MIRTalendDataPreparationImport.class));
		return directoryStructure;
	}

	/** @return the folder of the folder's path ("/a/b": b in a), made as needed; null for the root, whose contents lie in the structure itself */
	public static MIRFolder getTargetMIRFolder(Folder folder) {
		MIRFolder target = null;
		for (String name : folder.getPath().split("/")) {
			if (name.isEmpty()) {
				continue;
			}
			MIRFolder child = (MIRFolder) (target == null ? directoryStructure.getFolderContent(name) : target.getFolderContent(name));
			if (child == null) {
				child = new MIRFolder();
				child.setName(name);
				child.setNativeType("Folder");
				if (target == null) {
					directoryStructure.addFolderContent(child);
				} else {
					target.addFolderContent(child);
				}
			}
			target = child;
		}
		return target;
	}
}
