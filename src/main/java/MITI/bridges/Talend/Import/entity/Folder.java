package MITI.bridges.Talend.Import.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A Data Preparation folder and its subfolders. The folders tree route gives each node as
 * {"folder":{"id","path","name"}, "children":[nodes]}; the root's path is "/" and its name is empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Folder {
	@JsonProperty("id")
	private String id;
	@JsonProperty("path")
	private String path;
	@JsonProperty("name")
	private String name;
	@JsonProperty("children")
	private List<Folder> children = new ArrayList<>();

	public Folder() {
	}

	public Folder(String id, String path, String name) {
		this.id = id;
		this.path = path;
		this.name = name;
	}

	/** The node's own fields, read from its "folder" object. */
	@JsonProperty("folder")
	private void setFolder(Folder folder) {
		id = folder.id;
		path = folder.path;
		name = folder.name;
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public List<Folder> getChildren() {
		return children;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Folder && Objects.equals(id, ((Folder) other).id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}
}
