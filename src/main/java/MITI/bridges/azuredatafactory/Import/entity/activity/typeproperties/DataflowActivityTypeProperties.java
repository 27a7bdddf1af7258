/*
 * Jackson fills this from an activity's type properties, reading the "dataflow" object through a
 * setter.
 */
package MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Holds only the name of the data flow the activity runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowActivityTypeProperties extends BasicActivityTypeProperties {
	String referenceName;
	public String getReferenceName() {
		return referenceName;
	}
	@JsonProperty("dataflow")
	void setDataflowReference(Map<String,Object> reference) {
		 // The object must carry "referenceName", and a non-string value is stored as its toString
		 // text.
		 referenceName = reference.get("referenceName").toString();
	}
}
