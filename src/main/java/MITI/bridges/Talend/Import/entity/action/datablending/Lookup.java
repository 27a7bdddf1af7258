/*
 * Turns a lookup step of a data preparation into query-model objects. The JSON-bound parameter
 * block names a lookup dataset, a pair of join columns and the columns to bring in. During
 * conversion, the dataset's metadata is fetched through the shared import client. A new query
 * table is built with one column per dataset column and added as an input of the query. If the
 * context knows the original join column, a join feature maps both columns with an equality
 * expression; each selected column is then added to the target table, registered in the context
 * and mapped from the lookup table column with the same name.
 */
package MITI.bridges.Talend.Import.entity.action.datablending;

import MITI.bridges.Talend.Import.MIRTalendDataPreparationImport;
import MITI.bridges.Talend.Import.PreparationImport;
import MITI.bridges.Talend.Import.entity.Column;
import MITI.bridges.Talend.Import.entity.IDatasetMetadata;
import MITI.bridges.Talend.Import.entity.action.ActionParameters;
import MITI.bridges.Talend.Import.entity.action.BaseAction;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

/**
 * <p>Action representation.</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lookup extends BaseAction {
    /**
     * Filled from the "parameters" JSON object; returned by getParameters and read throughout the
     * conversion.
     */
    @JsonProperty("parameters")
    LookupParameters  params;


    public static class LookupParameters extends ActionParameters {
        @JsonProperty("filter")
        String filter;
        @JsonProperty("lookup_ds_id")
        String lookupDatasetId;

        @JsonProperty("lookup_join_on")
        String lookupJoinOnId;
        @JsonProperty("lookup_join_on_name")
        String lookupJoinOnName;

        @JsonProperty("lookup_ds_name")
        String lookupDataSetName;

        /**
         * Starts as an empty list, so when the JSON omits the key, the selected-column loop simply
         * runs zero times.
         */
        @JsonProperty("lookup_selected_cols")
        List<LookupColumn> lookupColumns = new ArrayList<>();

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LookupColumn {
            @JsonProperty("id")
            String id;
            @JsonProperty("name")
            String name;

        }
    }

    public static final String LOOKUP = "Lookup";

    @Override
    public ActionParameters getParameters() {
        return params;
    }

    @Override
    protected void convertToDataSetInternal(MIRSqlQuery query, PreparationImport.Context context) {

        MIRQueryTable table = generateTargetTable(query);

        // The metadata supplies both the lookup table's columns and the lookups by id for the
        // selected columns.
        IDatasetMetadata datasetMetadata = MIRTalendDataPreparationImport.client.getDatasetMetadata(params.lookupDatasetId);
        // With no metadata the conversion cannot build the lookup table, so it stops with an
        // exception naming the dataset id.
        if (datasetMetadata == null) {
            throw new InvalidParameterException("can not find " + params.lookupDatasetId + " dataset");
        }

        MIRClassifierMap destinationOfClassifierMap = table.getDestinationOfClassifierMap();

        //TODO: make Package
        MIRDiModel diModel = query.getDiModel();

        MIRQueryTable lookupTable = new MIRQueryTable();

        // The new table is owned by the package named "" under the "Talend" store connection.
        diModel.getStoreConnection("Talend").getConnectionPackage("").addClassifier(lookupTable);

        lookupTable.setName(datasetMetadata.getName());
        lookupTable.setNativeType(LOOKUP);

        query.addInputTransformationDataSet(lookupTable);

        {
            //Lookup columns
            short position = 0;
            // Positions follow the metadata's column order, so the third column gets position 2.
            for (Column column : datasetMetadata.getColumns()) {
                MIRQueryColumn queryColumn = new MIRQueryColumn();
                queryColumn.setName(column.getName());
                queryColumn.setPosition(position++);

                MIRType type = PreparationImport.importType(query.getDiModel(), column.getType(), 0, 0, null);
                // When the type cannot be imported, the column is still added, just without a
                // type.
                if (type != null) {
                    queryColumn.addType(type);
                }
                lookupTable.addFeature(queryColumn);
            }
        }

        //get original join column
        MIRFeature column = context.getColumn(params.column_id);

        // If the context does not know column_id, no join is built, but the lookup table is still
        // added as a source below.
        if(column != null){
            MIRQueryJoin join = new MIRQueryJoin();
            join.setName("JOIN");

            MIRFeatureMap map = new MIRFeatureMap();
            map.addDestinationFeature(join);
            table.getDestinationOfClassifierMap()
                    .addFeatureMap(map);

            MIRQueryTable classifier = (MIRQueryTable)column.getClassifier();
            // For a source table customers, column id, lookup table countries and join name code,
            // this gives "customers"."id" = "countries"."code".
            map.setOperation(String.format("\"%s\".\"%s\" = \"%s\".\"%s\"",
                    classifier.getName(), column.getName(), lookupTable.getName(), params.lookupJoinOnName));
            map.addSourceFeature(column);


            // Checked first so the source table is not listed twice as a source of the target.
            if(!destinationOfClassifierMap.containsSourceClassifier(column.getClassifier())) {
                destinationOfClassifierMap.addSourceClassifier(column.getClassifier());
            }

            //find new column id. Should be the equal of lookup_join_on
            for (MIRFeature feature : lookupTable.getFeatures()) {
                // Every lookup column whose name matches is added; if none matches, the map keeps
                // only the original column as its source.
                if(feature.getName().equals(params.lookupJoinOnName)) {
                    map.addSourceFeature(feature);
                }
            }

            join.addLeftQueryTable(classifier);
            join.addRightQueryTable(lookupTable);

            join.setJoinType((byte) 0);

            table.addFeature(join);
        }
        table.getDestinationOfClassifierMap().addSourceClassifier(lookupTable);

        //now add all lookupColumns
        for (int i = 0; i < params.lookupColumns.size(); i++) {
            // Ids that the metadata cannot resolve are skipped without a warning.
            Column lookupColumn = datasetMetadata.getColumn(params.lookupColumns.get(i).id);
            if(lookupColumn == null) {
                continue;
            }

            MIRQueryColumn newColumn = new MIRQueryColumn();
            newColumn.setName(lookupColumn.getName());

            MIRType type = PreparationImport.importType(query.getDiModel(), lookupColumn.getType(),0,0,null);
            if (type != null) {
                newColumn.addType(type);
            }

            table.addFeature(newColumn);

            //Register new column in context
            context.addNewColumn(newColumn);

            MIRFeatureMap map = new MIRFeatureMap();
            //find the matching lookup table column by name
            for (MIRFeature feature : lookupTable.getFeatures()) {
                // Matching is by name only, so duplicate column names would add more than one
                // source.
                if(feature.getName().equals(lookupColumn.getName())) {
                    map.addSourceFeature(feature);
                }
            }
            map.addDestinationFeature(newColumn);

            //map into transformation table
            table.getDestinationOfClassifierMap()
                    .addFeatureMap(map);
        }
    }
}
