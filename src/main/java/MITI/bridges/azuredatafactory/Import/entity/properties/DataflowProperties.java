/*
 * Binds a data flow's properties: its type, its script text and its sources, sinks and
 * transformations, each read as a named Transformation. Each Transformation's nested "dataset"
 * reference is flattened into a reference name and a type.
 */
package MITI.bridges.azuredatafactory.Import.entity.properties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataflowProperties extends BasicEntityProperties {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Transformation {
        @JsonProperty("name")
        String name;

        String datasetReferenceName;
        String datasetType;

        /**
         * Runs only when "dataset" is present, so a step without one keeps a null name and type;
         * when it is present, both "referenceName" and "type" must exist or toString throws.
         */
        @JsonProperty("dataset")
        void setDatasetReference(Map<String,Object> datasetRef) {
            datasetReferenceName = datasetRef.get("referenceName").toString();
            datasetType = datasetRef.get("type").toString();
        }

        public String getName() { return name; }
        public String getDatasetReferenceName() { return datasetReferenceName; }
        public String getDatasetType() { return datasetType; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TypeProperties {
        /**
         * The three lists start empty, so an absent key yields an empty list rather than null.
         */
        @JsonProperty("sources")
        List<Transformation> sources = new ArrayList<>();

        @JsonProperty("sinks")
        List<Transformation> sinks = new ArrayList<>();

        @JsonProperty("transformations")
        List<Transformation> transformations = new ArrayList<>();

        @JsonProperty("script")
        String script;

        public List<Transformation> getSources() { return sources; }
        public List<Transformation> getSinks() { return sinks; }
        public List<Transformation> getTransformations() { return transformations; }
        public String getScript() { return script; }
    }

    @JsonProperty("type")
    String type;

    @JsonProperty("typeProperties")
    TypeProperties typeProperties;

    public String getType() { return type; }
    public TypeProperties getTypeProperties() { return typeProperties; }
}
