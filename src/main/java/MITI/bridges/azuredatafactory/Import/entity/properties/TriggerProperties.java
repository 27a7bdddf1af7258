/*
 * Binds a trigger's properties as the list of pipelines it references; each one is flattened from
 * a nested "pipelineReference" object into a reference name and a type.
 */
package MITI.bridges.azuredatafactory.Import.entity.properties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TriggerProperties extends BasicEntityProperties {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineRef {
        String referenceName;
        String type;

        @JsonProperty("pipelineReference")
        void setReference(Map<String,Object> pipelineRef) {
            // Both "referenceName" and "type" must be present in the reference, or toString throws
            // and the read fails.
            referenceName = pipelineRef.get("referenceName").toString();
            type = pipelineRef.get("type").toString();
        }
    }


    @JsonProperty("pipelines")
    List<PipelineRef> pipelinesRefs = new ArrayList<>();

    public List<PipelineRef> getPipelines() { return pipelinesRefs; }
}
