package MITI.bridges.hive.Import.service.parser;

import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads the Databricks form of DESCRIBE FORMATTED: the detailed rows are named without a colon
 * ("Type", "Location", "View Text", "Comment", ...), and the partition columns are listed among
 * the columns as well.
 */
public class HiveAzureTableDescriptionLoader extends HiveTableDescriptionLoader
{
	public HiveAzureTableDescriptionLoader(String query, String schemaName, String tableName) {
		super(query, schemaName, tableName);
	}

	@Override
	protected void detail(String name, String value, String comment) {
		switch (name) {
		case "Type":
			classifier.setType(tableType(value));
			break;
		case "Location":
			classifier.addUDP(Classifier.Location, value);
			break;
		case "View Text":
			viewText = value;
			break;
		case "Comment":
			classifier.setComment(value);
			break;
		default:
			if (!name.isEmpty())
				classifier.addUDP(name, value);
		}
	}

	@Override
	public List<Feature> getColumns() {
		List<String> partitioned = getPartitionedColumns().stream().map(Feature::getName).collect(Collectors.toList());
		return columns.stream().filter(column -> !partitioned.contains(column.getName())).collect(Collectors.toList());
	}
}
