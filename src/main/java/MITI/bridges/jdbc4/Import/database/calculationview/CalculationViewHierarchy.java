package MITI.bridges.jdbc4.Import.database.calculationview;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;

import org.w3c.dom.Element;

/**
 * The lineage of the hierarchy views of calculation views: a hierarchy that a calculation view's
 * logical model defines is activated as the column view "package/name/hier/hierarchy" of
 * _SYS_BIC, whose columns come from the view's columns of the same names (the hierarchy's levels
 * and parent and child attributes).
 */
public class CalculationViewHierarchy {

	private final MIRStoreModel model;

	public CalculationViewHierarchy(MIRStoreModel model) {
		this.model = model;
	}

	public void build() {
		for (MIRSQLViewEntity view : CalculationViewParser.getCalculationViews(model)) {
			Element scenario = CalculationViewParser.read(view);
			Element logical = scenario == null ? null : CalculationViewParser.first(scenario, "logicalModel");
			if (logical == null)
				continue;
			for (Element hierarchy : CalculationViewParser.children(logical, "hierarchies", "hierarchy")) {
				MIRClassifier hierarchyView = CalculationViewParser.findClassifier(model, view.getDataPackage().getName(),
						view.getName() + "/hier/" + hierarchy.getAttribute("id"));
				if (hierarchyView == null)
					continue;
				for (MIRFeature feature : hierarchyView.getFeatures()) {
					MIRFeature source = view.getFeature(feature.getName());
					if (source == null)
						continue;
					MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					if (!map.getSourceFeatures().contains(source))
						MIRBridgeLib.addSourceFeature(map, source);
				}
			}
		}
	}
}
