/*
 * Holds a dataset's id, name and columns as Jackson reads them, either from the metadata route or
 * from an export file's "datasets" array.
 */
package MITI.bridges.Talend.Import.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/** The answer of the dataset metadata route: {"id","name","columns":[columns]}. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetMetadata implements IDatasetMetadata {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("columns")
	private List<Column> columns = new ArrayList<>();

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<Column> getColumns() {
		return columns;
	}

	@Override
	public Column getColumn(String id) {
		// Scans the columns in order and returns the first whose id equals the argument, such as
		// "0001", or null when none matches.
		return columns.stream().filter(x -> x.getId().equals(id)).findFirst().orElse(null);
	}
}
