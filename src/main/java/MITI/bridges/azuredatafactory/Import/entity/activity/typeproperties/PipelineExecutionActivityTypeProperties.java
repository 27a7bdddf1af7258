/*
 * Jackson fills this from an activity's type properties, keeping only the "pipeline" object's
 * reference name.
 */
package MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class PipelineExecutionActivityTypeProperties extends BasicActivityTypeProperties {
	/**
	 * Stays null when the JSON has no "pipeline" key.
	 */
	String referenceName;

	public String getReferenceName() {
		return referenceName;
	}
	/**
	 * The "pipeline" object must carry "referenceName", or toString throws.
	 */
	@JsonProperty(value="pipeline")
	void setPipelineReference(Map<String,Object> reference) {
		referenceName = reference.get("referenceName").toString();
	}
}
