/*
 * Binds the typeProperties of a dataset whose type is AzureSqlTable, keeping only its schema and
 * table names and dropping every other key.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AzureSqlTable extends BasicDatasetTypeProperties {
    @JsonProperty("schema")
    String schemaName;

    @JsonProperty("table")
    String tableName;

    public String getSchemaName() {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }
}
