package MITI.bridges.Talend.Import.Processor;

import java.util.ArrayList;
import java.util.List;

import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;

/**
 * The traces of the components that parse a document column (XML, JSON, record sets) into data
 * sets: once the job is converted, the parsed column becomes the source of the data sets' columns.
 */
public class JSONPostProcessor {
	/** A parsed column and the data sets read from it. */
	public static class TraceToPackage {
		private final String label;
		private final MIRTransformation transformation;
		private final List<MIRConnectionDataSet> dataSets = new ArrayList<>();
		private final List<MIRFeature> from = new ArrayList<>();

		public TraceToPackage(String label, MIRTransformation transformation) {
			this.label = label;
			this.transformation = transformation;
		}

		public void addInheritedDataSet(MIRConnectionDataSet dataSet) {
			dataSets.add(dataSet);
		}

		public void addTraceFeatureFrom(MIRFeature feature) {
			if (feature != null) {
				from.add(feature);
			}
		}
	}

	private static final JSONPostProcessor instance = new JSONPostProcessor();
	private final List<TraceToPackage> packages = new ArrayList<>();

	public static JSONPostProcessor getInstance() {
		return instance;
	}

	public void addTracePackage(TraceToPackage tracePackage) {
		packages.add(tracePackage);
	}

	/** Maps the traced columns onto the columns of their data sets in the model, then forgets the traces. */
	public void process(MIRDiModel model) {
		for (TraceToPackage p : packages) {
			for (MIRConnectionDataSet dataSet : p.dataSets) {
				if (p.from.isEmpty() || dataSet.getFeatureCount() == 0) {
					continue;
				}
				MIRClassifierMap map = new MIRClassifierMap();
				map.setName(p.label);
				map.addSourceClassifier(p.from.get(0).getClassifier());
				map.addDestinationClassifier(dataSet);
				for (MIRFeature feature : dataSet.getFeatures()) {
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.addDestinationFeature(feature);
					for (MIRFeature source : p.from) {
						featureMap.addSourceFeature(source);
					}
					map.addFeatureMap(featureMap);
				}
				if (p.transformation != null) {
					p.transformation.addClassifierMap(map);
				} else {
					model.addClassifierMap(map);
				}
			}
		}
		packages.clear();
	}
}
