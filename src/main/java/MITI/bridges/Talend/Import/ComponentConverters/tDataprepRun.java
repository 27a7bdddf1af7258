/*
 * Converts a data preparation run node into a call transformation with input and output connection
 * data sets built from the node's metadata. When a data preparation folder option is set, it reads
 * the preparation through a dump reader client and imports it into its own design content under a
 * "Data Preparation" folder. It then rewires the imported model's query tables to connection data
 * sets, saves the content, and links it to the calling job's content through an embedding. A
 * preparation name already present in the folder is not imported again, and no further embedding
 * is made for it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.bridges.Talend.Import.client.DumpReaderClient;
import MITI.bridges.Talend.Import.entity.IPreparation;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.nio.file.Paths;
import java.util.HashSet;

public class tDataprepRun extends AbstractComponentConverter {


    @Override
    protected MIRTransformation createMirTransformation(INodeType node) {
        return new MIRCallTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, INodeType node, MIRDiModel mirModel) {
        MIRCallTransformation mirCallTransformation = (MIRCallTransformation) mirTransformation;

        IMetadata outputMetadata = node.getOutputMetadataType("FLOW");
        MIRConnectionDataSet outputDataset = (MIRConnectionDataSet)
                this.convertToDataSet(mirModel, true, new MIRConnectionDataSet(), outputMetadata, node);
        mirCallTransformation.addOutputConnectionDataSetUniqueName(outputDataset);

        IMetadata inputMetadata = node.getInputMetadata();
        MIRConnectionDataSet inputDataset = (MIRConnectionDataSet)
                this.convertToDataSet(mirModel, true, new MIRConnectionDataSet(), inputMetadata, node);
        mirCallTransformation.addInputConnectionDataSet(inputDataset);


        String dataPreparationFolder = MIRTalendImport._options.getDataPreparationFolder();
        // Without this option, the node yields only the call transformation and its two data sets.
        if (dataPreparationFolder != null) {
            DumpReaderClient client = new DumpReaderClient(Paths.get(dataPreparationFolder));
            // Double quotes are removed from the parameter value, so a value of "\"p1\"" is looked
            // up as p1.
            String prepId = node.getParameter("PREPARATION_ID").getValue().replace("\"", "");

            IPreparation prep = client.getPreparationDetails(prepId);

            MIRFolder dpFolder = new MIRFolder();
            dpFolder.setName("Data Preparation");
            dpFolder.setNativeType("DataPreparation");
            // The folder returned by getMirFolder replaces the local one, and that returned folder
            // is the one searched and filled below.
            dpFolder = ETLProcessor2.getMirFolder(null, dpFolder);

            // Content is looked up by preparation name. A hit skips the import, the save and the
            // embedding.
            MIRDiDesignContent mirDiDesignContent = (MIRDiDesignContent) dpFolder.getFolderContent(prep.getName());
            if (mirDiDesignContent == null) {
                mirDiDesignContent = new MIRDiDesignContent();
                mirDiDesignContent.setName(prep.getName());
                mirDiDesignContent.setExecutable(false);

                MIRDiModel prepMirdimodel = DirectoryProcessor.createDiModel(prep.getName(), "preparation");
                prepMirdimodel.setNativeId(prepId);
                mirDiDesignContent.addModel(prepMirdimodel);

                PreparationImport preparationImport = new PreparationImport();
                // The import must fill prepMirdimodel before createInputOutput runs, because that
                // method reads the model's "Talend" store connection and SQL query.
                preparationImport.importPreparation(client, prep, prepMirdimodel);

                dpFolder.addFolderContent(mirDiDesignContent);

                // Besides wiring the preparation model, this renames the job's input and output
                // data sets to the matching query table names.
                this.createInputOutput(inputDataset, outputDataset, prepMirdimodel);

                // A failed save is printed, and conversion continues to create the embedding.
                try {
                    MIRTalendImport._mixManager.savePartialModel(mirDiDesignContent);
                } catch (MIRException e) {
                    e.printStackTrace();
                }

                // The embedding makes the preparation content the supplier and the job's own
                // design content the client.
                MIRDiEmbedding embedding = new MIRDiEmbedding();
                embedding.setName(mirCallTransformation.getName());
                embedding.addSupplierDiDesignContent(mirDiDesignContent);
                embedding.addClientDiDesignContent((MIRDiDesignContent) mirModel.getContent());
            }

        }

    }

    /**
     * Replaces the imported model's "Talend" store connection with two new connection data sets.
     * The input side maps the new data set into the input query table, and the output side maps
     * the output query table into the other new data set. The caller's data sets are renamed to
     * match, so the call transformation and the preparation model share names.
     */
    private void createInputOutput(MIRConnectionDataSet inputDataset, MIRConnectionDataSet outputDataset, MIRDiModel mirDiModel) {
        // Find the query tables used as SQL query input and output, then drop the Talend store connection
        MIRStoreConnection talend = mirDiModel.getStoreConnection("Talend");
        MIRConnectionPackage talendTDP = talend.getConnectionPackage("");

        MIRSqlQuery sqlQuery = mirDiModel.getSqlQuery();
        MIRQueryTable inputQT = null;
        MIRQueryTable outputQT = null;
        // Each classifier in the package is checked against the SQL query's input and output
        // lists. If several match, the last one seen wins.
        for (MIRClassifier classifier : talendTDP.getClassifiers()) {
            if (sqlQuery.containsInputTransformationDataSet((MIRTransformationDataSet) classifier))
                inputQT = (MIRQueryTable) classifier;
            if (sqlQuery.containsOutputTransformationDataSet((MIRTransformationDataSet) classifier))
                outputQT = (MIRQueryTable) classifier;
        }
        // The store connection is deleted only after the scan, because the loop reads its package.
        talend.delete();

        MIRConnectionDataSet inputConnectionDataSet = new MIRConnectionDataSet();
        inputConnectionDataSet.setName(inputQT.getName());
        inputDataset.setName(inputQT.getName());
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        mirDiModel.addClassifierMap(classifierMap);
        classifierMap.addSourceClassifier(inputConnectionDataSet);
        classifierMap.addDestinationClassifier(inputQT);
        // The loop walks a HashSet copy of the features, so maps are added in hash order. Each
        // copied attribute takes the feature's physical name, and the query table feature's
        // physical name is cleared.
        for (MIRFeature feature : new HashSet<>(inputQT.getFeatures())) {
            MIRConnectionDataAttribute ca = new MIRConnectionDataAttribute();
            ca.setName(feature.getName());
            ca.setPhysicalName(feature.getPhysicalName());
            feature.setPhysicalName("");
            inputConnectionDataSet.addFeature(ca);
            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(feature);
            featureMap.addSourceFeature(ca);
            classifierMap.addFeatureMap(featureMap);
        }

        // The output side mirrors the input side with the direction reversed: query table features
        // are the sources and the new connection attributes the destinations.
        MIRConnectionDataSet outputConnectionDataSet = new MIRConnectionDataSet();
        outputConnectionDataSet.setName(outputQT.getName());
        outputDataset.setName(outputQT.getName());
        classifierMap = new MIRClassifierMap();
        mirDiModel.addClassifierMap(classifierMap);
        classifierMap.addSourceClassifier(outputQT);
        classifierMap.addDestinationClassifier(outputConnectionDataSet);
        for (MIRFeature feature : new HashSet<>(outputQT.getFeatures())) {
            MIRConnectionDataAttribute ca = new MIRConnectionDataAttribute();
            ca.setName(feature.getName());
            ca.setPhysicalName(feature.getPhysicalName());
            feature.setPhysicalName("");
            outputConnectionDataSet.addFeature(ca);
            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(ca);
            featureMap.addSourceFeature(feature);
            classifierMap.addFeatureMap(featureMap);
        }

        // The new data sets become the preparation model's own input and output connections.
        mirDiModel.addInputConnectionDataSet(inputConnectionDataSet);
        mirDiModel.addOutputConnectionDataSet(outputConnectionDataSet);
    }
}
