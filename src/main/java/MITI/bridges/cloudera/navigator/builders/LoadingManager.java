/*
 * Drives the import. It fetches entities from the api, loads their lineage graph and splits the
 * lineage nodes into typed groups that the builders read, optionally narrowing operations through
 * an operation query filter, and then builds one model per operation plus optional physical
 * models. In BOTH direction it builds every grouped operation directly. Otherwise it walks the
 * relation graph from each fetched entity, following data flow (only in the configured direction),
 * parent-child and logical-physical relations, and builds each operation node it reaches. A
 * builder is chosen per source type; valid models are saved to the xmi manager, while invalid or
 * failing ones are deleted.
 */
package MITI.bridges.cloudera.navigator.builders;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.atlas.GenericUtils;
import MITI.bridges.cloudera.navigator.MIRClouderaNavigatorImport;
import MITI.bridges.cloudera.navigator.api.ClouderaAPI;
import MITI.messages.MIRApacheAtlas.MBI_ATLAS;
import MITI.messages.MIRClouderaNavigator.CLDR_NR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class LoadingManager
{
    protected DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity = null;
    private JSONArray entities = new JSONArray();
    private MIRMixManager xmi;
    private MIRDirectoryStructureModel directory;
    private ClouderaAPI api ;
    // groups        
    JSONArray operations = new JSONArray();
    JSONArray operation_executions = new JSONArray();
    JSONArray filtered_op_executions = new JSONArray();
    JSONArray subOperations = new JSONArray();
    JSONArray fields = new JSONArray();
    JSONArray tables = new JSONArray();
    JSONArray hdfs = new JSONArray();
    JSONArray lineageNodes;
    
    
    /**
     * Integer ids of lineage nodes already placed in a group; it makes each node land in at most
     * one group and lives as long as this manager.
     */
    private HashSet<Integer> processedIds= new HashSet<Integer>();
    private int lastLoadedEntitiesCount = 0;
    private AbstractBuilder currentBuilder;
    protected DesignTreeProcessor.GuiderFileConnectionGranularity guiderFileConnectionGranularity = null;
         
    private boolean loadPhysicals;
    private MIRClouderaNavigatorImport.LineageDirection lineageDirection;
    public LoadingManager( ClouderaAPI api,MIRDirectoryStructureModel directory, MIRMixManager xmi
            ,DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity,DesignTreeProcessor.GuiderFileConnectionGranularity guiderFileConnectionGranularity, MIRClouderaNavigatorImport.LineageDirection lineageDirection, boolean loadPhysicals) throws MIRException
    {        
        this.api = api;
        this.directory = directory;
        this.xmi = xmi;
        this.guiderConnectionGranularity = guiderConnectionGranularity;
        this.guiderFileConnectionGranularity = guiderFileConnectionGranularity;
        this.loadPhysicals = loadPhysicals;
        this.lineageDirection = lineageDirection;
    }
    
    int stageCounter = 0;
    private List<String> filteredOpsIds = null;
    /**
     * Returns false when the api yields no entities or no lineage, and true after building. The
     * order of steps matters: the groups and the filter must be ready before build, and purgeData
     * runs last.
     */
    public boolean process() throws MIRException
    {
        this.lastLoadedEntitiesCount = 0 ;
        this.entities = this.api.getEntities();                
        if(this.entities == null || this.entities.isEmpty()){
            return false;
        }
        List identities = this.api.extractIdentities(this.entities);
        // Counts the identities of the fetched entities, not the lineage nodes or the built
        // operations.
        this.lastLoadedEntitiesCount  += identities.size();
        this.lineageNodes =  this.api.getLineage(identities) ;
        
        if(this.lineageNodes == null || this.lineageNodes.isEmpty()){
            return false;
        }
          // group json objects  =============================================
        this.operations = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.OPERATION);
        this.operation_executions = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.OPERATION_EXECUTION);
        this.subOperations = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.SUB_OPERATION);
        this.fields = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.FIELD);
        this.tables = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.TABLE);
        JSONArray views = filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.VIEW);
        // Views are appended to tables so that builders and buildPhysicals treat them as tables.
        safeAddAll(tables, views);
        
        ArrayList lineageOpIdentities = this.api.extractIdentities(this.operations);

            // get operations executions
        
            if(this.api.getOpQueryFilter() != null && !"".equals(this.api.getOpQueryFilter())){
                // When an operation query filter is set, the instance-of relations of the lineage
                // operations yield execution ids, and the executions returned for them are mapped
                // back to their template operation ids. Those ids become filteredOpsIds; with no
                // filter it stays null and no operation is excluded.
                JSONArray relations = this.api.getInstanceOfRelations(lineageOpIdentities);
                ArrayList ids = this.api.extractUniqueEntityIdsFromRelations(relations, ClouderaAPI.RelationKeys.list(ClouderaAPI.RelationKeys.INSTANCES));
                JSONArray operationsExecutions = this.api.getOperationsExecutions(ids);
                ArrayList filteredIds = this.api.extractIdentities(operationsExecutions);
                this.filteredOpsIds = this.api.extractRelatedEntityIdsRelations(relations, ClouderaAPI.RelationKeys.INSTANCES, ClouderaAPI.RelationKeys.TEMPLATE , filteredIds);
            }
                // Directories and files are collected into the hdfs group.
                safeAddAll(this.hdfs, this.filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.DIRECTORY));
                safeAddAll(this.hdfs, this.filterNodesByType(this.lineageNodes, AbstractBuilder.EntityType.FILE));                            

        // Gets the number of operations whose models were saved; after logging it, only the
        // fetched entities are cleared.
        int builded = this.build();
        MBI_ATLAS.ST_IMPORTED_TOTALLY.log( builded + " operations." );
                this.purgeData();
        return true;
    }
    
    /**
     * A null on either side makes this a no-op instead of failing.
     */
    private void safeAddAll(JSONArray a, JSONArray b){
        if(a != null && b != null){
            a.addAll(b);
        }
    }
    @SuppressWarnings("unchecked")
    protected JSONArray filterNodesByType(final JSONArray nodes, final AbstractBuilder.EntityType type) {
        return filterNodesByKey(nodes, type.toString(), "type");
    }

    @SuppressWarnings("unchecked")
    protected JSONArray filterNodesByKey(final JSONArray nodes, final String value, final String key) {
        final JSONArray result = new JSONArray();
        if(nodes == null || value == null || key == null){
            return result;
        }
        for (Iterator<JSONObject> it = nodes.iterator(); it.hasNext();) {
            final JSONObject jsonObject = it.next();
            final JSONObject entity = (JSONObject) jsonObject.get("entity");
            Number i = Integer.valueOf((String)jsonObject.get("id"));
            String subject = (String) entity.get(key);
            if (value.toString().equals(subject) && !this.processedIds.contains(i)) {
                result.add(jsonObject);
                this.processedIds.add((Integer) i);
            }
        }
        return result;
    }
    
    public int getLastLoadedEntitiesCount(){
        return this.lastLoadedEntitiesCount;
    }

    /**
     * Returns the number of operations built and saved; physical models, when enabled, are built
     * afterwards and not counted.
     */
    private int build() throws MIRException
    {
        int operationsCount = 0;
        if(this.entities == null)
        {
            return 0;
        }
        if(MIRClouderaNavigatorImport.LineageDirection.BOTH.equals(this.lineageDirection)){
            operationsCount += buildBothDirections();
        } else {
            for (Iterator<JSONObject> it = this.entities.iterator(); it.hasNext();) {
                final JSONObject jsonObject = it.next();
                // Each fetched entity is located among the lineage nodes by matching its identity
                // against the node id, and the graph walk starts from it.
                final String nodeId = GenericUtils.toStringOrDefault(jsonObject.get("identity"), "undefined");
                final JSONObject node = this.api.getEntityById( nodeId , "id", this.lineageNodes);
                operationsCount += this.buildNextNodeInDirection(node);
            }            
        }
          
        //create optional simple phisical model
        if(this.loadPhysicals){
            buildPhysicals();
        }
        return operationsCount;
    }

    /**
     * Expands one node in both directions of the graph. Outgoing relations are always followed for
     * parent-child and logical-physical, and for data flow only when downstream. Then every
     * lineage node is scanned for relations pointing at this node, following data flow only when
     * upstream. For example, going downstream from a table with data flow to operation O, O's own
     * neighbours are expanded first and then O is built.
     */
    private int buildNextNodeInDirection(final JSONObject node) {
        String nodeId = (String) node.get("id");
        int operationsCount= 0;
        if(MIRClouderaNavigatorImport.LineageDirection.DOWNSTREAM.isEqual(this.lineageDirection.toString())){
         // find all expected dependencies starting from entity 
            // downstream
            operationsCount  += processRelations(node ,ClouderaAPI.RelationTypes.DATA_FLOW);
        }
        operationsCount += processRelations(node, ClouderaAPI.RelationTypes.PARENT_CHILD);
        operationsCount += processRelations(node, ClouderaAPI.RelationTypes.LOGICAL_PHYSICAL);
        
        for (Iterator<JSONObject> it = this.lineageNodes.iterator(); it.hasNext();) {
            final JSONObject nextRelation = it.next();
            if(MIRClouderaNavigatorImport.LineageDirection.UPSTREAM.isEqual(this.lineageDirection.toString())){
                // upstream
                operationsCount += processIfRelatedNode(nextRelation, ClouderaAPI.RelationTypes.DATA_FLOW , nodeId);
            }
            operationsCount += processIfRelatedNode(nextRelation, ClouderaAPI.RelationTypes.LOGICAL_PHYSICAL , nodeId);
            operationsCount += processIfRelatedNode(nextRelation, ClouderaAPI.RelationTypes.PARENT_CHILD , nodeId);
        }
        return operationsCount;
    }
  
    /**
     * Skips the graph walk: every grouped operation that passes the filter and is not from YARN is
     * built with a builder chosen for its source type. Each successful build adds one to the
     * count.
     */
    private int buildBothDirections(){
        int operationsCount= 0;
         for (Iterator<JSONObject> it = operations.iterator(); it.hasNext();) {
                final JSONObject jsonObject = it.next();
                final JSONObject entity = (JSONObject) jsonObject.get("entity");
                final String operationName = GenericUtils.toStringOrDefault(entity.get("originalName"), "undefined");
                final String entityId = GenericUtils.toStringOrDefault(entity.get("identity"), "undefined");
                final String sourceType = GenericUtils.toStringOrDefault(entity.get("sourceType"), "undefined");
                
                if(this.filteredOpsIds != null && (!this.filteredOpsIds.contains(entityId)))
                {
                    continue;
                }
                if(AbstractBuilder.SourceType.YARN.isEqual(sourceType)){
                    continue;
                }        
                currentBuilder = createBuilder(sourceType);                
                if(processNode(jsonObject, operationName)){
                    ++ operationsCount;
                }
            }
         return operationsCount;
    }
    
    /**
     * A fresh LogicalPhysicalBuilder is created for each table or view, and the results do not
     * affect the operation count.
     */
    private void buildPhysicals()
    {            
        for (Iterator<JSONObject> it = this.tables.iterator(); it.hasNext();) {

            JSONObject tableNode = it.next();
            final String tableName = GenericUtils.toStringOrDefault(((JSONObject)tableNode.get("entity")).get("originalName"), "undefined");
            this.currentBuilder = new LogicalPhysicalBuilder(this.api, this.directory, this.xmi, this);
            this.processNode(tableNode, tableName);
        }
    }
        
    /**
     * Pig and Sqoop sources get their own builders; any other source type, including "undefined",
     * uses CommonBuilder.
     */
    private AbstractBuilder createBuilder(final String sourceType) {
        AbstractBuilder currentBuilder = new CommonBuilder(this.api, this.directory, this.xmi, this);
        if(AbstractBuilder.SourceType.PIG.isEqual(sourceType)){
            currentBuilder = new PigBuilder(this.api, this.directory, this.xmi, this);
        }  
        if(AbstractBuilder.SourceType.SQOOP.isEqual(sourceType)){
            currentBuilder = new SqoopBuilder(this.api, this.directory, this.xmi, this);
        }  
        return currentBuilder;
    }
    
        /**
         * Ids already expanded by processRelation; marking an id before recursing stops cycles in
         * the lineage graph, so each node is expanded and built at most once per manager.
         */
        HashSet<String> alreadyProcessedNodesIds = new HashSet();
    /**
     * Expands the node's neighbours depth-first and then builds the node itself. The build happens
     * only when the node is an operation that is not from YARN and passes filteredOpsIds. A null
     * or already seen id contributes 0.
     */
    private int processRelation(String relationId) {

        if(relationId == null){
            return 0;
        }
        if(alreadyProcessedNodesIds.contains(relationId) )
        {
            return 0;
        } else {
            alreadyProcessedNodesIds.add(relationId);
        }
        int operationsCount =0;
        final JSONObject relationNode = this.api.getEntityById( relationId , "id", this.lineageNodes);
         // build dependency
        operationsCount += this.buildNextNodeInDirection(relationNode);

        // build application:
        if(this.filteredOpsIds != null && (!this.filteredOpsIds.contains(relationId)))
        {
            return operationsCount;
        }
        final JSONObject entity = (JSONObject) relationNode.get("entity");
        final String name = GenericUtils.toStringOrDefault(entity.get("originalName"), "undefined");
        final String sourceType = GenericUtils.toStringOrDefault(entity.get("sourceType"), "undefined");
        final String type = GenericUtils.toStringOrDefault(entity.get("type"), "undefined");

        if(!AbstractBuilder.EntityType.OPERATION.isEqual(type)){
            return operationsCount;
        }
        if(AbstractBuilder.SourceType.YARN.isEqual(sourceType)){
            return operationsCount;
        }
        
        currentBuilder = createBuilder(sourceType);                
        if(processNode(relationNode, name)){
            ++ operationsCount;
        }
        return operationsCount;
    }

    /**
     * Sums the operations built from every relation of the given type on node; a node with no such
     * relations contributes 0.
     */
    private int processRelations(final JSONObject node, ClouderaAPI.RelationTypes relationType) {
        int operationsCount =0;
        ArrayList<String> relations;
        relations = this.api.getNodeRelations(node,relationType);
        if(relations == null){
            return 0;
        }
        for (Iterator<String> i = relations.iterator(); i.hasNext();) {
            String nextRelation = i.next();
            operationsCount += processRelation(nextRelation);  
        }
        
        return operationsCount;
    }

    /**
     * Works in reverse from processRelations: node is processed only when its own relations of
     * this type contain relatedNodeId, which is how incoming edges are found.
     */
    private int processIfRelatedNode(final JSONObject node, ClouderaAPI.RelationTypes relationtype, String relatedNodeId) {
        int operationsCount =0;
        ArrayList<String> relations = this.api.getNodeRelations(node,relationtype);        
        if(relations == null){
            return 0;
        }
        if(relations.contains(relatedNodeId)){
            operationsCount += processRelation((String) node.get("id"));
        }
        return operationsCount;
    }
    
    
    
    /**
     * Builds with currentBuilder, which callers must set just before. An invalid model has its
     * content deleted and counts as not built. Any exception is logged, its model is removed, and
     * false is returned.
     */
    private boolean processNode(final JSONObject jsonObject, final String operationName) {
        MIRDiModel resultModel = null;
        try{
            resultModel = this.currentBuilder.buildOperation(jsonObject);
            if( !GenericUtils.validateModel(resultModel) ){
                try{
                    // Errors while deleting an invalid model's content are ignored so that the
                    // false result still comes back.
                    resultModel.getContent().delete();   
                } catch (Throwable e){}                                
                return false;
            } 
            GenericUtils.saveModel(resultModel, this.xmi);
        }
        catch(Exception e)
        {            
            processOperationBuildingFail(resultModel,operationName,e);                
            return false;
        }
        return true;
    }

    /**
     * Logs the operation name and the exception, then deletes the partial model's content and the
     * model itself when they exist.
     */
    void processOperationBuildingFail(MIRDiModel resultModel, final String operationName, Exception e) {
        CLDR_NR.ERR_PROCESS_BUILDING.log(operationName);
        BLIB.DBG_DEBUG.log((Throwable)e, e.getMessage());
        if(resultModel != null)
        {     
            if(resultModel.getContent() != null){
                resultModel.getContent().delete();
            }
            resultModel.delete();
        }
    }
    
    public AbstractBuilder getCurrentBuilder() {
        return currentBuilder;
    }

    /**
     * Only the fetched entities are cleared; the node groups and filteredOpsIds remain set.
     */
    private void purgeData() {
        clearIfExists(this.entities);
    }

    /**
     * Clear JSONArray if it is not null
     * @param array
     */
    private void clearIfExists(JSONArray array) {
            if(array != null){
               array.clear();
            }
    }
}
