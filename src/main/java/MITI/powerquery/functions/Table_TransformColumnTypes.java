/*
 * Records column type changes. Every input feature is propagated to the step, then each {column,
 * type} pair propagates its column. When the M type maps to a known tabular data type, that step
 * column's type is replaced. The lookup strips a leading nullable keyword and then scans a fixed
 * table case-insensitively. An unknown type still propagates the column but leaves its type alone.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRType;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler for Table.TransformColumnTypes(table, {{column, type}, ...}, culture): every column; each
 * listed column takes the tabular data type of its M type (type text, Int64.Type ...).
 */
public class Table_TransformColumnTypes extends PowerQueryHandlerBase {

	public Table_TransformColumnTypes(PowerQueryParseContext ctx) {
		super(ctx);
	}

	/**
	 * Pairs of M type name and tabular data type name, searched in order by getDataType. Several
	 * integer widths share Int64, and Percentage.Type shares Double with number, so the mapping
	 * cannot be reversed.
	 */
	private static final String[][] TYPES = {
		{"text", "String"}, {"number", "Double"}, {"Int64.Type", "Int64"}, {"Int32.Type", "Int64"}, {"Int16.Type", "Int64"},
		{"Int8.Type", "Int64"}, {"Decimal.Type", "Decimal"}, {"Currency.Type", "Currency"}, {"Percentage.Type", "Double"},
		{"logical", "Boolean"}, {"date", "Date"}, {"datetime", "DateTime"}, {"datetimezone", "DateTime"}, {"binary", "Binary"}};

	/** The tabular data type of an M type, as "type text" or Int64.Type give it; null when unknown. */
	static String getDataType(String mType) {
		if (mType != null) {
			// Only a leading nullable prefix and the whitespace after it are removed. For example,
			// "nullable Int64.Type" becomes "Int64.Type" and maps to Int64.
			String name = mType.replaceFirst("^nullable\\s+", "");
			for (String[] type : TYPES) {
				// equalsIgnoreCase lets "TEXT" match "text", and the first match wins. A null
				// input or a name with no match returns null.
				if (type[0].equalsIgnoreCase(name)) return type[1];
			}
		}
		return null;
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();
		MIRDataSet step = Util.createStepClassifier(this, stepsNamespace);
		r.add(step);
		ExecutionAtom table = Arguments.get(args, 0);
		MIRDataSet source = table == null ? null : MUtil.getResolvedStepAttachment(table, stepsNamespace);
		if (source != null) Util.propagateFeatures(source, step);
		if (source != null) {
			for (List<ExecutionAtom> change : Arguments.rows(Arguments.get(args, 1))) {
				String column = Arguments.value(change, 0);
				String dataType = getDataType(Arguments.value(change, 1));
				// Pairs without a column name are skipped. A missing or unknown type still lets
				// the column propagate below.
				if (column == null) continue;
				Util.propagateColumn(source, step, column);
				// A null data type skips getType, and a null result from getType leaves the
				// column's type unchanged.
				MIRType type = dataType == null ? null : Util.getType(mirModel, "", dataType, 0, 0);
				if (type != null) {
					MIRFeature feature = Util.getStepColumn(step, column, true);
					// removeType runs first so the mapped type replaces, rather than joins, the
					// column's existing type.
					feature.removeType();
					feature.addType(type);
				}
			}
		}
		return r;
	}
}
