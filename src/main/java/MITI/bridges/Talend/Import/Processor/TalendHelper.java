package MITI.bridges.Talend.Import.Processor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;

/** Helpers of the Talend import: linking data sets column by column, and the Java expressions of jobs. */
public class TalendHelper {
	private static final Pattern GLOBAL_MAP = Pattern.compile("\\(\\s*\\(\\s*\\w+\\s*\\)\\s*globalMap\\.get\\(([^()]*)\\)\\s*\\)|globalMap\\.get\\(([^()]*)\\)");
	private static final Pattern REFERENCE = Pattern.compile("\\b([A-Za-z_]\\w*)\\.([A-Za-z_]\\w*)\\b");

	/** Replaces each globalMap.get("key"), cast or not, by its key: "key". */
	public static String replaceGlobalMap(String expression) {
		Matcher m = GLOBAL_MAP.matcher(expression);
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement((m.group(1) != null ? m.group(1) : m.group(2)).trim()));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** The feature of that name, ignoring case, or null. */
	public static MIRFeature getFeatureByName(String name, MIRClassifier classifier) {
		if (classifier == null || name == null) {
			return null;
		}
		for (MIRFeature feature : classifier.getFeatures()) {
			if (feature.getName().equalsIgnoreCase(name)) {
				return feature;
			}
		}
		return null;
	}

	/**
	 * Maps each feature of the destination from the source feature of the same name, in the given
	 * classifier map (a new one for null), which gets the source and destination data sets.
	 */
	public static MIRClassifierMap connectDataset(MIRClassifier source, MIRClassifier destination, MIRClassifierMap map) {
		MIRClassifierMap cm = map == null ? new MIRClassifierMap() : map;
		if (source == null || destination == null) {
			return cm;
		}
		if (!cm.containsSourceClassifier(source)) {
			cm.addSourceClassifier(source);
		}
		if (cm.getDestinationClassifier() == null) {
			cm.addDestinationClassifier(destination);
		}
		for (MIRFeature feature : destination.getFeatures()) {
			MIRFeature from = getFeatureByName(feature.getName(), source);
			if (from != null) {
				MIRFeatureMap featureMap = new MIRFeatureMap();
				featureMap.setName(feature.getName());
				featureMap.addSourceFeature(from);
				featureMap.addDestinationFeature(feature);
				cm.addFeatureMap(featureMap);
			}
		}
		return cm;
	}

	/** A new classifier map from the source data set to the destination, column by column. */
	public static MIRClassifierMap connectInputOutputDatasets(MIRClassifier source, MIRClassifier destination) {
		return connectDataset(source, destination, null);
	}

	/**
	 * Gives the feature maps of the classifier map whose operation names a source data set's
	 * column (row1.id, Var.total) that column as source.
	 */
	public static void resolveOperations(MIRClassifierMap map) {
		for (MIRFeatureMap featureMap : map.getFeatureMaps()) {
			String operation = featureMap.getOperation();
			if (operation == null || !featureMap.getSourceFeatures().isEmpty()) {
				continue;
			}
			Matcher m = REFERENCE.matcher(operation);
			while (m.find()) {
				MIRClassifier source = map.getSourceClassifier(m.group(1));
				MIRFeature feature = source == null ? null : source.getFeature(m.group(2));
				if (feature != null && !featureMap.getSourceFeatures().contains(feature)) {
					featureMap.addSourceFeature(feature);
				}
			}
		}
	}
}
