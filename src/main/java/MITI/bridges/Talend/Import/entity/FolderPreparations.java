/*
 * Carries the ids and names of a folder's preparations. Jackson fills it from the route, and
 * ExportReaderClient builds entries directly, using file paths as ids.
 */
package MITI.bridges.Talend.Import.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/** The answer of a folder's preparations route: {"preparations":[{"id","name",...}], ...}. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FolderPreparations {
	@JsonProperty("preparations")
	private List<FolderPreparation> preparations = new ArrayList<>();

	public List<FolderPreparation> getPreparations() {
		return preparations;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FolderPreparation {
		@JsonProperty("id")
		private String id;
		@JsonProperty("name")
		private String name;

		/**
		 * No-argument form used by Jackson.
		 */
		public FolderPreparation() {
		}

		/**
		 * Used by ExportReaderClient, which passes the preparation's file path as the id.
		 */
		public FolderPreparation(String id, String name) {
			this.id = id;
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
