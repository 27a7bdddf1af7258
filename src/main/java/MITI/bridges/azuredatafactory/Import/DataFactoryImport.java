/*
 * Builds MIR data integration models from Azure Data Factory entities read through an IRepository
 * and places them in a directory structure, or only mirrors the browseable entity tree as folders.
 * An import walks factories down to pipelines, and processEntity imports each pipeline or dataflow
 * once, reusing content already registered with DirectoryStructureHelper. A pipeline becomes steps
 * linked by their dependencies: copy activities turn into reader and writer transformations, and
 * dataflow or pipeline calls are embedded or merged. A dataflow script is parsed and ordered by
 * normalize, then each object becomes a transformation whose inputs are copies of predecessor
 * outputs found by name in the model. connectDataset links datasets feature by feature and is
 * shared by every importer.
 */
package MITI.bridges.azuredatafactory.Import;

import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor;
import MITI.bridges.azuredatafactory.Import.dataflow.script.ScriptProcessor.ScriptObjType;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.AggregateScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.BasicScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.BasicScriptObj.MappingOperation;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.BasicScriptObj.ScriptField;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.DeriveScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.ExistsScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.FilterScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.GenericScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.JoinScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.LookupScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.MultiOutput;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SinkScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SortScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SourceScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.SplitScriptObj;
import MITI.bridges.azuredatafactory.Import.dataflow.script.obj.UnionScriptObj;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityId;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.CopyActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.CopyActivityTypeProperties.Translator;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.DataflowActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.PipelineExecutionActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.BasicEntityProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DataflowProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DataflowProperties.TypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DatasetProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DatasetProperties.SchemaField;
import MITI.bridges.azuredatafactory.Import.entity.properties.PipelineProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.PipelineProperties.ActivityType;
import MITI.bridges.azuredatafactory.Import.entity.properties.PipelineProperties.DependsOn;
import MITI.bridges.azuredatafactory.Import.entity.properties.PipelineProperties.PipelineActivity;
import MITI.bridges.azuredatafactory.Import.repository.IRepository;
import MITI.bridges.azuredatafactory.helper.DirectoryStructureHelper;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStepElement;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;
import MITI.sdk.MIRType;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.NotSupportedException;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

public class DataFactoryImport {

    /**
     * Entity ids to import, as strings checked with EntityId.isValid; an empty list makes
     * importDirectoryStructure import every factory.
     */
    List<String> importItems;
    IRepository repository;
    Set<String> resourceGroups;
    ImportOptions importOptions;
    
    /**
     * Target structure, assigned at the start of both public methods.
     */
    MIRDirectoryStructureModel directoryStructure;
    
    /**
     * Keeps the import item list and resource group filter from the options, and keeps the options
     * themselves for later reads such as the embed level in importPipeline.
     */
    public DataFactoryImport(ImportOptions importOptions, IRepository repository) {
        this.importItems = importOptions.getImportItems();
        this.resourceGroups = importOptions.getResourceGroupFilter();
        this.repository = repository;
        this.importOptions = importOptions;
    }
    
    /**
     * Import entire directory structure (in case import options does not contain specific entities to import)
     * or import entities specified by import options (including all its dependent entities).
     */
    public void importDirectoryStructure(MIRDirectoryStructureModel directoryStructure) {
        this.directoryStructure = directoryStructure;
        
        BLIB.DBG_DEBUG.log("Importing directory structure...");
        // No explicit items means everything: each factory is expanded into its pipelines by
        // processEntity.
        if (importItems.size() == 0) {
            Collection<BasicEntity> factories = repository.getFactories();
            for (BasicEntity f : factories) {
                processEntity(f);
            }
        }
        else {
            for (String item : importItems) {
                // Malformed ids are warned about and skipped; well-formed ids that the repository
                // cannot resolve are skipped without a message.
                if (!BasicEntity.EntityId.isValid(item)) {
                    MBI_ADF.WARNING_INVALID_ITEM_ID.log(item);
                    continue;
                }
                BasicEntity.EntityId id = new BasicEntity.EntityId(item);
                BasicEntity entity = repository.getEntity(id);
                if (entity != null) {
                    // processEntity also pulls in what the entity depends on, such as dataflows
                    // and child pipelines referenced from a pipeline's activities.
                    processEntity(entity);
                }
            }
        }
    }
    
    /**
     * Use repository interface to get hierarchical structure of all browseable resources
     * and mirror it in MIRDirectory structure
     */
    public void browseDirectoryStructure(MIRDirectoryStructureModel directoryStructure) {
        this.directoryStructure = directoryStructure;
        
        directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__REPOSITORY_BROWSE);
        
