/*
 * Models one Data Factory resource that Jackson reads from JSON, with a name, eTag, type, raw id
 * and a properties object whose class follows the type. Setting the id also parses it into an
 * EntityId. The EntityId splits a resource path into a resource group, a factory and, below a
 * factory, one typed entity name, and rebuilds a shorter native id from those parts. EntityType
 * maps each path segment, such as "pipelines", to a constant and supplies the segment list for
 * EntityId's pattern.
 */
package MITI.bridges.azuredatafactory.Import.entity;

import MITI.bridges.azuredatafactory.Import.entity.properties.BasicEntityProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DataflowProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.DatasetProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.PipelineProperties;
import MITI.bridges.azuredatafactory.Import.entity.properties.TriggerProperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicEntity {
	public static class EntityId {

		/**
		 * Matches ids that end at the factory name, such as "x/resourceGroups/rg1/factories/adf1".
		 */
		private static String factoryRegexText = "(?:.*)resourceGroups/(.+)/factories/(.+)\\z";
		private static String fullRegexText;
		static {
			String typesText = String.join("|", EntityType.getTypesText());
			// The type alternation is built from every EntityType text, including resourceGroups
			// and factories; the last group takes the rest of the text after the type segment.
			fullRegexText = "(?:.*)resourceGroups/(.+)/factories/(.+)/(" + typesText + ")/(.+)\\z";
		}

		/**
		 * Holds the name for each segment found: three entries for a full id, two for a factory
		 * id.
		 */
		Map<EntityType, String> parts = new HashMap<>();
		/**
		 * FACTORIES for a factory id; null when the text matched neither pattern, in which case
		 * parts also stays empty.
		 */
		EntityType type;

		/**
		 * Copies the map, so later setNameByType calls on the copy leave the source id unchanged.
		 */
		public EntityId(EntityId id) {
			this.type = id.type;
			this.parts = new HashMap<>(id.parts);
		}
		public EntityId(String text) {

			// Remove a factory id part if exists.

			text = text.replace("providers/Microsoft.DataFactory/", "");

			// For example, "x/resourceGroups/rg1/factories/adf1/pipelines/p1" gives rg1, adf1,
			// type PIPELINES and name p1, and the text before resourceGroups is discarded.
			if (text.matches(fullRegexText)) {
				Matcher m = Pattern.compile(fullRegexText).matcher(text);
				m.matches();
				parts.put(EntityType.RESOURCE_GROUPS, m.group(1));
				parts.put(EntityType.FACTORIES, m.group(2));
				type = EntityType.get(m.group(3));
				parts.put(type, m.group(4));
			}

			else if (text.matches(factoryRegexText)) {
				Matcher m = Pattern.compile(factoryRegexText).matcher(text);
				m.matches();
				parts.put(EntityType.RESOURCE_GROUPS, m.group(1));
				parts.put(EntityType.FACTORIES, m.group(2));
				type = EntityType.FACTORIES;

			}
		}
		/**
		 * Rebuilds the id from the stored parts only, so the example above yields
		 * "resourceGroups/rg1/factories/adf1/pipelines/p1"; a factory id leaves off the type and
		 * name.
		 */
		public String getNativeId() {
			String nativeId = "";
			nativeId = String.format("%s/%s/%s/%s",EntityType.RESOURCE_GROUPS.getTypeText(),getResourceGroupName(),EntityType.FACTORIES.getTypeText(),getFactoryName());
			if (type != EntityType.FACTORIES) { nativeId += String.format("/%s/%s", type.getTypeText(),getNameByType(type));}
			return nativeId;
		}
		public EntityType getEntityType() {
			return type;
		}
		/**
		 * Ids naming a factory or an entity below a factory pass.
		 */
		public static boolean isValid(String text) {
			// Tests the text as given, without first removing the provider segment.
			return text.matches(factoryRegexText) || text.matches(fullRegexText);
		}
		public String getResourceGroupName() {
			return getNameByType(EntityType.RESOURCE_GROUPS);
		}
		public String getFactoryName() {
			return getNameByType(EntityType.FACTORIES);
		}
		private String getNameByType(EntityType type) {
			return parts.get(type);
		}
		/**
		 * For a resource group or factory, overwrites that part and returns the name stored under
		 * the id's own type, read before the write. For any other type, moves the id to that type:
		 * it removes and returns the old entity name (null for a factory id) and stores the new
		 * name. For example, on pipelines/p1, ("df1", DATAFLOWS) returns "p1", and the native id
		 * then ends "/dataflows/df1".
		 */
		public String setNameByType(String name,EntityType type) {
			String replacedPartName = null;
			if (type == EntityType.RESOURCE_GROUPS || type == EntityType.FACTORIES) {
				replacedPartName = parts.get(this.type);
			} else {
				replacedPartName = this.type != EntityType.FACTORIES ? parts.remove(this.type) : null;
				this.type = type;
			}
			parts.put(type, name);
			
			return replacedPartName;
		
		}

		public String getName() {
			return parts.get(type);
		}

		@Override
		public String toString() {
			return getNativeId();
		}
		
		/**
		 * Hash and equality use the native id, so ids that differ only before resourceGroups or in
		 * the provider segment are equal.
		 */
		@Override
		public int hashCode() {
			return getNativeId().hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof EntityId) {
				return this.getNativeId().equals(((EntityId)obj).getNativeId());
			}

			return false;
		}
		
	}

	public static enum EntityType {

		RESOURCE_GROUPS("resourceGroups"),
		FACTORIES("factories"),
		TRIGGER("triggers"),
		PIPELINES("pipelines"),
		DATAFLOWS("dataflows"),
		DATASETS("datasets"),
		LINKED_SERVICES("linkedservices");
		
		/**
		 * Keys are the exact segment texts, so lookups are case-sensitive.
		 */
		static final Map<String, EntityType> lookup = new HashMap<String, EntityType>();
		static {
		     for(EntityType type : EntityType.values()) {
		          lookup.put(type.getTypeText(), type);
		     }
		}
		public static EntityType get(String typeName)
		{
			// Returns null for text that is not a segment text.
			return lookup.get(typeName);   
		}
		private String type;
		EntityType(String type) {
			this.type = type;
		}
		public String getTypeText() {
			return type;
		}
		/**
		 * Returns the lookup map's key view, not a copy.
		 */
		public static final Set<String> getTypesText() {
			return lookup.keySet();
		}
	}
	/**
	 * Holds the entities Jackson reads from a JSON "value" array.
	 */
	public static class EntityList<T extends BasicEntity> {
		@JsonProperty("value")
		public List<T> list = new ArrayList<>();
	}
	
	/**
	 * Jackson calls this for the "id" property, which keeps the raw text and its parsed form set
	 * together.
	 */
	@JsonSetter("id")
	public void setTheId(String id) {
		this.id = id;
		eId = new EntityId(id);
		
	}

	public static final EntityType[] browseableEntityTypes = new EntityType[] {EntityType.PIPELINES};
	@JsonProperty("name")
	String name;
	@JsonProperty("eTag")
	String eTag;
	
	EntityId eId;
	String id;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public String geteTag() {
		return eTag;
	}
	public EntityId getEntityId() {
		return eId;
	}

	@JsonProperty("type")
	String type;
	/**
	 * Jackson picks the properties subtype from this entity's sibling "type" value, and any value
	 * not listed falls back to BasicEntityProperties; visible keeps that value in the type field
	 * as well.
	 */
	@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type", defaultImpl=BasicEntityProperties.class, visible = true)
	@JsonSubTypes({
	@JsonSubTypes.Type(value = DatasetProperties.class, name = "Microsoft.DataFactory/factories/datasets"),
	@JsonSubTypes.Type(value = DataflowProperties.class, name = "Microsoft.DataFactory/factories/dataflows"),
	@JsonSubTypes.Type(value = PipelineProperties.class, name = "Microsoft.DataFactory/factories/pipelines"),
	@JsonSubTypes.Type(value = TriggerProperties.class, name = "Microsoft.DataFactory/factories/triggers"),
	})

	BasicEntityProperties properties = new BasicEntityProperties();

	public String getType() {
		return type;
	}

	public BasicEntityProperties getProperties() {
		return properties;
	}
	/**
	 * Uses the raw id text, unlike EntityId, which compares rebuilt native ids.
	 */
	@Override
	public int hashCode() {
		return id.hashCode();
	}
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof BasicEntity) {
			return ((BasicEntity)(obj)).id.equals(id);
		}
		
		return false;
	}
	@Override
	public String toString() {
		return eId.toString();
	}

}
