package MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CopyActivityTypeProperties extends BasicActivityTypeProperties {
	/**
	 * One column mapping of a copy translator, flattened from its source and sink objects.
	 */
	public static class CopyMapping {
		
		String sourceName;
		String sourceType;
		String targetName;
		String targetType;
		/**
		 * Both "name" and "type" must be present; toString on a missing key throws.
		 */
		@JsonProperty("source")
		void setSource(Map<String,Object> source) {
			sourceName = source.get("name").toString();
			sourceType = source.get("type").toString();
		}
		@JsonProperty("sink")
		void setSink(Map<String,Object> sink) {
			targetName = sink.get("name").toString();
			targetType = sink.get("type").toString();
		}
		public String getSourceName() {
			return sourceName;
		}
		public String getSourceType() {
			return sourceType;
		}
		public String getTargetName() {
			return targetName;
		}
		public String getTargetType() {
			return targetType;
		}
	}
	public static class Translator {
		@JsonProperty("type")
		String type;
		@JsonProperty("mappings")
		List<CopyMapping> mappings = new ArrayList<>();
		public String getType() {
			return type;
		}
		public List<CopyMapping> getMappings() {
			return mappings;
		}
	}
	@JsonProperty("translator")
	Translator translator;
	public Translator getTranslator() {
		return translator;
	}
}
