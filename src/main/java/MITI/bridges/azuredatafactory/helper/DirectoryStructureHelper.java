/*
 * Holds one process-wide directory structure model and files each imported design content in a
 * folder tree under it: resource group, then factory, then entity type, then the entity's own
 * folder path. createDirectoryStructure must run before addContent or getTargetMirFolder, because
 * those use the static model directly. importedEntities keeps the content added for each entity so
 * that getContent can find it later. save writes each collected design content as a partial model
 * and then saves the structure.
 */
package MITI.bridges.azuredatafactory.helper;

import MITI.MIRException;
import MITI.bridges.azuredatafactory.Import.MIRADFImportBridge;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DirectoryStructureHelper {

	/**
	 * Created on the first createDirectoryStructure call and shared by every later call.
	 */
	private static MIRDirectoryStructureModel directoryStructure = null;

	public static MIRDirectoryStructureModel createDirectoryStructure(final String name) {
		// Later calls return the existing model and ignore their name argument.
		if (directoryStructure == null) {
			directoryStructure = new MIRDirectoryStructureModel();
			directoryStructure.setName(name);
			directoryStructure.setImportDate(MIRDate.getCurrentDate());
			directoryStructure.setModificationTime(MIRDate.getCurrentDate());
			directoryStructure.addMetadataOrigin(JavaBridge.generateMetadataOrigin(MIRADFImportBridge.class));
			directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__REPOSITORY);
		}
		return directoryStructure;
	}

	public static MIRDirectoryStructureModel getDirectoryStructure() {
		return directoryStructure;
	}

	/**
	 * Lookups match keys by BasicEntity's equals and hashCode.
	 */
	static Map<BasicEntity, MIRDiDesignContent> importedEntities = new HashMap<>();

	/**
	 * Returns null for an entity that has not been added.
	 */
	public static MIRDiDesignContent getContent(final BasicEntity entity) {
		// cache based implementation
		return importedEntities.get(entity);
	}

	public static void addContent(final MIRDiDesignContent content, final BasicEntity entity) {
		MIRFolder targetFolder = getTargetMirFolder(entity);
		targetFolder.addFolderContentUniqueName(content);
		content.setLastModificationTime(MIRDate.getCurrentDate());
		// Adding content again for an equal entity replaces the cached entry.
		importedEntities.put(entity, content);
	}

	public static MIRFolder getTargetMirFolder(BasicEntity entity) {
		// based on rg and name find folder

		MIRFolder resourceGroupFolder = null;
		MIRFolder factoryFolder = null;
		MIRFolder entityTypeFolder = null;

		// 1. resource group folder
		String hierarchyText = entity.getEntityId().getResourceGroupName();
		// Each level is looked up by name before it is created, so entities in the same resource
		// group and factory share those folders.
		resourceGroupFolder = (MIRFolder) directoryStructure.getFolderContent(hierarchyText);
		if (resourceGroupFolder == null) {
			// create
			resourceGroupFolder = new MIRFolder();
			resourceGroupFolder.setName(hierarchyText);
			resourceGroupFolder.setNativeType(BasicEntity.EntityType.RESOURCE_GROUPS.getTypeText());
			directoryStructure.addFolderContent(resourceGroupFolder);
		}

		// 2. factory folder
		hierarchyText = entity.getEntityId().getFactoryName();
		factoryFolder = (MIRFolder) resourceGroupFolder.getFolderContent(hierarchyText);
		if (factoryFolder == null) {
			// create
			factoryFolder = new MIRFolder();
			factoryFolder.setName(hierarchyText);
			factoryFolder.setNativeType(BasicEntity.EntityType.FACTORIES.getTypeText());
			resourceGroupFolder.addFolderContent(factoryFolder);
		}

		// 3. entity type folder
		hierarchyText = entity.getEntityId().getEntityType().getTypeText();
		entityTypeFolder = (MIRFolder) factoryFolder.getFolderContent(hierarchyText);
		if (entityTypeFolder == null) {
			// create
			entityTypeFolder = new MIRFolder();
			entityTypeFolder.setName(hierarchyText);
			entityTypeFolder.setNativeType(entity.getEntityId().getEntityType().getTypeText());
			factoryFolder.addFolderContent(entityTypeFolder);
		}

		// 4. folders of the entity's folder path
		MIRFolder fc = entityTypeFolder;
		// A null folder path leaves the content directly in the entity type folder.
		hierarchyText = entity.getProperties().getFolderPath();
		if (hierarchyText != null) {
			// A folder path "a/b" creates or reuses folder "a", then folder "b" inside it, and
			// returns "b".
			String[] folders = hierarchyText.split("/");
			for (String f : folders) {
				MIRFolder tempFolder = (MIRFolder) fc.getFolderContent(f);
				if (tempFolder == null) {
					tempFolder = new MIRFolder();
					tempFolder.setName(f);
					tempFolder.setNativeType("folder");
					fc.addFolderContent(tempFolder);
				}
				fc = tempFolder;
			}
		}

		return fc;
	}

	public static void save(final MIRMixManager mixManager) throws MIRException {

		// 278: design content object type
		ObjectCollector objectCollector = new ObjectCollector(new short[] { 278 });
		Set<MIRDiDesignContent> result = objectCollector.collect(directoryStructure);

		for (MIRDiDesignContent dic : result) {
			// Each content is saved as its own partial model and then removeModel is called on it,
			// all before the directory structure itself is saved.
			mixManager.savePartialModel(dic);
			dic.removeModel();
		}

		mixManager.saveDirectoryStructure(directoryStructure);
	}
}
