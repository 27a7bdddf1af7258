/*
 * Jackson target for one preparation's details, read both from the details route and from an
 * export file's "preparation" object.
 */
package MITI.bridges.Talend.Import.entity;

import MITI.bridges.Talend.Import.entity.action.BaseAction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the preparation details route: {"name","dataSetId","author","creationDate",
 * "lastModificationDate","actions":[{"action":name,"parameters":{...}}]}, dates in milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Preparation implements IPreparation {
	@JsonProperty("name")
	private String name;
	@JsonProperty("dataSetId")
	private String dataSetId;
	/**
	 * The JSON key "author" fills authorId.
	 */
	@JsonProperty("author")
	private String authorId;
	/**
	 * A primitive, so an absent "creationDate" reads as 0.
	 */
	@JsonProperty("creationDate")
	private long creationDate;
	/**
	 * Boxed, so an absent "lastModificationDate" stays null rather than 0.
	 */
	@JsonProperty("lastModificationDate")
	private Long lastModificationDate;
	/**
	 * Each element's "action" property picks the BaseAction subclass Jackson builds. An absent key
	 * leaves the list empty.
	 */
	@JsonProperty("actions")
	private List<BaseAction> actions = new ArrayList<>();

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDataSetId() {
		return dataSetId;
	}

	@Override
	public List<BaseAction> getActions() {
		return actions;
	}

	@Override
	public long getCreationDate() {
		return creationDate;
	}

	@Override
	public Long getLastModificationDate() {
		return lastModificationDate;
	}

	@Override
	public String getAuthorId() {
		return authorId;
	}
}
