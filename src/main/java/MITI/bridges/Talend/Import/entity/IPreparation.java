package MITI.bridges.Talend.Import.entity;

import MITI.bridges.Talend.Import.entity.action.BaseAction;

import java.util.List;

/** A preparation: the dataset it reads and the actions of its recipe, in order. */
public interface IPreparation {
	String getName();

	String getDataSetId();

	List<BaseAction> getActions();

	long getCreationDate();

	Long getLastModificationDate();

	String getAuthorId();
}
