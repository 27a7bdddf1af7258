/*
 * Binds a pipeline's properties: its activities and its parameters. Each activity carries a name,
 * a type, dependencies, input and output dataset references and typeProperties. The activity's
 * "type" text is turned into an ActivityType only when getType is called, and the same text picks
 * the typeProperties subclass through Jackson's external type id. Parameters arrive as an object
 * keyed by name, and setParameters turns each entry into a Parameter.
 */
package MITI.bridges.azuredatafactory.Import.entity.properties;

import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.BasicActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.CopyActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.DataflowActivityTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties.PipelineExecutionActivityTypeProperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PipelineProperties extends BasicEntityProperties {

    // Parameters
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Parameter {
        String name;
        String type;
        String defaultValue;

        public String getName() { return name; }
        public String getType() { return type; }
        public String getDefaultValue() { return defaultValue; }
    }

    // Activities
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DependsOn {
        @JsonProperty("activity")
        String activity;

        /**
         * Each entry is a condition name string; an absent key leaves the list empty.
         */
        @JsonProperty("dependencyConditions")
        List<String> conditions = new ArrayList<>();

        public String getActivity() { return activity; }
        public List<String> getConditions() { return conditions; }
    }

    public enum ActivityType {
        EXECUTE_DATAFLOW("ExecuteDataFlow"),
        COPY("Copy"),
        EXECUTE_PIPELINE("ExecutePipeline");

        private String type;

        /**
         * Filled in the static block because enum constants are constructed before static fields
         * are initialized, so the constructor cannot add itself to this map.
         */
        private static final Map<String, ActivityType> lookup = new HashMap<>();

        static {
            for (ActivityType d : ActivityType.values())
                lookup.put(d.getTypeText(), d);
        }

        /**
         * Matches the type text exactly and is case-sensitive, so "Copy" gives COPY; any other
         * text, or null, gives null.
         */
        public static ActivityType get(String typeText) { return lookup.get(typeText); }

        ActivityType(String type) {
            this.type = type;
        }

        public String getTypeText() { return type; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineActivity {
        @JsonProperty("name")
        String name;

        @JsonProperty("type")
        String type;

        public String getName() { return name; }
        /**
         * Resolves on each call, so an unlisted activity type still deserializes and only appears
         * here as null.
         */
        public ActivityType getType() { return ActivityType.get(type); }

        @JsonProperty("dependsOn")
        List<DependsOn> dependencies = new ArrayList<>();

        public List<DependsOn> getDependencies() { return dependencies; }

        // IO
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DatasetReference {
            @JsonProperty("referenceName")
            String referenceName;

            @JsonProperty("type")
            String typeText;

            public String getReferenceName() { return referenceName; }
            public String getTypeText() { return typeText; }
        }

        /**
         * The lists start empty, so an activity without inputs or outputs yields empty lists, not
         * null.
         */
        @JsonProperty("inputs")
        List<DatasetReference> inputs = new ArrayList<>();
        public List<DatasetReference> getInputs() { return inputs; }

        @JsonProperty("outputs")
        List<DatasetReference> outputs = new ArrayList<>();
        public List<DatasetReference> getOutputs() { return outputs; }

        // type properties
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property="type", defaultImpl=BasicActivityTypeProperties.class, visible=true)
        @JsonSubTypes({
                @JsonSubTypes.Type(value = DataflowActivityTypeProperties.class, name = "ExecuteDataFlow"),
                @JsonSubTypes.Type(value = CopyActivityTypeProperties.class, name = "Copy"),
                @JsonSubTypes.Type(value = PipelineExecutionActivityTypeProperties.class, name = "ExecutePipeline"),
        })
        @JsonProperty("typeProperties")
        BasicActivityTypeProperties properties;

        public BasicActivityTypeProperties getTypeProperties() { return properties; }
    }

    @JsonProperty("activities")
    List<PipelineActivity> activities = new ArrayList<>();
    public List<PipelineActivity> getActivities() { return activities; }

    // Parameters
    List<Parameter> parameters = new ArrayList<>();
    public List<Parameter> getParameters() { return parameters; }

    /**
     * {"p1":{"type":"String","defaultValue":"x"},"p2":{"type":"Int"}} gives p1 with default "x"
     * and p2 with a null default; entries are appended after any parameters already in the list.
     */
    @JsonProperty("parameters")
    public void setParameters(Map<String,Object> pars) {
        for (Map.Entry<String,Object> pp : pars.entrySet()) {
            Parameter param = new Parameter();
            param.name = pp.getKey();

            // A value that is not an object still yields a parameter, holding only its name, with
            // a null type and default.
            if (pp.getValue() instanceof Map) {
                Map<String,Object> parMap = (Map)pp.getValue();

                // An object without "type" makes toString throw, and the read fails.
                param.type = parMap.get("type").toString();
                // a parameter may be declared without a default value
                Object defaultValue = parMap.get("defaultValue");
                // A non-string default is kept as its toString text, so the number 5 becomes "5".
                param.defaultValue = defaultValue != null ? defaultValue.toString() : null;
            }

            parameters.add(param);
        }
    }

}