        BLIB.DBG_DEBUG.log("Browsing directory structure...");
        Collection<BasicEntity> factories = repository.getFactories();
        for (BasicEntity f : factories) {
            // Only the browseable entity types are loaded, and each gets one folder under the
            // folder DirectoryStructureHelper picks for it; no models are built here.
            Collection<BasicEntity> entities = repository.loadFactory(f.getEntityId(), Arrays.asList(BasicEntity.browseableEntityTypes));
            for (BasicEntity be : entities) {
                MIRFolder parentFolder = DirectoryStructureHelper.getTargetMirFolder(be);
                
                MIRFolder f1 = new MIRFolder();
                f1.setName(be.getName());
                f1.setNativeId(be.getEntityId().getNativeId());
                f1.setNativeType(be.getEntityId().getEntityType().getTypeText());
                parentFolder.addFolderContent(f1);
            }
        }
    }
    
    /**
     * Returns the design content for a pipeline or dataflow, importing it only when
     * DirectoryStructureHelper has none yet, so a dataflow run by two pipelines is modelled once
     * and both callers get the same content. A factory is expanded into its pipelines and yields
     * null, as does any entity that importEntity cannot model.
     */
    private MIRDiDesignContent processEntity(BasicEntity entity) {
        BLIB.DBG_DEBUG.log("Processing entity : " + entity);
        MIRDiDesignContent c = null;
        EntityId id = entity.getEntityId();
        EntityType entityType = id.getEntityType();
        
        if (entityType == EntityType.FACTORIES) {
            BLIB.DBG_DEBUG.log("Loading factory pipelines: " + entity);
            Collection<BasicEntity> entities = repository.loadFactory(id, Arrays.asList(EntityType.PIPELINES));
            
            BLIB.DBG_DEBUG.log("Processing " + entities.size() + " pipelines");
            for (BasicEntity bie : entities) {
                processEntity(bie);    
            }
        }
        else {
            c = DirectoryStructureHelper.getContent(entity);
            if (c == null) {
                // Content is registered through addContent only after its import has finished.
                c = importEntity(entity);
                
                if (c != null) {
                    addContent(entity, c);
                }
                else {
                    BLIB.DBG_DEBUG.log("Failed to create model for: " + entity.getId());
                }
            } 
            else {
                BLIB.DBG_DEBUG.log("Entity " + entity + " already has di content");
            }
        }
        return c;
    }

    /**
     * Models a dataflow source as a reader whose connection dataset named input feeds an output
     * dataset named after the source id, with connection details taken from the referenced dataset
     * entity. That output dataset is what later script objects find by name as their predecessor.
     */
    private void importSource(MIRDiModel model, BasicEntity entity, SourceScriptObj so, TypeProperties typeProperties) {
        MIRReaderTransformation rt = new MIRReaderTransformation();
        rt.setName(so.getId());
        rt.setNativeType(so.getType().toString());
        
        MIRTransformationDataSet ids = new MIRTransformationDataSet();
        ids.setName(so.getId());
        rt.addOutputTransformationDataSet(ids);
        
        MIRConnectionDataSet cds = new MIRConnectionDataSet();
        cds.setName("input");
        rt.addConnectionDataSet(cds);
 
        MIRClassifierMap m = new MIRClassifierMap();
        rt.addClassifierMap(m);
        m.addDestinationClassifier(ids);
        m.addSourceClassifier(cds);
        
        // Finds the source declaration in the dataflow's type properties whose name equals the
        // script id, to learn which dataset it reads.
        DataflowProperties.Transformation inputDataset = typeProperties.getSources()
                .stream()
                .filter(is -> is.getName().equals(so.getId()))
                .findAny()
                .orElse(null);
        
        // The dataset id is copied from the dataflow's id with the name set to the reference name;
        // when no dataset is found, the reader is dropped and nothing is added to the model.
        BasicEntity.EntityId id = new EntityId(entity.getEntityId());
        id.setNameByType(inputDataset.getDatasetReferenceName(), EntityType.DATASETS);
        BasicEntity datasetEntity = repository.getEntity(id);
        if (datasetEntity != null) {
            DatasetConnection dc = new DatasetConnection(datasetEntity, model);
            // dataset properties contains valid cds connection properties
            MIRStoreConnection sc = dc.createStoreConnection();
            rt.setConnectionName(sc.getName());
            rt.setUserDefinedQuery(dc.isUserDefinedQuery());
            rt.setDescription(sc.getNativeType());
            // add query operation
            m.setOperation(dc.getOperation());

            if (dc.getFlatFileDescriptor() != null) {
                rt.addFlatFileDescriptor(dc.getFlatFileDescriptor());
            }
            
            List<ScriptField> flds = so.getSchemaFields();

            MIRTransformationDataSet o = ids;
            MIRConnectionDataSet intput = cds;
            // Script schema fields take precedence over the dataset schema; both datasets get the
            // same field list, so the name-based connect at the end links every column.
            if (flds.size() > 0) {
                // script specifies its own schema fields
                List<SchemaFieldAdapter> fl = flds.stream().map(s -> new SchemaFieldAdapter(s)).collect(Collectors.toList());
                o = createClassifier(ids, fl, model);
                intput =  createClassifier(cds, fl, model);
                
                if (so.getQuery() != null) {
                    rt.setUserDefinedQuery(true);
                    // The pattern matches a literal backslash followed by n, so escaped line
                    // breaks in the script query become real ones; the text select a\nfrom t
                    // becomes two lines.
                    String query = so.getQuery().replaceAll("\\\\n", "\n");
                    m.setOperation(query);
                }
                
            }
            else {
                //script does not specify schema fields, so use schema from dataset
                List<SchemaField> schema = ((DatasetProperties)datasetEntity.getProperties()).getSchema();
                List<SchemaFieldAdapter> fl = schema.stream().map(s -> new SchemaFieldAdapter(s)).collect(Collectors.toList());
                intput =  createClassifier(cds, fl, model);
                o = createClassifier(ids, fl, model);
            }
            
            // connect input dataset with store connection
            connectDataset(intput, o, m);
            model.addTransformation(rt);
        }        
    }
    
    /**
     * Builds a reader for a dataset entity outside dataflow scripts, as copy activities need. The
     * connection dataset named input and the output dataset named after the reader both get the
     * dataset schema, a by-name map links them, and the reader is added to the model before its
     * datasets are filled.
     */
    private static MIRReaderTransformation createReader(String name, BasicEntity dataSetEntity, MIRDiModel model){
        MIRReaderTransformation rt = new MIRReaderTransformation();
        rt.setName(name);
        model.addTransformation(rt);
        
        List<SchemaField> sfl = ((DatasetProperties)dataSetEntity.getProperties()).getSchema();
        MIRConnectionDataSet cds = createClassifier(new MIRConnectionDataSet(), 
                sfl.stream().map(s -> new SchemaFieldAdapter(s)).collect(Collectors.toList()), model);
        cds.setName("input");
        rt.addConnectionDataSet(cds);
 
        MIRTransformationDataSet ids = createClassifier(new MIRTransformationDataSet(), 
                sfl.stream().map(s -> new SchemaFieldAdapter(s)).collect(Collectors.toList()), model);
        ids.setName(name);
        rt.addOutputTransformationDataSet(ids);

        MIRClassifierMap map = connectDataset(cds, ids, null);
        map.addTransformation(rt);
        
        DatasetConnection dc = new DatasetConnection(dataSetEntity, model);
        // dataset properties contains valid cds connection properties
        MIRStoreConnection sc = dc.createStoreConnection();
        rt.setConnectionName(sc.getName());
        rt.setUserDefinedQuery(dc.isUserDefinedQuery());
        rt.setDescription(sc.getNativeType());
        map.setOperation(dc.getOperation());

        if (dc.getFlatFileDescriptor() != null) {
            rt.addFlatFileDescriptor(dc.getFlatFileDescriptor());
        }
        
        return rt;
    }
  

    /**
     * Models a single-input filter as a filtering transformation whose input and output are both
     * copies of the predecessor's output dataset. With other than one predecessor, or when no
     * dataset of that name is in the model yet, the method returns before adding anything.
     */
    private void importFilter(MIRDiModel model, BasicEntity entity, FilterScriptObj fso, TypeProperties typeProperties) {

        MIRFilteringTransformation ft = new MIRFilteringTransformation();
        ft.setName(fso.getId());
        ft.setNativeType(fso.getType().toString());

        if (fso.getPredecessors().size() != 1) {
            return;
        }
        
        // Predecessor datasets are found by name in the model, which is why normalize must place
        // the predecessor first.
        MIRTransformationDataSet filterInputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, fso.getPredecessors().get(0)
                );
       if (filterInputDataset == null) {
           return;
       }
       
       MIRTransformationDataSet fid = copy(filterInputDataset);
       fid.setName("input");
       MIRTransformationDataSet fod = copy(filterInputDataset);
       fod.setName(fso.getId());
       
       MIRClassifierMap fcm = connectDataset(fid, fod, null);
     
       ft.addInputTransformationDataSet(fid);
       ft.addOutputTransformationDataSet(fod);
       ft.addClassifierMap(fcm);


       // The filter expression is stored as the operation of a feature map whose destination is a
       // condition feature added to the output dataset.
       MIRCondition condition = new MIRCondition();
       condition.setName("FILTER CONDITION");
       fod.addFeature(condition);
       MIRFeatureMap fmap = new MIRFeatureMap();
       fmap.addDestinationFeature(condition);
       fmap.setOperation(fso.getFilterExpressionText());
       fcm.addFeatureMap(fmap);
       

       model.addTransformation(ft);
       // connect to preceding transformation
       MIRClassifierMap cm = connectDataset(filterInputDataset, fid, null);
       model.addClassifierMap(cm);
       
    }

    /**
     * Models a join: up to two predecessors found in the model become the left and right inputs,
     * each connected from its source by a model-level map, and their columns are merged into one
     * output dataset named after the join. The join is added to the model and returned.
     */
    private MIRTransformation importJoin(MIRDiModel model, BasicEntity entity, JoinScriptObj jso, TypeProperties typeProperties) {
        
        MIRJoinTransformation jt = new MIRJoinTransformation();
        jt.setName(jso.getId());
        jt.setNativeType(jso.getType().toString());
        
        // Join text maps inner to 0, outer to 1, left to 2, right to 3 and cross to 4; any other
        // text leaves the type unset.
        switch (jso.getJoinTypeText()){
            case "inner":
                jt.setType((byte)0);
                break;
            case "outer":
                jt.setType((byte)1);
                break;
            case "left":
                jt.setType((byte)2);
                break;
            case "right":
                jt.setType((byte)3);
                break;
            case "cross":
                jt.setType((byte)4);
                break;
        }
        
        MIRClassifierMap rc = new MIRClassifierMap();
        jt.addClassifierMap(rc);
        
        MIRTransformationDataSet ids = new MIRTransformationDataSet();
        ids.setName(jso.getId());        
        rc.addDestinationClassifier(ids);
        jt.addOutputTransformationDataSet(ids);
        
        boolean connected = false;
        // The first predecessor found fills the left slot and the second the right; further ones
        // are skipped because connected stays false, and predecessors that are not found leave
        // their slot empty.
        for (String precedingDataset : jso.getPredecessors()) {
            MIRTransformationDataSet pid = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                    model, (short) 256, 1, precedingDataset
                    );
            if (pid == null) {
                continue;
            }
            MIRTransformationDataSet jid = copy(pid);
            if (jt.getLeftTransformationDataSet() == null) {
                connected = true;
                jt.addLeftTransformationDataSet(jid);
            }
            else if (jt.getRightTransformationDataSet() == null) {
                connected = true;
                jt.addRightTransformationDataSet(jid);
            }
            
            if (connected) {
                connected = false;
                MIRClassifierMap cm = connectDataset(pid, jid, null);
                model.addClassifierMap(cm);
            }
        }
       
        // rid and lid only gather copied features: the maps added to rc point at these copies,
        // which are then moved onto the output dataset ids. If one side is missing, copying null
        // yields an empty dataset and connectDataset returns rc untouched.
        MIRTransformationDataSet rid = copy(jt.getRightTransformationDataSet());
        MIRTransformationDataSet lid = copy(jt.getLeftTransformationDataSet());        
        connectDataset(jt.getRightTransformationDataSet(), rid, rc);
        connectDataset(jt.getLeftTransformationDataSet(), lid, rc);
        
        
        // prefix features that have the same name in both inputs
        new HashSet<MIRFeature>(rid.getFeatures()).stream().forEach(f -> {
            MIRFeature f_ = lid.getFeature(f.getName());
            if (f_ != null) {
                f_.setName(lid.getName() + "_" + f_.getName());
                f.setName(rid.getName() + "_" + f.getName());
            }
            f.removeClassifier();
            f.addClassifier(ids);
        });
        
        // Left features were already renamed on a clash during the right-hand pass, so here they
        // only move to ids.
        new HashSet<MIRFeature>(lid.getFeatures()).stream().forEach(f -> {
            f.removeClassifier();
            f.addClassifier(ids);
        });
        
        // The join condition text is kept as the operation of a map targeting a condition feature
        // on the output.
        MIRCondition condition= new MIRCondition();
        condition.setName("JOIN CONDITION");
        ids.addFeature(condition);
        MIRFeatureMap m = new MIRFeatureMap();
        m.addDestinationFeature(condition);
        
        m.setOperation(jso.getJoinConditionText());
        rc.addFeatureMap(m);
 
        model.addTransformation(jt);
       
        return jt;
    }
    
    /**
     * Models a sink as a writer that takes the first predecessor's columns into a connection
     * dataset named output, whose columns and connection come from the referenced dataset entity.
     */
    private MIRTransformation importSink(MIRDiModel model, BasicEntity entity, SinkScriptObj sso, TypeProperties typeProperties) {
    
        String sinkName = sso.getId();
        DataflowProperties.Transformation sinkDataset = typeProperties.getSinks()
                .stream()
                .filter(is -> is.getName().equals(sinkName))
                .findAny()
                .orElse(null);
        
        
        // The sink declaration with the script id names the dataset to write; if that dataset
        // entity is missing, an unnamed writer that was never added to the model is returned.
        String datasetReferenceName = sinkDataset.getDatasetReferenceName();        
        MIRWriterTransformation wt = new MIRWriterTransformation();

        BasicEntity.EntityId id = new EntityId(entity.getEntityId());
        id.setNameByType(datasetReferenceName, EntityType.DATASETS);
        BasicEntity outputDataSetEntity = repository.getEntity(id);
        if (outputDataSetEntity == null) {
            return wt;
        }

        wt.setName(sinkDataset.getName());
        wt.setNativeType(sso.getType().toString());
        model.addTransformation(wt);
        
        // Only the first predecessor feeds the sink.
        MIRTransformationDataSet output = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, sso.getPredecessors().get(0)
                );
        

        // use the schema of the sink dataset definition if there is one,
        // otherwise copy the preceding dataset
        
        MIRConnectionDataSet input = null;
        MIRTransformationDataSet ids = null;
        List<SchemaField> schema = ((DatasetProperties)outputDataSetEntity.getProperties()).getSchema();
        // The sink dataset's schema wins; without one, the connection dataset mirrors the
        // predecessor's columns.
        if (schema != null && schema.size() > 0) {
            input = createClassifier(new MIRConnectionDataSet(), 
                    schema.stream().map(sf -> new SchemaFieldAdapter(sf)).collect(Collectors.toList()), model);
        }
        else {
            input = copy(output, new MIRConnectionDataSet());
        }
        input.setName("output");
        wt.addConnectionDataSet(input);
        
        ids = copy(output);
        ids.setName("input");
        wt.addInputTransformationDataSet(ids);
        
        // connect to preceding dataset
        MIRClassifierMap rc = connectDataset(output, ids, null);
        if (rc != null) {
            model.addClassifierMap(rc);
        }
        
        Map<String, String> mapping = sso.getMapping();
        
        
        MIRClassifierMap wm = null;
        // Without a mapping, sink columns are fed by name from the input; with one, each key is a
        // sink column name and its value names the incoming column.
        if (mapping.size() == 0) {
            wm = connectDataset(ids, input, null);
        }
        else {
            // Sink columns absent from the mapping keys are deleted first, walking a copy of the
            // set because delete changes it.
            wm = new MIRClassifierMap();
            wm.addDestinationClassifier(input);
            wm.addSourceClassifier(ids);
            
            // remove not mapped features
            new HashSet<MIRFeature>(input.getFeatures()).stream().forEach(
                    f -> { if (!mapping.containsKey(f.getName())) f.delete();}
                    );
            
            // Example: mapping cust_id to id feeds sink column cust_id from input column id,
            // creating cust_id as a copy of id if the sink schema lacks it. Positions are
            // renumbered from 1 in key iteration order; a key whose value names no input column is
            // skipped, keeping its feature but getting no map.
            short mappingId = 1;
            //append to input dataset mapped features
            for (String sourceFieldName : mapping.keySet()) {
                MIRFeature fi = input.getFeature(sourceFieldName);
                
                String destinationFieldName = mapping.get(sourceFieldName);
                MIRFeature fo = ids.getFeature(destinationFieldName);
                if (fo == null) continue;
                
                if (fi == null) {
                    fi = copy(fo, new MIRConnectionDataAttribute());
                    fi.setName(sourceFieldName);
                    input.addFeature(fi);
                }
                fi.setPosition(mappingId++);
                
                MIRFeatureMap m = new MIRFeatureMap();
                m.addSourceFeature(fo);
                m.addDestinationFeature(fi);
                wm.addFeatureMap(m);
            }
        }
        
        wt.addClassifierMap(wm);
        
        // From the dataset come the store connection name and native type, the query flag, the
        // operation on the writer map, and a flat file descriptor when there is one.
        DatasetConnection dc = new DatasetConnection(outputDataSetEntity, model);
        MIRStoreConnection sc = dc.createStoreConnection();
        wt.setConnectionName(sc.getName());
        wt.setDescription(sc.getNativeType());
        wt.setUserDefinedQuery(dc.isUserDefinedQuery());
        
        wm.setOperation(dc.getOperation());
        if (dc.getFlatFileDescriptor() != null) {
            wt.addFlatFileDescriptor(dc.getFlatFileDescriptor());
        }
        
        return wt;
    }

    /**
     * Copies a dataset into a new transformation dataset; a null source yields an empty one.
     */
    private MIRTransformationDataSet copy(MIRTransformationDataSet from) {
        return copy(from, new MIRTransformationDataSet());
    }
    
    /**
     * Copies a feature's name, position and type onto an existing feature, passing the same type
     * object to addType.
     */
    private <T extends MIRFeature> T copy(T from, T to) {
        to.setName(from.getName());
        to.setPosition(from.getPosition());
        MIRType datatype = from.getType();
        if (datatype != null) {
            to.addType(datatype);
        }        
        return to;
    }
    
    /**
     * Copies a dataset's name and features into a classifier of another kind, picking the new
     * feature class by the kind of target. Only features that pass the first type check are
     * copied; a null source returns the target unchanged, and an unsupported target throws
     * NotImplementedException.
     */
    private <T extends MIRClassifier> T copy(MIRTransformationDataSet from, T to) {
        if (from == null) return to;
        
        to.setName(from.getName());
        
        for (MIRFeature fromFeature : from.getFeatures()) {
            if (fromFeature.isInstanceOf((short) 255)) {
                MIRFeature toFeature = null;
                if (to.isInstanceOf((short) 254)) {
                    toFeature = new MIRConnectionDataAttribute();
                }
                else if (to.isInstanceOf((short) 243)){
                    toFeature = new MIRQueryColumn();
                }
                else if (to.isInstanceOf((short) 256)) {
                    toFeature = new MIRTransformationDataAttribute();
                }
                else {
                    throw new NotImplementedException();
                }
                
                to.addFeature(copy(fromFeature, toFeature));
            }
        }
        
        return to;
    }

    /**
     * Orders the script objects so each one comes after every object it reads from, because the
     * importers look up predecessor datasets by name in the model and find only those already
     * built. Sources go first, then repeated passes append each remaining object whose
     * predecessors are all known. For example, [J(A,B), F(J)] with sources A and B becomes A, B,
     * J, F.
     */
    static List<BasicScriptObj> normalize(List<BasicScriptObj> scriptObjs) {
        BLIB.DBG_DEBUG.log("initial sequence of script objs");
        scriptObjs.stream().forEach(s -> BLIB.DBG_DEBUG.log(s.getId() + ", "));

        // Sources keep their script order at the front of the result.
        List<BasicScriptObj> sources = scriptObjs
                .stream()
                .filter(o -> o.getType() == ScriptProcessor.ScriptObjType.SOURCE).collect(Collectors.toList());

        List<BasicScriptObj> remainingItems = scriptObjs
                .stream()
                .filter(o -> !sources.contains(o))
                .collect(Collectors.toList());
        
        List<BasicScriptObj> result = sources;
        
        Set<String> knownIds = result.stream().map(o -> o.getId()).collect(Collectors.toSet());
        // Each time an object is placed, the scan starts again from the first remaining object,
        // so an object whose predecessor is placed later in the scan is still reached.
        for (int i = 0; i < remainingItems.size(); i++) {
            BasicScriptObj o = remainingItems.get(i);
            // An object with no predecessors is placed as soon as the scan reaches it.
            String missingPredecessor = o.getPredecessors().stream().filter(p -> !knownIds.contains(p)).findFirst().orElse(null);
            if (missingPredecessor != null) {
                continue;
            }
            // An object with several outputs registers every output id, so a consumer of any one
            // branch can follow it.
            if (o instanceof MultiOutput) {
                knownIds.addAll(((MultiOutput)o).getIds());
            }
            else { 
                knownIds.add(o.getId());
            }

            result.add(o);
            // Restart the scan, since the placed object may allow earlier skipped objects.
            remainingItems.remove(i);
            // After the loop's increment, the scan resumes at index 0.
            i = -1;
        }
        // Objects whose predecessors never become known, such as one reading an id no object
        // produces, are left out of the result and are never imported.
        BLIB.DBG_DEBUG.log("Normalized sequence of script objs");
        result.stream().forEach(s -> BLIB.DBG_DEBUG.log(s.getId() + ", "));

        
        return result;
    }
    
    /**
     * Parses the dataflow's script into objects, orders them with normalize and hands each to the
     * importer for its type, all writing into the content's model. Returns true whenever it
     * finishes; an object type without a branch throws NotSupportedException, which ends the
     * import of this dataflow.
     */
    private boolean importDataflow(BasicEntity entity, MIRDiDesignContent content) {
        
        MBI_ADF.STATUS_IMPORTING_DATAFLOW.log(entity.getName());

        MIRDiModel model = (MIRDiModel)content.getModel();
        
        DataflowProperties dfProperties = ((DataflowProperties)entity.getProperties());
        DataflowProperties.TypeProperties typeProperties = dfProperties.getTypeProperties();
        
        String dataflowScript = typeProperties.getScript();
        
        BLIB.DBG_DEBUG.log("Getting script :\r\n" + dataflowScript);
        List<BasicScriptObj> scriptObjs = ScriptProcessor.processScript(dataflowScript);
        scriptObjs = normalize(scriptObjs);
        
        BLIB.DBG_DEBUG.log("Parsed " + scriptObjs.size() + " script objects");
        
        for (BasicScriptObj obj : scriptObjs) {
            ScriptObjType objType = obj.getType();
            BLIB.DBG_DEBUG.log("Importing script object: " + obj);

            if (objType == ScriptObjType.SOURCE) {
                importSource(model, entity, (SourceScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.FILTER) {
                importFilter(model, entity, (FilterScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.SINK) {
                importSink(model, entity, (SinkScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.JOIN) {
                importJoin(model, entity, (JoinScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.DERIVE) {
                importDerive(model, entity, (DeriveScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.SORT) {
                importSort(model, entity, (SortScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.SPLIT) {
                importSplit(model, entity, (SplitScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.EXISTS) {
                importExists(model, entity, (ExistsScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.UNION) {
                importUnion(model, entity, (UnionScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.LOOKUP) {
                importLookup(model, entity, (LookupScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.AGGREGATE) {
                importAggregate(model, entity, (AggregateScriptObj)obj, typeProperties);
            }
            else if (objType == ScriptObjType.UNKNOWN) {
                importUnknown(model, entity, (GenericScriptObj)obj, typeProperties);
            }
            else {
                throw new NotSupportedException(obj.toString());
            }
        }
        
        return true;
    }
   
    /**
     * Keeps script objects of unrecognised kind as generic transformations named after the object,
     * with the script function name as native type. With exactly one predecessor found in the
     * model, its columns pass through by name into an output named after the object; otherwise the
     * transformation is added with no datasets.
     */
    private void importUnknown(MIRDiModel model, BasicEntity entity, GenericScriptObj go, TypeProperties typeProperties) {

        MIRGenericTransformation gt = new MIRGenericTransformation();
        gt.setName(go.getId());
        gt.setNativeType(go.getFunctionName()); 
        
        if (go.getPredecessors().size() == 1) {
            MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                    model, (short) 256, 1, go.getPredecessors().get(0)
                    );
            if (inputDataset != null) {
                MIRTransformationDataSet gid = copy(inputDataset);
                gid.setName("input");
                MIRTransformationDataSet god = copy(inputDataset);
                god.setName(go.getId());
                
                MIRClassifierMap cm = connectDataset(gid, god, null);
              
                gt.addInputTransformationDataSet(gid);
                gt.addOutputTransformationDataSet(god);
                gt.addClassifierMap(cm);
                
                // connect to preceding transformation
                MIRClassifierMap fcm = connectDataset(inputDataset, gid, null);
                model.addClassifierMap(fcm);
            }
        }
        model.addTransformation(gt);       
    }
    
    /**
     * Models an aggregate with one predecessor: output columns come only from the script's column
     * operations, plus a group-by condition. Any other predecessor count, or a predecessor not yet
     * in the model, returns before anything is added.
     */
    private void importAggregate(MIRDiModel model, BasicEntity entity, AggregateScriptObj ao, TypeProperties typeProperties) {
        
        MIRAggregationTransformation at = new MIRAggregationTransformation();
        at.setName(ao.getId());
        at.setNativeType(ao.getType().toString());
        
        if (ao.getPredecessors().size() != 1) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, ao.getPredecessors().get(0)
                );
       if (inputDataset == null) {
           return;
       }
       
       MIRTransformationDataSet gid = copy(inputDataset);
       gid.setName("input");

       MIRTransformationDataSet god = new MIRTransformationDataSet();
       god.setName(ao.getId());
       
       MIRClassifierMap gm = new MIRClassifierMap();
       
       gm.addSourceClassifier(gid);
       gm.addDestinationClassifier(god);
       
       at.addInputTransformationDataSet(gid);
       at.addOutputTransformationDataSet(god);
       at.addClassifierMap(gm);
        
       
       for (Entry<String, String> entry : ao.getColumnOperations().entrySet()) {
           String name = entry.getKey();
           String operation = entry.getValue();
           
           MIRFeature feature = new MIRTransformationDataAttribute();
           feature.setName(name);
           feature.addType(getDefType(model, "unknown"));
           god.addFeature(feature);
           
           MIRFeatureMap fm = new MIRFeatureMap();
           fm.addDestinationFeature(feature);
           
           // A column with an operation keeps its expression text; one without is fed from the
           // input column of the same name when that exists, and otherwise has a map with no
           // source.
           if (operation != null) {
               fm.setOperation(operation);
           }
           else {
               MIRFeature f1 = gid.getFeature(name);
               if (f1 != null) {
                   fm.addSourceFeature(f1);
               }
           }
           
           gm.addFeatureMap(fm);
       }
        
       MIRCondition condition= new MIRCondition();
       condition.setName("GROUP BY CONDITION");
       god.addFeature(condition);
       MIRFeatureMap m = new MIRFeatureMap();
       m.addDestinationFeature(condition);
       
       // For a group-by text of region, the operation reads select * group by region.
       m.setOperation("select * group by " + ao.getGroupByConditionText());
       gm.addFeatureMap(m);
       
       
       model.addTransformation(at);
      
       // connect to preceding transformation
       MIRClassifierMap fcm = connectDataset(inputDataset, gid, null);
       model.addClassifierMap(fcm);
       
    }
    
    /**
     * Models a lookup as a join with type 2, the code importJoin uses for left, taking the first
     * predecessor as left and the second as right. It needs exactly two predecessors; columns from
     * both are merged onto the output as in importJoin, prefixed by the input dataset name on a
     * clash.
     */
    private void importLookup(MIRDiModel model, BasicEntity entity, LookupScriptObj lo, TypeProperties typeProperties) {
        MIRJoinTransformation jt = new MIRJoinTransformation();
        jt.setName(lo.getId());
        jt.setNativeType(lo.getType().toString());
        jt.setType((byte)2);

        if (lo.getPredecessors().size() != 2) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, lo.getPredecessors().get(0)
                );
       
        MIRTransformationDataSet lid = copy(inputDataset);
        MIRClassifierMap lcm = connectDataset(inputDataset, lid, null);
        model.addClassifierMap(lcm);
        jt.addLeftTransformationDataSet(lid);
        
        MIRTransformationDataSet inputDataset2 = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, lo.getPredecessors().get(1)
                );
        MIRTransformationDataSet rid = copy(inputDataset2);
        jt.addRightTransformationDataSet(rid);
        
        MIRClassifierMap rcm = connectDataset(inputDataset2, rid, null);
        model.addClassifierMap(rcm);

        MIRTransformationDataSet ids = new MIRTransformationDataSet();
        ids.setName(lo.getId());
        jt.addOutputTransformationDataSet(ids);
        
        
        MIRClassifierMap jcm = new MIRClassifierMap();
        jt.addClassifierMap(jcm);
        jcm.addDestinationClassifier(ids);
        
        
        // As in importJoin, these copies only carry features onto ids together with the maps added
        // to jcm.
        MIRTransformationDataSet rid2 = copy(jt.getRightTransformationDataSet());
        MIRTransformationDataSet lid2 = copy(jt.getLeftTransformationDataSet());        
        connectDataset(jt.getRightTransformationDataSet(), rid2, jcm);
        connectDataset(jt.getLeftTransformationDataSet(), lid2, jcm);
        
        // prefix features that have the same name in both inputs
        new HashSet<MIRFeature>(rid2.getFeatures()).stream().forEach(f -> {
            MIRFeature f_ = lid2.getFeature(f.getName());
            if (f_ != null) {
                f_.setName(lid2.getName() + "_" + f_.getName());
                f.setName(rid2.getName() + "_" + f.getName());
            }
            f.removeClassifier();
            f.addClassifier(ids);
        });
        
        new HashSet<MIRFeature>(lid2.getFeatures()).stream().forEach(f -> {
            f.removeClassifier();
            f.addClassifier(ids);
        });
        
        MIRCondition condition= new MIRCondition();
        condition.setName("JOIN CONDITION");
        ids.addFeature(condition);
        MIRFeatureMap m = new MIRFeatureMap();
        m.addDestinationFeature(condition);
        
        m.setOperation(lo.getConditionText());
        jcm.addFeatureMap(m);
 
        model.addTransformation(jt);
    }
    
    /**
     * Models a union: the output dataset copies the first predecessor's columns and is named after
     * the union, and each predecessor gets its own input copy feeding the same classifier map.
     * isByName picks name or position matching; by position, with inputs A(x, y) and B(p, q),
     * output x takes sources A.x and B.p and y takes A.y and B.q, because connectDataset adds
     * sources to an existing feature map.
     */
    private void importUnion(MIRDiModel model, BasicEntity entity, UnionScriptObj uo, TypeProperties typeProperties) {
        
        MIRUnionTransformation ut = new MIRUnionTransformation();
        ut.setName(uo.getId());
        ut.setNativeType(uo.getType().toString());
        
        MIRTransformationDataSet ids = null;
        
        MIRClassifierMap cm = new MIRClassifierMap();
        
        for (String precedingDataset : uo.getPredecessors()) {
            MIRTransformationDataSet pid = (MIRTransformationDataSet)ObjectSearcher.searchMirObject(
                    model, (short) 256, 1, precedingDataset
                    );
 
            if (ids == null) {
                ids = copy(pid);
                ids.setName(uo.getId());
                ut.addOutputTransformationDataSet(ids);
            }
            
            MIRTransformationDataSet iid = copy(pid);
            
            ut.addInputTransformationDataSet(iid);
            model.addClassifierMap(connectDataset(pid, iid, null));
            
            connectDataset(iid, ids, cm, uo.isByName());
        }
        
        ut.addClassifierMap(cm);
        
        model.addTransformation(ut);
    }
    
    /**
     * Models an exists check as a join of two predecessors, with type 0 normally and type 2 when
     * negated. The output dataset copies the first predecessor's columns, filled by name from the
     * left input; the right input is only added as a second source of that map, beside the
     * condition.
     */
    private void importExists(MIRDiModel model, BasicEntity entity, ExistsScriptObj eo, TypeProperties typeProperties) {
        
        MIRJoinTransformation jt = new MIRJoinTransformation();
        jt.setName(eo.getId());
        jt.setNativeType(eo.getType().toString());
        if (!eo.isNegate()) {
            jt.setType((byte)0);
        } 
        else  {
            jt.setType((byte)2);  

        }

        if (eo.getPredecessors().size() != 2) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, eo.getPredecessors().get(0)
                );
       
        MIRTransformationDataSet lid = copy(inputDataset);
        MIRClassifierMap lcm = connectDataset(inputDataset, lid, null);
        model.addClassifierMap(lcm);
        jt.addLeftTransformationDataSet(lid);
        
        MIRTransformationDataSet inputDataset2 = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, eo.getPredecessors().get(1)
                );
        MIRTransformationDataSet rid = copy(inputDataset2);
        jt.addRightTransformationDataSet(rid);
        
        MIRClassifierMap rcm = connectDataset(inputDataset2, rid, null);
        model.addClassifierMap(rcm);

        MIRTransformationDataSet ids = copy(inputDataset);
        ids.setName(eo.getId());
        jt.addOutputTransformationDataSet(ids);
        
        
        MIRClassifierMap jcm = connectDataset(lid, ids ,null);
        jcm.addSourceClassifier(rid);
        jt.addClassifierMap(jcm);
             
        MIRCondition condition = new MIRCondition();
        condition.setName("JOIN CONDITION");
        ids.addFeature(condition);
        MIRFeatureMap m = new MIRFeatureMap();
        m.addDestinationFeature(condition);
        
        m.setOperation(eo.getCondition());
        jcm.addFeatureMap(m);
 
        model.addTransformation(jt);
    }
    
    /**
     * Models a split as a SQL query with one input table and one output table per branch id, each
     * a full copy of the input columns fed by name. A branch with an expression gets a filter
     * feature carrying that text, so branches big and small both hold every column and differ only
     * in their filters. With other than one predecessor nothing is added; when the predecessor is
     * not found, the query is added with no tables.
     */
    private void importSplit(MIRDiModel model, BasicEntity entity, SplitScriptObj so, TypeProperties typeProperties) {
        
        MIRSqlQuery sql = new MIRSqlQuery();
        sql.setName(so.getId());
        sql.setNativeType(so.getType().toString());
        
        if (so.getPredecessors().size() != 1) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, so.getPredecessors().get(0)
                );
        if (inputDataset != null) {
            MIRQueryTable tid = copy(inputDataset, new MIRQueryTable());
            tid.setName("input");
            sql.addInputTransformationDataSet(tid);
            model.addClassifierMap(connectDataset(inputDataset, tid, null));
            
            for (String cid : so.getIds()) {
                MIRQueryTable tod = copy(inputDataset, new MIRQueryTable());
                tod.setName(cid);
                sql.addOutputTransformationDataSet(tod);
                MIRClassifierMap cm = connectDataset(tid, tod, null);
                sql.addClassifierMap(cm);
                
                String filterText = so.getExpression(cid);
                if (filterText != null) {
                    MIRQueryFilter f = new MIRQueryFilter();
                    f.setName("Filter");
                    tod.addFeature(f);
                    MIRFeatureMap m = new MIRFeatureMap();
                    m.addDestinationFeature(f);
                    m.setOperation(filterText);
                    cm.addFeatureMap(m);
                }
            }
        }
        model.addTransformation(sql);
    }
    
    private void importSort(MIRDiModel model, BasicEntity entity, SortScriptObj so, TypeProperties typeProperties) {
        MIRSortingTransformation st = new MIRSortingTransformation();
        st.setName(so.getId());
        st.setNativeType(so.getType().toString());
        
        if (so.getPredecessors().size() != 1) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, so.getPredecessors().get(0)
                );
       if (inputDataset == null) {
           return;
       }
       
       MIRTransformationDataSet fid = copy(inputDataset);
       fid.setName("input");
       MIRTransformationDataSet fod = copy(inputDataset);
       fod.setName(so.getId());
       
       MIRClassifierMap fcm = connectDataset(fid, fod, null);
     
       st.addInputTransformationDataSet(fid);
       st.addOutputTransformationDataSet(fod);
       st.addClassifierMap(fcm);

       short position = 0;
       // Sort items are numbered from 0 in the order of getSortColumns; columns missing from the
       // output are skipped without using a number.
       for (Entry<String, String> entry : so.getSortColumns().entrySet()) {
           String name = entry.getKey();
           String order = entry.getValue();
           
           MIRTransformationDataAttribute f = (MIRTransformationDataAttribute)fod.getFeature(name);
           if (f != null) {
               MIRTransformationSortItem si = new MIRTransformationSortItem();
               // Ascending unless the order text contains desc, so desc gives false and asc gives
               // true.
               si.setAscending(!order.contains("desc"));
               si.setPosition(position++);
               // A column listed twice keeps only its first sort item, though the second still
               // used up a position number.
               if (f.getTransformationSortItem() == null) {
                   f.addTransformationSortItem(si);
               }
           }
       }

       model.addTransformation(st);
      
       // connect to preceding transformation
       MIRClassifierMap cm = connectDataset(inputDataset, fid, null);
       model.addClassifierMap(cm);
       
    }

    /**
     * Models a derived column step with one predecessor as an expression transformation whose
     * output starts as a by-name copy of the input.
     */
    private void importDerive(MIRDiModel model, BasicEntity entity, DeriveScriptObj dso, TypeProperties typeProperties) {
        
        MIRExpressionTransformation at = new MIRExpressionTransformation();
        at.setName(dso.getId());
        at.setNativeType(dso.getType().toString());
        
        if (dso.getPredecessors().size() != 1) {
            return;
        }
        
        MIRTransformationDataSet inputDataset = (MIRTransformationDataSet) ObjectSearcher.searchMirObject(
                model, (short) 256, 1, dso.getPredecessors().get(0)
                );
       if (inputDataset == null) {
           return;
       }
       
       MIRTransformationDataSet enid = copy(inputDataset);
       enid.setName("input");
       MIRTransformationDataSet onid = copy(inputDataset);
       onid.setName(dso.getId());
       
       MIRClassifierMap mcc = connectDataset(enid, onid, null);
     
       at.addInputTransformationDataSet(enid);
       at.addOutputTransformationDataSet(onid);
       at.addClassifierMap(mcc);
       
       // The left operand names an output column and the right operand is its expression. A new
       // column such as total = price * qty is added with the default type and a fresh map; an
       // existing one such as name = trim(name) reuses the map connectDataset gave it, so the
       // input column stays its source and the expression becomes the operation. When a left
       // operand repeats, the last expression wins.
       for (MappingOperation operation : dso.getMapping()) {
           String nn = operation.getLeftOperand();
           MIRFeature f = onid.getFeature(nn);
           
           if (f == null) {
               f = new MIRTransformationDataAttribute();
               f.setName(nn);
               f.addType(getDefType(model, "Unknown"));
               onid.addFeature(f);
           }
           
           MIRFeatureMap fm = f.getDestinationOfFeatureMap();
           if (fm == null) {
               fm = new MIRFeatureMap();
               mcc.addFeatureMap(fm);
               fm.addDestinationFeature(f);
           }
           fm.setOperation(operation.getRightOperand());
       }
       
       
       model.addTransformation(at);
      
       // connect to preceding transformation
       MIRClassifierMap cm = connectDataset(inputDataset, enid, null);
       model.addClassifierMap(cm);
       
    }
    
    /**
     * Name-based form of connectDataset.
     */
    public static MIRClassifierMap connectDataset(MIRClassifier iid, MIRClassifier ids, MIRClassifierMap m)  {
        return connectDataset(iid, ids, m, true);
    }
    
    /**
     * Links source classifier iid to destination ids inside map m, creating m when null, and adds
     * a feature map for every destination attribute that finds a source. An existing feature map
     * on a destination feature is reused, so calling this for several inputs into one destination
     * gathers all their sources in one map, as importUnion does. A null iid or ids returns m
     * unchanged, possibly null.
     */
    public static MIRClassifierMap connectDataset(MIRClassifier iid, 
            MIRClassifier ids,
            MIRClassifierMap m,
            boolean nameBased) {
        //nameBased define how classifier will be mapped -by name or by position (equality between columns in input dataset 
        // and cols in output datset
        if (iid == null || ids == null) return m;
        
        if (m == null) {
            m = new MIRClassifierMap();
            m.addSourceClassifier(iid);
            m.addDestinationClassifier(ids);
        }
        
        if (m.getDestinationClassifier() == null) {
            m.addDestinationClassifier(ids);
        }
        
        if (!m.containsSourceClassifier(iid)) {
            m.addSourceClassifier(iid);
        }
        
        // Only transformation and connection attributes are matched; other destination features
        // get no source here.
        for (MIRFeature idsFeature : ids.getFeatures()) {
            if (!(idsFeature instanceof MIRTransformationDataAttribute) && !(idsFeature instanceof MIRConnectionDataAttribute))
                continue;
            MIRFeatureMap fm = idsFeature.getDestinationOfFeatureMap();
    
            MIRFeature iidFeature = null;
            if (nameBased) {
                iidFeature = iid.getFeature(idsFeature.getName());
            }
            else {
                // By position, a destination feature at position 3 takes the third feature of iid,
                // at index 2.
                List<MIRFeature> iidFeatures = iid.getFeatureByPosition();
                // With fewer input features than the position, or a position of 0 or less, no
                // source is mapped.
                if (idsFeature.getPosition() > 0 && iidFeatures.size() > idsFeature.getPosition()-1) {
                    iidFeature = iidFeatures.get(idsFeature.getPosition()-1);
                }
            }
            
            if (iidFeature != null) {
                if (fm == null) {
                    fm = new MIRFeatureMap();
                    fm.addDestinationFeature(idsFeature);
                    m.addFeatureMap(fm);
                }
                fm.addSourceFeature(iidFeature);
            }
        }
        
        return m;
    }
    
    /**
     * Returns the model's base type named String, creating and adding it on the first call, so
     * every attribute built through here shares that one type whatever typeName holds.
     */
    private static MIRBaseType getType(String typeName, MIRDiModel model) {
        MIRBaseType t = null;
        t = (MIRBaseType)model.getType("String");
        
        if (t == null) {
            t = new MIRBaseType();
            t.setName("String");
            model.addType(t);
        }
        return t;
    }
    
    /**
     * Delegates to getType, so the type name callers pass does not change the result.
     */
    private static MIRBaseType getDefType(MIRDiModel model, String typeName) {
        MIRBaseType t = null;
        t = getType("", model);
        return t;
    }
    
    /**
     * Holds only the name and type name of a field, so dataset schema fields and script fields can
     * feed createClassifier as one list type.
     */
    private static class SchemaFieldAdapter {
        String name;
        String typeName;

        SchemaFieldAdapter(SchemaField sf) {
            this.name = sf.getName();
            this.typeName = sf.getDataTypeName();
        }
        
        SchemaFieldAdapter(ScriptField sf) {
            this.name = sf.getName();
            this.typeName = sf.getTypeName();
        }
        
        public String getName() {
            return name;  
        }
        
        public String getTypeName() {
            return typeName;
        }
    }
    
    /**
     * Adds one attribute per field, with positions numbered from 1 so that by-position matching in
     * connectDataset can index them; the third field gets position 3. The attribute class follows
     * the classifier's kind; for any other classifier the loop stops and the classifier comes back
     * without features.
     */
    private static <T extends MIRClassifier> T createClassifier(T classifier, List<SchemaFieldAdapter> sfl, MIRDiModel model) {
        for (int i = 0; i < sfl.size(); i++) {
            SchemaFieldAdapter n = sfl.get(i);
            MIRFeature f = null; 
            if (classifier.isInstanceOf((short) 254)) {
                f = new MIRConnectionDataAttribute();
            }
            else if (classifier.isInstanceOf((short) 256)) {
                f = new MIRTransformationDataAttribute();
            }
            else {
                break;
            }
            
            f.setName(n.getName());
            // Attributes passing this check also get the field name as physical name.
            if (f.isInstanceOf((short) 261) ) {
                f.setPhysicalName(n.getName());
            }

            MIRBaseType type = getDefType(model, n.getTypeName());
            
            f.setPosition((short)(i+1));
            f.addType(type);
            classifier.addFeature(f);
        }
        return classifier;
    }
    
    /**
     * Turns a pipeline's activities into steps of the content's model, then links them by their
     * declared dependencies. Always returns true; properties of another class leave an empty
     * executable model.
     */
    private boolean importPipeline(BasicEntity entity, MIRDiDesignContent content) {
        MBI_ADF.STATUS_IMPORTING_PIPELINE.log(entity.getEntityId());
        
        MIRDiModel model = (MIRDiModel)content.getModel();
        content.setExecutable(true);
        
        BasicEntityProperties entityProperties = entity.getProperties();
        if (entityProperties instanceof PipelineProperties) {
            PipelineProperties pipelineProperties = (PipelineProperties)entityProperties;
            
            // process all activities
            Map<String, MIRStepElement> map = new HashMap<>();
            
            for (PipelineActivity pipelineActivity : pipelineProperties.getActivities()) {
                MBI_ADF.STATUS_IMPORTING_PIPELINE_ACTIVITY.log(pipelineActivity.getName(), pipelineActivity.getType());
                MIRStepElement activity = null;
                
                ActivityType activityType = pipelineActivity.getType();
                if (activityType == ActivityType.EXECUTE_DATAFLOW) {
                    DataflowActivityTypeProperties df = (DataflowActivityTypeProperties)pipelineActivity.getTypeProperties();
                    
                    BasicEntity.EntityId id = new EntityId(entity.getEntityId());
                    id.setNameByType(df.getReferenceName(), EntityType.DATAFLOWS);

                    BasicEntity dataFlowEntity = repository.getEntity(id);
                    // With an embed level other than BUILTIN or NO, the dataflow is imported
                    // afresh and its objects are moved into this pipeline's model, with no
                    // separate content, and the activity falls through to a generic step.
                    // Otherwise the dataflow is imported or reused through processEntity and
                    // linked as supplier content by a call transformation.
                    if (importOptions.getEmbedLevel() != ImportOptions.EmbedLvl.BUILTIN
                            && importOptions.getEmbedLevel() != ImportOptions.EmbedLvl.NO) {
                        copyModel((MIRDiModel)importEntity(dataFlowEntity).getModel(), model);
                    }
                    else {
                        MIRDiDesignContent dataFlowContent = processEntity(dataFlowEntity);
                        
                        MIRCallTransformation ct = new MIRCallTransformation();
                        ct.setName(pipelineActivity.getName());
                        ct.setNativeType(activityType.toString());
                        MIRDiEmbedding ee = new MIRDiEmbedding();
                        ee.setName(ct.getName());
                        ee.addSupplierDiDesignContent(dataFlowContent);
                        ee.addClientDiDesignContent(content);
                        activity = ct;
                    }
                }
                else if (activityType == ActivityType.COPY) {
                    activity = importCopyActivity(entity, pipelineActivity, model);
                } 
                else if (activityType == ActivityType.EXECUTE_PIPELINE) {
                    PipelineExecutionActivityTypeProperties df 
                            = (PipelineExecutionActivityTypeProperties)pipelineActivity.getTypeProperties();
                    BasicEntity.EntityId id = new EntityId(entity.getEntityId());
                    id.setNameByType(df.getReferenceName(), EntityType.PIPELINES);
                    
                    BasicEntity pipeLineEntity = repository.getEntity(id);
                    // A referenced pipeline that cannot be found leaves activity null, so it also
                    // becomes a generic step.
                    MIRDiDesignContent pipelineContent = pipeLineEntity != null ? processEntity(pipeLineEntity) : null;
                    
                    if (pipelineContent != null) {
                        MIREmbeddedCallStep pds = new MIREmbeddedCallStep();
                        activity = pds;
                        activity.setName(pipelineActivity.getName());
                        activity.setNativeType(activityType.toString());
                        MIRDiEmbedding ee = new MIRDiEmbedding();
                        ee.setName(activity.getName());
                        ee.addSupplierDiDesignContent(pipelineContent);
                        ee.addClientDiDesignContent(content);
                    }
                }
                
                if (activity == null) {
                    // other activities become generic steps
                    MIRGenericStep gs = new MIRGenericStep();
                    activity = gs;
                    activity.setName(pipelineActivity.getName());
                }
                if (activity != null) {
                    // Steps passing the first check go in as activity steps; transformations go in
                    // only when they have no parent yet.
                    if (activity.isInstanceOf((short) 297)) {
                        model.addActivityStep((MIRActivityStep)activity);
                    }
                    else if (activity.isInstanceOf((short) 79) && activity.getParent() == null) {
                       model.addTransformation((MIRTransformation)activity);
                    }
                    // keyed by activity name, which the dependencies refer to
                    map.put(pipelineActivity.getName(), activity);
                }
            }
            
            // resolve all dependencies between activities
            for (PipelineActivity pipelineActivity : pipelineProperties.getActivities()) {
                // Dependencies are resolved in a second pass, so an activity can depend on one
                // listed after it; for B depending on A, a step reference makes A the predecessor
                // and B the successor.
                for (DependsOn dependsOn : pipelineActivity.getDependencies()) {
                    MIRStepElement dependentActivity = map.get(dependsOn.getActivity());
                    MIRStepElement activity = map.get(pipelineActivity.getName());
                    MIRStepReference sr = new MIRStepReference();
                    sr.addPredecessorStepElement(dependentActivity);
                    sr.addSuccessorStepElement(activity);
                }
            }
        }
        return true;
    }

    
    /**
     * Turns a copy activity into a reader for its first input dataset and a writer for its first
     * output dataset, and returns the reader as the step that stands for the activity during
     * dependency resolution.
     */
    private MIRStepElement importCopyActivity(BasicEntity parentEntity, PipelineActivity pipelineActivity, MIRDiModel model) {
        PipelineActivity.DatasetReference inputDataset = pipelineActivity.getInputs().get(0);
        
        BasicEntity.EntityId id = new EntityId(parentEntity.getEntityId());
        id.setNameByType(inputDataset.getReferenceName(), EntityType.DATASETS);
        BasicEntity inputDataSetEntity = repository.getEntity(id);
        
        MIRReaderTransformation rt = createReader("[" + pipelineActivity.getName() + "] source", inputDataSetEntity, model);
        rt.getOutputTransformationDataSet().setName("output");
        rt.setNativeType(pipelineActivity.getType().getTypeText());
        
        // create writer transformation from activity output
        PipelineActivity.DatasetReference outputDataset = pipelineActivity.getOutputs().get(0);
        // The same id object is reused, now renamed to the output dataset.
        id.setNameByType(outputDataset.getReferenceName(), EntityType.DATASETS);
        BasicEntity outputDataSetEntity = repository.getEntity(id);
         
        MIRWriterTransformation wt = new MIRWriterTransformation();
        wt.setName("[" + pipelineActivity.getName() + "] sink");
        wt.setNativeType(pipelineActivity.getType().getTypeText());
         
        model.addTransformation(wt);
        
        MIRTransformationDataSet inputDataset_ = rt.getOutputTransformationDataSet();
        // use the schema of the sink dataset definition if there is one,
        // otherwise copy the reader output dataset
        
        MIRConnectionDataSet o = null;
        MIRTransformationDataSet ids = null;
        List<SchemaField> schema = ((DatasetProperties)outputDataSetEntity.getProperties()).getSchema();
        if (schema != null && schema.size() > 0) {
            o = createClassifier(new MIRConnectionDataSet(), 
                    schema.stream().map(sf -> new SchemaFieldAdapter(sf)).collect(Collectors.toList()), model);
        }
        else {
            o = copy(inputDataset_, new MIRConnectionDataSet());
        }
        o.setName("output");
        wt.addConnectionDataSet(o);
        
        ids = copy(inputDataset_);
        ids.setName("input");
        wt.addInputTransformationDataSet(ids);
        
        // Model-level map from the reader's output to the writer's input.
        MIRClassifierMap cse = connectDataset(inputDataset_, ids, null);
        model.addClassifierMap(cse);
        
        CopyActivityTypeProperties ctp = (CopyActivityTypeProperties)pipelineActivity.getTypeProperties();
        
        MIRClassifierMap m = new MIRClassifierMap();
        m.addDestinationClassifier(o);
        m.addSourceClassifier(ids);
        
        
        // add feature maps
        Translator translator = ctp.getTranslator();
        // With a translator, each sink column takes the input column named by a mapping whose
        // target matches it and has a source name, so a mapping from CustId to customer_id feeds
        // customer_id from CustId. Sink columns with no matching mapping get no map; without a
        // translator, columns are matched by name.
        if (translator != null) {
            for (MIRFeature f : o.getFeatures()) {
                String fn = translator.getMappings().stream()
                        .filter(fm -> f.getName().equals(fm.getTargetName()) && fm.getSourceName() != null)
                        .map(fm -> fm.getSourceName())
                        .findAny()
                        .orElse(null);
                
                if (fn != null) {
                    MIRFeature fi = ids.getFeature(fn);
                    if (fi != null) {
                        MIRFeatureMap fm = new MIRFeatureMap();
                        fm.addSourceFeature(fi);
                        fm.addDestinationFeature(f);
                        m.addFeatureMap(fm);
                    }
                }
            }
        }
        else {
            connectDataset(ids, o, m);
        }
        
        wt.addClassifierMap(m);
        
        DatasetConnection dc = new DatasetConnection(outputDataSetEntity, model);
        MIRStoreConnection sc = dc.createStoreConnection();
        wt.setConnectionName(sc.getName());
        wt.setUserDefinedQuery(dc.isUserDefinedQuery());
        wt.setDescription(sc.getNativeType());
        m.setOperation(dc.getOperation());
        if (dc.getFlatFileDescriptor() != null) {
            wt.addFlatFileDescriptor(dc.getFlatFileDescriptor());
        }
        
        return rt;
    }
    
    /**
     * Moves transformations, store connections, types and classifier maps from one model into
     * another, detaching each from its old model first. Each loop walks a copy of the source
     * collection because detaching changes it; transformations and store connections are added
     * through the unique-name variants.
     */
    private void copyModel(MIRDiModel from, MIRDiModel to) {
        
        for (MIRTransformation transformation : new HashSet<MIRTransformation>(from.getTransformations())) {
            transformation.setName(transformation.getName());
            transformation.removeDiModel();
            
            to.addTransformationUniqueName(transformation);
        }
        
        for (MIRStoreConnection storeConnection : new HashSet<MIRStoreConnection>(from.getStoreConnections())) {
            storeConnection.removeModel();
            to.addStoreConnectionUniqueName(storeConnection);
        }
        
        for (MIRType t : new HashSet<MIRType>(from.getTypes())) {
            t.removeModel();
            t.addModel(to);
        }
        
        for (MIRClassifierMap cm : new HashSet<MIRClassifierMap>(from.getClassifierMaps())) {
            cm.removeDiModel();
            cm.addDiModel(to);
        }
    }
    
    private MIRDiDesignContent createContent(BasicEntity entity) {
        MIRDiDesignContent content = new MIRDiDesignContent();
 
        MIRDiModel model = this.createModel(entity);
        content.addModel(model);
        
        return content;
    }
    
    /**
     * Builds fresh content for a pipeline or dataflow and returns it, or null for other types or a
     * failed import. It does not register the content: processEntity does that, while the
     * embedding path in importPipeline keeps only the model.
     */
    private MIRDiDesignContent importEntity(BasicEntity entity) {
        
        MIRDiDesignContent content = createContent(entity);
        
        boolean success = false;

        EntityType type = entity.getEntityId().getEntityType();
        switch (type) {
            case PIPELINES:
                success = importPipeline(entity, content);
                break;
            case DATAFLOWS:
                success = importDataflow(entity, content);
                break;
            default:
                break;
        }
        content = !success ? null : content;
        
        return content;
    }
    
    /**
     * Stamps the content with the entity's name, its eTag as model key and its native type, then
     * DirectoryStructureHelper places it.
     */
    private MIRDiDesignContent addContent(BasicEntity entity, MIRDiDesignContent content) {
        content.setName(entity.getName());
        content.setModelKey(entity.geteTag());
        content.setNativeType(entity.getEntityId().getEntityType().getTypeText());
        DirectoryStructureHelper.addContent(content, entity);
        
        return content;
    }
    
    /**
     * creation of empty MIR design model with the origin profile id defined by the entity type
     */
    private MIRDiModel createModel(BasicEntity entity) {
        
        MIRDiModel model = new MIRDiModel();
        MIRADFImportBridge.createMetadataOriginGeneric(model);
        model.setName(entity.getName());
        model.setNativeType(entity.getEntityId().getEntityType().getTypeText());
        model.setNativeId(entity.getEntityId().getNativeId());
       
               
        // Entity types other than pipelines and dataflows keep the profile set by
        // createMetadataOriginGeneric.
        switch (entity.getEntityId().getEntityType()) {
            case PIPELINES:
                    model.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__PIPELINE);
                break;
            case DATAFLOWS:
                    model.getMetadataOrigin().setProfileId(ProfileIds.MICROSOFT_AZURE_DATA_FACTORY__DATAFLOW);
                break;
            default:
                break;
        }
 
        
        return model;
    }
   
}
