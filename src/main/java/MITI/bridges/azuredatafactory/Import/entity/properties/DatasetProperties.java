/*
 * Binds a dataset's properties: its type text, the linked service reference flattened into a name
 * and a type, the column schema and the typeProperties object. The "type" key does two jobs: it
 * fills typeText and, through Jackson's external type id, picks the typeProperties subclass. The
 * schema is read by SchemaDeserializer, which accepts either a list of name/type objects or an
 * object whose "properties" map has column names as keys and type objects as values.
 */
package MITI.bridges.azuredatafactory.Import.entity.properties;

import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.AzureSqlTable;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.BasicDatasetTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.BasicFileDatasetTypeProperties;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.DelimitedText;
import MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties.Parquet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasetProperties extends BasicEntityProperties {

    private String linkedServiceReferenceName;
    private String linkedServiceType;

    @JsonProperty("type")
    private String typeText;

    /**
     * Reads the linked service reference. "referenceName" and "type" must both be present.
     */
    @JsonProperty("linkedServiceName")
    void setLinkedServiceReference(Map<String,Object> datasetRef) {
        linkedServiceReferenceName = datasetRef.get("referenceName").toString();
        linkedServiceType = datasetRef.get("type").toString();
    }

    // load structure
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SchemaField {
        @JsonProperty("name")
        String name;

        @JsonProperty("type")
        String dataTypeName;

        public String getName() {
            return name;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }
    }

    public static class SchemaDeserializer extends StdDeserializer<List<SchemaField>> {

        public SchemaDeserializer() {
            this(null);
        }

        protected SchemaDeserializer(Class<?> vc) {
            super(vc);
        }

        @Override
        public List<SchemaField> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            List<SchemaField> fields = new ArrayList<>();
            // Reads the whole schema value as a tree so that its shape can be tested before
            // binding.
            JsonNode node = jp.getCodec().readTree(jp);

            if (node.isArray()) {
                // Binds the list with a new ObjectMapper, so the settings of the mapper doing the
                // outer read do not apply here.
                fields = new ObjectMapper().readValue(node.toString(), new TypeReference<List<SchemaField>>(){});
            } else if (node.isObject()) {
                // Object form: {"properties":{"id":{"type":"integer"}}} gives one field with name
                // "id" and data type name "integer"; an object without "properties" gives an empty
                // list.
                JsonNode properties = node.get("properties");
                if (properties != null) {
                    Iterator<Map.Entry<String,JsonNode>> schemaNodes = properties.fields();
                    while (schemaNodes.hasNext()) {
                        Map.Entry<String,JsonNode> schemaNode = schemaNodes.next();

                        SchemaField field = new SchemaField();
                        field.name = schemaNode.getKey();
                        JsonNode fieldNode = schemaNode.getValue();
                        // Each property value needs a "type" key; without one, get returns null
                        // and asText throws.
                        field.dataTypeName = fieldNode.get("type").asText();

                        fields.add(field);
                    }
                }
            }

            // Any other shape, such as a plain string or a number, falls through and returns the
            // empty list.
            return fields;
        }
    }

    @JsonProperty("schema")
    @JsonDeserialize(using = SchemaDeserializer.class)
    List<SchemaField> schema = new ArrayList<>();

    public String getLinkedServiceReferenceName() { return linkedServiceReferenceName; }
    public String getLinkedServiceType() { return linkedServiceType; }

    public List<SchemaField> getSchema() { return schema; }

    /**
     * A dataset type not listed below binds to BasicDatasetTypeProperties and keeps none of its
     * typeProperties; Json binds to the file base class and keeps only the location.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property="type", defaultImpl=BasicDatasetTypeProperties.class, visible=true)
    @JsonSubTypes({
            @JsonSubTypes.Type(value = DelimitedText.class, name = "DelimitedText"),
            @JsonSubTypes.Type(value = AzureSqlTable.class, name = "AzureSqlTable"),
            @JsonSubTypes.Type(value = Parquet.class, name = "Parquet"),
            @JsonSubTypes.Type(value = BasicFileDatasetTypeProperties.class, name = "Json"),
    })
    @JsonProperty("typeProperties")
    BasicDatasetTypeProperties properties;

    public BasicDatasetTypeProperties getProperties() { return properties; }

    public String getTypeText() {
        return typeText;
    }
}
