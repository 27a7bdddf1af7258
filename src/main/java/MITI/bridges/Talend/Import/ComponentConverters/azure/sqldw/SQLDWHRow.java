package MITI.bridges.Talend.Import.ComponentConverters.azure.sqldw;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRow;

/**
 * Converter for tSQLDWHRow component. Connection properties are set from
 * tSQLDWHRow itself
 */
public class SQLDWHRow extends tGenericRow {
    /**
     * Connection properties come from SQLDWHConnection, shared with input and output.
     */
    public SQLDWHRow() {
        super(SQLDWHConnection.class);
    }
}
