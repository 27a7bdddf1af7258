/*
 * Holds a copy activity's type properties as Jackson reads them, keeping only the translator. Each
 * mapping's source and sink objects pass through setters that keep just their name and type as
 * strings, so callers read four flat fields per column.
 */
package MITI.bridges.azuredatafactory.Import.entity.activity.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
		 * A missing "name" or "type" key leaves the matching field null.
		 */
		@JsonProperty("source")
		void setSource(Map<String,Object> source) {
			// Objects.toString turns a non-string value, such as a number, into its text, and a
			// missing key into null.
			sourceName = Objects.toString(source.get("name"), null);
			sourceType = Objects.toString(source.get("type"), null);
		}
		@JsonProperty("sink")
		void setSink(Map<String,Object> sink) {
			targetName = Objects.toString(sink.get("name"), null);
			targetType = Objects.toString(sink.get("type"), null);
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
	/**
	 * Stays null when the activity has no "translator" key.
	 */
	@JsonProperty("translator")
	Translator translator;
	public Translator getTranslator() {
		return translator;
	}
}
