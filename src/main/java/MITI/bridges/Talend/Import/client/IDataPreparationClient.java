package MITI.bridges.Talend.Import.client;

import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.FolderPreparations.FolderPreparation;
import MITI.bridges.Talend.Import.entity.IDatasetMetadata;
import MITI.bridges.Talend.Import.entity.IPreparation;

import java.util.List;

/** What the import reads of a Data Preparation repository. A request that fails is logged and answers null (no preparations for a folder). */
public interface IDataPreparationClient {
	/** @return the root folder, its subfolders below it */
	Folder getFolders();

	List<FolderPreparation> getFolderPreparationsIds(String folderId);

	IDatasetMetadata getDatasetMetadata(String id);

	IPreparation getPreparationDetails(String id);
}
