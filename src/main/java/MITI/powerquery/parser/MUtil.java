/*
 * Static helpers for parsed Power Query atoms: they look up named options in a Sequence, collect
 * atom string values, and fetch model objects attached to an ExecutionAtom by type. The typed
 * getters all delegate to getAttachment, which returns the first attachment assignable to the
 * requested class. getPowerQueryDataSource can create and attach a data source on demand.
 * getResolvedStepAttachment combines several getters to choose a step in a fixed order of
 * precedence.
 */
package MITI.powerquery.parser;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Sequence;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;
import java.util.List;

public class MUtil {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ExecutionAtom getOption(Sequence optionSequence, String optionName) {
		// Scans in sequence order and returns the first atom whose name matches, so a later option
		// with the same name is never reached; null means no match, and calling equals on
		// optionName keeps atoms with a null name from throwing.
		for (ExecutionAtom ea : (List<ExecutionAtom>) (List) optionSequence.getValues()) if (optionName.equals(ea.getName())) return ea;
		return null;
	}

	public static String getOptionValue(Sequence optionSequence, String optionName) {
		ExecutionAtom extecutionAtom = getOption(optionSequence, optionName);
		// Null is returned both when the option is missing and when it exists with a null value,
		// so callers cannot tell these apart.
		if (extecutionAtom != null) return extecutionAtom.getValue();
		return null;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<String> getStringValues(Sequence sequence) {
		List<String> values = new ArrayList<String>();
		// Keeps the sequence order and adds null values as they are, so the list size always
		// equals the number of atoms.
		for (ExecutionAtom ea : (List<ExecutionAtom>) (List) sequence.getValues()) values.add(ea.getValue());
		return values;
	}

	public static PowerQueryDataSource getPowerQueryDataSource(ExecutionAtom ea, PowerQueryHandlerBase pqHandler, MIRModel model) {
		PowerQueryDataSource pqDS = getPowerQueryDataSource(ea);
		// A new data source is built only when both a handler and a model are given; attaching it
		// to the atom makes later lookups on the same atom return this same instance instead of
		// creating another.
		if (pqDS == null && pqHandler != null && model != null) {
			pqDS = new PowerQueryDataSource(pqHandler, model);
			ea.addAttachment(pqDS);
		}
		return pqDS;
	}

	public static PowerQueryDataSource getPowerQueryDataSource(ExecutionAtom ea) {
		return getAttachment(ea, PowerQueryDataSource.class);
	}

	public static MIRStoreConnection getConnectionAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRStoreConnection.class);
	}

	public static MIRConnectionPackage getConnectionPackageAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRConnectionPackage.class);
	}

	public static MIRFlatTextFile getFileAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRFlatTextFile.class);
	}

	public static MIRDimension getTableAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRDimension.class);
	}

	public static MIRDataSet getResolvedStepAttachment(ExecutionAtom ea, MIRNamespace parent) throws MIRException  {
		MIRDataSet step = null;
		PowerQueryDataSource pqDS = MUtil.getPowerQueryDataSource(ea);
		MIRDimension table = MUtil.getTableAttachment(ea);
		// Precedence is data source first, then a table (a step classifier is built under parent),
		// then an already attached step; with none of these the result is null.
		if (pqDS != null) step = pqDS.resolveDataSet();
		else if (table != null) step = Util.createStepClassifier(table, parent);
		else step = MUtil.getStepAttachment(ea);
		return step;
	}
	
	public static MIRDataSet getStepAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRDataSet.class);
	}
	
	public static MIRDataAttribute getStepColumnAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRDataAttribute.class);
	}
	
	public static MIRConnectionNamespace getConnectionNamespaceAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRConnectionNamespace.class);
	}

	public static MIRClassType getClassTypeAttachment(ExecutionAtom ea) {
		return getAttachment(ea, MIRClassType.class);
	}

	// Returns the first attachment of the given type, or null if there is none
	private static <T extends MIRObject> T getAttachment(ExecutionAtom ea, Class<T> clazz) {
		T attachment = null;
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<MIRObject> attachments = (List<MIRObject>) (List) ea.getAttachments();
		
		for (MIRObject attMIR : attachments) {
			// isAssignableFrom also accepts subclasses, so asking for a supertype can return a
			// subtype instance, and the first match in attachment order wins.
			if (clazz.isAssignableFrom(attMIR.getClass())) {
				try {
					attachment = clazz.cast(attMIR);
					break;
				} catch (ClassCastException cx) {}
			}
		}
		
		return attachment;
	}

	public static ExecutionAtom getOperand(List<ExecutionAtom> operands, String name) {
		for (ExecutionAtom operand : operands) {
			// The first operand with an equal name is returned; duplicates after it are ignored,
			// and null means no operand had that name.
			if (operand.getName().equals(name)) return operand;
		}
		return null;
	}

	public static String getQualifiedName(ExecutionAtom ea) {
		String name = "";
		if (ea != null) {
			// With no owner, or an owner with an empty name, no prefix is added: owner "Query1"
			// and atom "Source" give "Query1.Source", no owner gives "Source", and a null atom
			// gives "".
			String ownerID = (ea.getMemberOf() != null ? ea.getMemberOf().getName() : "");
			if (ownerID != null && !ownerID.isEmpty()) name += ownerID + ".";
			name += ea.getName();
		}
		return name;
	}
}
