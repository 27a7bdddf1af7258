/*
 * Reads an ARM template from JSON, taking the factoryName parameter's default value and parsing
 * the resources list into BasicEntity objects.
 */
package MITI.bridges.azuredatafactory.Import.entity.arm;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArmTemplate {
	/**
	 * factoryName stays null when the parameter is absent or is not a JSON object.
	 */
	@JsonProperty("parameters")
	void setParameters(Map<String,Object> params) {
		Object factoryParams = params.get("factoryName");
		if (factoryParams != null && factoryParams instanceof Map) {
				factoryName = (String)((Map<String,Object>)factoryParams).get("defaultValue");
		}
	}

	public String factoryName;
	@JsonProperty("resources")
	public List<BasicEntity> resource = new ArrayList<>();
}
