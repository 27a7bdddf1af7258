package MITI.powerquery.functions;

import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTypeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading the arguments of a Power Query call, as the handlers of this package receive them: one
 * Pair per argument, its right side the value.
 */
final class Arguments {

	private Arguments() {
	}

	/** The value of argument index (from 0), or null when it is absent. */
	static ExecutionAtom get(List<? extends ExecutionAtom> args, int index) {
		return args.size() > index && args.get(index) instanceof Pair ? ((Pair) args.get(index)).getRight() : null;
	}

	/** The texts of an argument: the values of a list, or its own value; none for null. */
	static List<String> values(ExecutionAtom atom) {
		List<String> values = new ArrayList<String>();
		if (atom instanceof Sequence) {
			for (ExecutionAtom item : ((Sequence) atom).getValues())
				if (item.getValue() != null) values.add(item.getValue());
		} else if (atom != null && atom.getValue() != null) {
			values.add(atom.getValue());
		}
		return values;
	}

	/** The rows of a list of lists, {{a, b}, {c, d}}; a plain list {a, b} is one row. */
	static List<List<ExecutionAtom>> rows(ExecutionAtom atom) {
		List<List<ExecutionAtom>> rows = new ArrayList<List<ExecutionAtom>>();
		if (atom instanceof Sequence) {
			List<ExecutionAtom> items = ((Sequence) atom).getValues();
			if (!items.isEmpty() && items.get(0) instanceof Sequence) {
				for (ExecutionAtom item : items)
					if (item instanceof Sequence) rows.add(((Sequence) item).getValues());
			} else if (!items.isEmpty()) {
				rows.add(items);
			}
		}
		return rows;
	}

	/** The text of element index of a row, or null. */
	static String value(List<ExecutionAtom> row, int index) {
		return row.size() > index ? row.get(index).getValue() : null;
	}

	/**
	 * The column names that an argument gives: the texts of a list, the columns of a "type table",
	 * or Column1 to ColumnN for a count n (or for count when the argument gives none).
	 */
	static List<String> columnNames(ExecutionAtom atom, int count) {
		List<String> names = new ArrayList<String>();
		MIRClassType type = atom == null ? null : MUtil.getClassTypeAttachment(atom);
		if (type != null && type.getAssociatedClass() != null) {
			for (MIRFeature feature : type.getAssociatedClass().getFeatureByPosition()) names.add(feature.getName());
		} else if (atom instanceof Sequence) {
			names.addAll(values(atom));
		} else if (atom != null && atom.getValue() != null && atom.getValue().matches("\\d+")) {
			count = Integer.parseInt(atom.getValue());
		}
		if (names.isEmpty())
			for (int i = 1; i <= count; i++)
				names.add("Column" + i);
		return names;
	}

	/**
	 * Adds to the map what an expression reads: the columns its MIRTypeValue attachments name (in
	 * source, made there when missing), the features it carries (a column, a parameter) and the
	 * columns of the steps it carries; as control features when control is set.
	 */
	static void addSources(MIRFeatureMap map, ExecutionAtom expression, MIRDataSet source, boolean control) {
		if (expression == null) return;
		List<MIRFeature> features = new ArrayList<MIRFeature>();
		for (MIRObject attachment : expression.getAttachments()) {
			if (attachment instanceof MIRTypeValue && source != null) features.add(Util.getPreviousStepColumn(source, attachment.getName(), true));
			else if (attachment instanceof MIRFeature) features.add((MIRFeature) attachment);
			else if (attachment instanceof MIRDataSet) features.addAll(((MIRDataSet) attachment).getFeatures());
		}
		if (expression instanceof Sequence) {
			addSources(map, ((Sequence) expression).getCondition(), source, true);
			for (ExecutionAtom value : ((Sequence) expression).getValues())
				addSources(map, value, source, control);
		}
		for (MIRFeature feature : features) {
			if (control) MIRBridgeLib.addControlFeature(map, feature);
			else MIRBridgeLib.addSourceFeature(map, feature);
		}
	}

	/** Adds what the expression reads as control features of every column of the step. */
	static void addControl(MIRDataSet step, ExecutionAtom expression, MIRDataSet source) {
		for (MIRFeature column : new ArrayList<MIRFeature>(step.getFeatures()))
			addSources(MIRBridgeLib.getDestinationOfFeatureMap(column, true), expression, source, true);
	}
}
