package MITI.bridges.jdbc4.Import.database.saphana;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.ImportBridge;
import MITI.bridges.jdbc4.Import.database.MultiModelCatalogProcessor;
import MITI.bridges.jdbc4.Import.database.calculationview.CalculationViewParser;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the model of one SAP HANA database of a multi-model and finds the attributes of its calculation views that
 * come from their shared dimensions.
 */
public class SapHanaMultiModelCatalogProcessor extends MultiModelCatalogProcessor {

	private Map<MIRFeature, MIRClassifier> sharedDimensions = new HashMap<MIRFeature, MIRClassifier>();

	public SapHanaMultiModelCatalogProcessor(ImportOptions options) {
		super(options);
	}

	@Override
	public MIRStoreModel importMetadata(ImportBridge importBridge, DatabaseImporter db) throws MIRException {
		MIRStoreModel model = super.importMetadata(importBridge, db);
		sharedDimensions = CalculationViewParser.findSharedDimensions(model);
		return model;
	}

	/** Each attribute of a calculation view that a shared dimension gives, with that dimension. */
	public Map<MIRFeature, MIRClassifier> getSharedDimensions() {
		return sharedDimensions;
	}
}
