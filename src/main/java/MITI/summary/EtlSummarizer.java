package MITI.summary;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The summary of what DI models use of their data stores: a connection's usage, and the store
 * model of a connection holding the schemas, tables and columns (or folders, files and fields)
 * that the models reach through their store connection of that name.
 */
public class EtlSummarizer
{
	/**
	 * Merges a usage into a connection's usage: 0 source, 1 destination, 2 both; -1 (none yet)
	 * takes the added usage.
	 */
	public static byte addUsage(byte usage, byte added)
	{
		if (usage < 0 || usage == added)
			return added;
		if (added < 0)
			return usage;
		return 2;
	}

	/**
	 * Copies the packages, data sets and columns under the store connection into the store model,
	 * reusing those of the same name. Temporary data sets (lineage option 1024), "*" columns
	 * (option 256) and conditions (option 128) are no part of the store.
	 */
	public static void summarize(MIRStoreConnection storeConnection, MIRStoreModel storeModel)
	{
		for (MIRConnectionPackage connectionPackage : storeConnection.getConnectionPackages())
			summarize(connectionPackage, storeModel, false);
		for (MIRConnectionNamespace namespace : storeConnection.getConnectionNamespaces())
			summarize(namespace, storeModel, true);
	}

	private static void summarize(MIRConnectionDataPackage connectionPackage, MIRStoreModel storeModel, boolean file)
	{
		List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>(connectionPackage.getClassifiers());
		for (MIRNamespaceElement element : connectionPackage.getNamespaceElements())
		{
			if (element instanceof MIRConnectionNamespace)
				summarize((MIRConnectionNamespace) element, storeModel, true);
			else if (element instanceof MIRClassifier)
				classifiers.add((MIRClassifier) element);
		}
		MIRDataPackage dataPackage = null;
		for (MIRClassifier classifier : classifiers)
		{
			if (classifier.hasLineageOption(1024))
				continue;
			if (dataPackage == null)
			{
				dataPackage = storeModel.getDataPackage(connectionPackage.getName());
				if (dataPackage == null)
				{
					dataPackage = file ? new MIRFileDirectory() : new MIRDatabaseSchema();
					dataPackage.setName(connectionPackage.getName());
					storeModel.addDataPackage(dataPackage);
				}
			}
			MIRClassifier table = (MIRClassifier) dataPackage.getNamespaceElement(classifier.getName());
			if (table == null)
			{
				table = file ? new MIRFlatTextFile() : new MIRClass();
				table.setName(classifier.getName());
				dataPackage.addNamespaceElement(table);
			}
			for (MIRFeature feature : classifier.getFeatureByPosition())
			{
				if (feature.hasLineageOption(256) || feature.hasLineageOption(128) || table.getFeature(feature.getName()) != null)
					continue;
				MIRAttribute column = new MIRAttribute();
				column.setName(feature.getName());
				column.setPosition((short) (table.getFeatureCount() + 1));
				table.addFeature(column);
			}
		}
	}
}
