/*
 * Reads an OpenAPI or Swagger JSON document with Jackson and builds a store model from it. The
 * info, host and basePath entries set the model's names, description and comment. Tags,
 * operations, parameter lists and response lists become nested design packages and classes, and
 * schema definitions become classes under a Models package. importModel is the single public entry
 * point, and the order inside processStream matters: definitions are registered in the shared
 * objects map before paths are read, so $ref values in parameters and responses resolve to class
 * types, and root consumes/produces lists are recorded before operations fall back to them.
 * Attribute types are built recursively by createAttributeType as class, array or derived scalar
 * types.
 */
package MITI.bridges.OpenApi.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROpenApi.MBI_API;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * JSON Metadata Loader
 **/
public class JsonMetadataLoader
{
    /**
     * Native type labels stamped on the packages, classes and attributes created below, so each
     * element records which part of the document it came from: the definitions package, tag and
     * operation packages, parameter and response list classes, and their members.
     */
    private static final String NATIVE_TYPE_DEFINITIONS = "Definitions";
    private static final String NATIVE_TYPE_TAG = "Tag";
    private static final String NATIVE_TYPE_OPERATION = "Operation";
    private static final String NATIVE_TYPE_PARAMETERS = "Parameters";
    private static final String NATIVE_TYPE_PARAMETER = "Parameter";
    private static final String NATIVE_TYPE_RESPONSES = "Responses";
    private static final String NATIVE_TYPE_RESPONSE = "Response";
    private static final String NATIVE_TYPE_PROPERTY = "Property";

    /**
     * Names of the two user-defined property types that collect MIME types; the root-level
     * consumes/produces lists and the per-operation lists use the same names, so both fill the
     * same value list.
     */
    private static final String PARAMETER_CONTENT_TYPE = "Parameter content type";
    private static final String RESPONSE_CONTENT_TYPE = "Response content type";

    /**
     * Store model under construction; replaced by a fresh one on each importModel call and used by
     * almost every helper, so the helpers only work while importModel is running.
     */
    private MIRStoreModel model = null;
    private MIRLogger log;
    /**
     * Parsed document tree, set by processStream and read by importModelProperties and
     * importObjects, which expect it to be non-null.
     */
    private JsonNode rootNode;
    /**
     * Maps OpenAPI format and type names to data type names in createAttributeType; null until
     * importModel creates it, so no attribute type can be built before that.
     */
    private MIRDataTypeConverter dataTypeConverter;
    /**
     * Definition classes keyed by definition name, which is the last segment of a $ref; filled by
     * importObjects, looked up by createClassType and cleared by cleanup after each import.
     */
    private TreeMap<String, MIRClass> objects;

    /**
     * Constructor.
     *
     * @param log The Logger
     */
    public JsonMetadataLoader(MIRLogger log)
    {
        this.log = log;

        rootNode = null;
        objects = new TreeMap<>();
        dataTypeConverter = null;
    }

    /**
     * Import Metadata Model from the JSON file
     *
     * @param file JSON file
     * @param metadataOrigin Metadata Origin Object
     *
     * @return Metadata Model
     *
     * @throws MIRException In case of problems.
     */
    public MIRStoreModel importModel(File file, MIRMetadataOrigin metadataOrigin) throws MIRException
    {
        // Each call starts a new model, and the converter and data store are set before parsing
        // because createAttributeType and createType depend on them while the document is
        // processed.
        model = new MIRStoreModel();
        MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion("OPEN API", 2, 0, 0);
        dataTypeConverter = new MIRDataTypeConverter(dataStoreVersion);
        MIRDataTypeLib.setDataStore(model, dataTypeConverter.getTargetDataStore());

        // Types are factorized only after the whole document has produced its derived types; the
        // metadata origin is attached afterwards.
        processStream(file);
        MIRTypeLib.factorizeTypes(model);
        setMetadataOrigin(metadataOrigin, file);

        // The logical name is empty only when info has no title, because importModelProperties
        // passes an empty fallback name to setLogicalAndPhysicalNames.
        if (model.getName().isEmpty())
        {
            // Apply the name of the file as a default name.
            model.setName(file.getName());
        }

        // Fills the modification time only when nothing set it earlier, taking it from the input
        // file.
        if (model.getModificationTime().get() == null)
        {
            MIRBridgeLib.setModelModificationTime(model, new File[]{file});
        }

        // Clears the definition map, so a later import with the same loader does not resolve $ref
        // values against classes of this model.
        cleanup();

        return model;
    }

    /**
     * Import Metadata Model from the JSON file
     *
     * @param file JSON file
     *
     * @throws MIRException In case of problems.
     */
    private void processStream(File file) throws MIRException
    {
        // The same mapper parses the file and also creates the merged parameter arrays below.
        ObjectMapper objectMapper = new ObjectMapper();

        try
        {
            MBI_API.PARSING_FILE.log(log);

            // Jackson read and syntax failures surface as IOException and are rethrown as
            // MIRException with the original cause; nothing is imported in that case.
            rootNode = objectMapper.readTree(file);
        }
        catch (IOException e)
        {
            throw new MIRException(MBI_API.JSON_ERROR.getMessage(e.toString()), e);
        }

        // Model name, description and base URL come first, from info, host and basePath.
        importModelProperties();

        // Tags
        JsonNode tagsNode = rootNode.get("tags");

        // Declared tags are created before operations, so a tag's package takes its title and
        // description from the tag node. Operations naming the same tag later reuse that package,
        // because the lookup is by physical name.
        if (tagsNode != null)
        {
            Iterator<JsonNode> iterator = tagsNode.elements();
            while (iterator.hasNext() == true)
            {
                JsonNode tagNode = iterator.next();
                String tagName = getValue(tagNode, "name");

                MIRDesignPackage designPackage = getDesignPackage(tagNode, tagName, model);
                designPackage.setNativeType(NATIVE_TYPE_TAG);
            }
        }

        // Consumes
        JsonNode consumesNode = rootNode.get("consumes");
        // Root-level consumes and produces values are recorded before any operation is read, so
        // operations without their own list can fall back to them.
        if (consumesNode != null)
        {
            importMIMETypes(consumesNode, PARAMETER_CONTENT_TYPE);
        }

        // Produces
        JsonNode producesNode = rootNode.get("produces");
        
        if (producesNode != null)
        {
            importMIMETypes(producesNode, RESPONSE_CONTENT_TYPE);
        }

        // definitions/components/schemas
        importObjects();

        // Paths
        JsonNode pathsNode = rootNode.get("paths");
        
        // Paths are processed after importObjects, so every $ref to a definition already has a
        // class in objects; each key under a path is the HTTP method, e.g. get.
        if (pathsNode != null)
        {
            Iterator<String> paths = pathsNode.fieldNames();
            while (paths.hasNext() == true)
            {
                String pathName = paths.next();
                JsonNode pathNode = pathsNode.get(pathName);
                Iterator<String> operations = pathNode.fieldNames();
                while (operations.hasNext() == true)
                {
                    String operationName = operations.next();
                    JsonNode operationNode = pathNode.get(operationName);

                    // Path-level keys such as summary, description, servers or shared parameters
                    // are not operations.
                    if (operationNode.isObject() == false)
                    {
                        continue;
                    }

                    // tags is an array and getValue returns its first entry, so an operation
                    // listed under several tags is placed only under the first; an operation with
                    // no tags goes to default.
                    String tag = getValue(operationNode, "tags");
                    if (tag.isEmpty() == true)
                    {
                        tag = "default";
                    }

                    // Create Tag
                    MIRDesignPackage tagPackage = getDesignPackage(null, tag, model);
                    tagPackage.setNativeType(NATIVE_TYPE_TAG);

                    // Create Operation
                    MIRDesignPackage operationPackage = getDesignPackage(operationNode, operationName + pathName, tagPackage);
                    // The operation package above is named method followed by path, e.g. get and
                    // /pets/{id} give get/pets/{id}. It is looked up among the tag package's
                    // children, so a repeated pair reuses it.
                    operationPackage.setNativeType(NATIVE_TYPE_OPERATION);

                    // Parameters
                    JsonNode parametersNode = operationNode.get("parameters");

                    // Path-level parameters apply to every operation unless the operation
                    // redefines one with the same name and location.
                    JsonNode sharedParametersNode = pathNode.get("parameters");
                    // Shared parameters go first in the merged array, followed by all operation
                    // parameters; a shared one is dropped when the operation has one with the same
                    // name and in. Example: path-level id in path, plus operation-level id in path
                    // and limit in query, gives the operation's id then limit. With no operation
                    // parameters, only the shared ones remain.
                    if ((sharedParametersNode != null) && (sharedParametersNode.isArray() == true))
                    {
                        ArrayNode mergedParametersNode = objectMapper.createArrayNode();
                        for (JsonNode sharedNode : sharedParametersNode)
                        {
                            if (isOverridden(sharedNode, parametersNode) == false)
                            {
                                mergedParametersNode.add(sharedNode);
                            }
                        }
                        if (parametersNode != null)
                        {
                            for (JsonNode parameterNode : parametersNode)
                            {
                                mergedParametersNode.add(parameterNode);
                            }
                        }
                        parametersNode = mergedParametersNode;
                    }
                    if (parametersNode != null)
                    {
                        // The list becomes one class named Parameters inside the operation
                        // package. Each parameter becomes an attribute whose position equals the
                        // feature count before it was added, so positions run 0, 1, 2 in document
                        // order.
                        MIRClass parametersClass = createClass(parametersNode, NATIVE_TYPE_PARAMETERS);
                        parametersClass.setNativeType(NATIVE_TYPE_PARAMETERS);
                        operationPackage.addNamespaceElementUniqueName(parametersClass);

                        {
                            boolean bodyParameter = false;
                            Iterator<JsonNode> iterator = parametersNode.elements();
                            while (iterator.hasNext() == true)
                            {
                                JsonNode parameterNode = iterator.next();
                                String parameterName = getValue(parameterNode, "name");

                                MIRAttribute attribute = createAttribute(parameterNode, parameterName);
                                attribute.setNativeType(NATIVE_TYPE_PARAMETER);
                                attribute.setPosition((short) parametersClass.getFeatureCount());
                                // The attribute joins the class before its type is built, because
                                // createClassType reads the attribute's classifier and that
                                // classifier's parent package to place local schema objects.
                                parametersClass.addFeature(attribute);

                                MIRType attributeType = createAttributeType(parameterNode, attribute);
                                attribute.addType(attributeType);

                                // Only Swagger-style parameters with in set to body set the flag;
                                // the content type value below is recorded only for such
                                // operations.
                                if ((bodyParameter == false) && (getValue(parameterNode, "in").equals("body") == true))
                                {
                                    bodyParameter = true;
                                }
                            }

                            if (bodyParameter == true)
                            {
                                // Add UDP to keep information about the consumes type
                                JsonNode consumesParametersNode = operationNode.get("consumes");
                                // The operation's first consumes value becomes this class's
                                // content type, and all its values are added to the shared list;
                                // if the first value is empty, nothing is recorded.
                                if (consumesParametersNode != null)
                                {
                                    Iterator<JsonNode> consumesIterator = consumesParametersNode.elements();
                                    String consumesValue = consumesIterator.hasNext() ? getValue(consumesIterator.next()) : "";
                                    if (consumesValue.isEmpty() == false)
                                    {
                                        // Import all values of the parameter node
                                        MIRPropertyType propertyType = importMIMETypes(consumesParametersNode, PARAMETER_CONTENT_TYPE);

                                        // Leaves an already set value alone, so the first value
                                        // applied to the class wins.
                                        if (MIRUdpLib.getPropertyValue(propertyType, parametersClass) == null)
                                        {
                                            // Apply first value of the parameter node as default value of the UDP
                                            MIRUdpLib.setPropertyValue(propertyType, consumesValue, parametersClass);
                                        }
                                    }
                                }
                                else
                                {
                                    // Without an operation-level consumes list, the property type
                                    // is only fetched and null-checked, not filled. Its values
                                    // come from the root-level consumes list, imported earlier
                                    // under the same name.
                                    MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 13, PARAMETER_CONTENT_TYPE, (byte) 0, "", "", "SQL_VARCHAR", false);
                                    if (propertyType != null)
                                    {
                                        // Apply first value of the property type as default value of the UDP
                                        if (propertyType.getTypeValueCount() > 0)
                                        {
                                            if (MIRUdpLib.getPropertyValue(propertyType, parametersClass) == null)
                                            {
                                                MIRUdpLib.setPropertyValue(propertyType, ((MIRTypeValue) propertyType.getTypeValueByPosition().get(0)).getValue(), parametersClass);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Responses
                    JsonNode responsesNode = operationNode.get("responses");
                    // Responses become a second class in the operation package, with one attribute
                    // per response key in document order, e.g. 200, 404 and default.
                    if (responsesNode != null)
                    {
                        // Create Responses
                        MIRClass responsesClass = createClass(parametersNode, NATIVE_TYPE_RESPONSES);
                        responsesClass.setNativeType(NATIVE_TYPE_RESPONSES);
                        operationPackage.addNamespaceElementUniqueName(responsesClass);

                        {
                            Iterator<String> iterator = responsesNode.fieldNames();
                            while (iterator.hasNext() == true)
                            {
                                String responseName = iterator.next();
                                JsonNode responseNode = responsesNode.get(responseName);

                                MIRAttribute attribute = createAttribute(responseNode, responseName);
                                attribute.setNativeType(NATIVE_TYPE_RESPONSE);
                                attribute.setPosition((short) responsesClass.getFeatureCount());
                                // The check uses the logical name, which a response title can set.
                                // If two responses share a title, the second one's physical name
                                // is replaced by that logical name and its logical name gets a
                                // Response_ prefix, e.g. OK becomes Response_OK.
                                if (responsesClass.getFeature(attribute.getName()) != null)
                                {
                                    // Feature Name already exists
                                    // Rename Feature name
                                    attribute.setPhysicalName(attribute.getName());
                                    attribute.setName("Response_" + attribute.getName());

                                    responsesClass.addFeatureUniqueName(attribute);
                                }
                                else
                                {
                                    responsesClass.addFeature(attribute);
                                }

                                // As with parameters, the type is built after the attribute has
                                // joined the class, since local schema objects are placed next to
                                // it.
                                MIRType attributeType = createAttributeType(responseNode, attribute);
                                attribute.addType(attributeType);
                            }
                        }

                        // Add UDP to keep information about the produces type
                        JsonNode producesParametersNode = operationNode.get("produces");
                        // Mirrors the consumes handling for parameters, but runs for every
                        // operation with responses, not only those with a body parameter.
                        if (producesParametersNode != null)
                        {
                            Iterator<JsonNode> producesIterator = producesParametersNode.elements();
                            String producesValue = producesIterator.hasNext() ? getValue(producesIterator.next()) : "";
                            if (producesValue.isEmpty() == false)
                            {
                                //  Import all values of the response node
                                MIRPropertyType propertyType = importMIMETypes(producesParametersNode, RESPONSE_CONTENT_TYPE);

                                if (MIRUdpLib.getPropertyValue(propertyType, responsesClass) == null)
                                {
                                    // Apply first value of the response node as default value of the UDP
                                    MIRUdpLib.setPropertyValue(propertyType, producesValue, responsesClass);
                                }
                            }
                        }
                        else
                        {
                            // Falls back to the values of the root-level produces list, which was
                            // imported under the same name.
                            MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 13, RESPONSE_CONTENT_TYPE, (byte) 0, "", "", "SQL_VARCHAR", false);
                            if (propertyType != null)
                            {
                                // Apply first value of the property type as default value of the UDP
                                if (propertyType.getTypeValueCount() > 0)
                                {
                                    if (MIRUdpLib.getPropertyValue(propertyType, responsesClass) == null)
                                    {
                                        MIRUdpLib.setPropertyValue(propertyType, ((MIRTypeValue) propertyType.getTypeValueByPosition().get(0)).getValue(), responsesClass);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Import Objects
     */
    private void importObjects()
    {
        // Swagger 2 keeps schemas under definitions and OpenAPI 3 under components.schemas; the
        // latter is read only when definitions is absent. With neither, no Models package is
        // created.
        JsonNode definitionsNode = rootNode.get("definitions");
        if (definitionsNode == null)
        {
            JsonNode componentsNode = rootNode.get("components");
            if (componentsNode != null)
            {
                definitionsNode = componentsNode.get("schemas");
            }
        }
        if (definitionsNode == null)
        {
            return;
        }

        // Works in two passes: every definition class is created and registered in objects first,
        // and members are imported afterwards, so a $ref to a definition that appears later in the
        // document still resolves. HashMap order decides which class is filled first, while
        // positions within a class follow property order.
        HashMap<MIRClass, JsonNode> classWithPropertiesList = new HashMap<MIRClass, JsonNode>();
        HashMap<MIRClass, JsonNode> classWithoutPropertiesList = new HashMap<MIRClass, JsonNode>();

        // All definition classes sit in one top-level package named Models. Each class is added to
        // it before its members are built, because createClassType needs that parent package for
        // local schema objects.
        MIRDesignPackage designPackage = getDesignPackage(definitionsNode, "Models", model);
        designPackage.setNativeType(NATIVE_TYPE_DEFINITIONS);

        Iterator<String> iterator = definitionsNode.fieldNames();
        while (iterator.hasNext() == true)
        {
            String objectName = iterator.next();
            JsonNode node = definitionsNode.get(objectName);

            MIRClass clazz = createClass(node, objectName);
            designPackage.addNamespaceElement(clazz);
            objects.put(objectName, clazz);

            // Schemas with properties get one attribute per property. Other schemas, such as an
            // array or a plain string, become a class with a single attribute that is named after
            // the class's physical name and carries the whole schema's type.
            JsonNode propertiesNode = node.get("properties");
            if (propertiesNode != null)
            {
                classWithPropertiesList.put(clazz, propertiesNode);
            }
            else
            {
                classWithoutPropertiesList.put(clazz, node);
            }
        }

        Set<Map.Entry<MIRClass, JsonNode>> set = classWithPropertiesList.entrySet();
        Iterator<Map.Entry<MIRClass, JsonNode>> iterator2 = set.iterator();
        while (iterator2.hasNext() == true)
        {
            Map.Entry<MIRClass, JsonNode> entry = iterator2.next();
            MIRClass object = entry.getKey();
            importProperties(entry.getValue(), object);
        }

        set = classWithoutPropertiesList.entrySet();
        iterator2 = set.iterator();
        while (iterator2.hasNext() == true)
        {
            Map.Entry<MIRClass, JsonNode> entry = iterator2.next();
            MIRClass object = entry.getKey();
            importProperty(entry.getValue(), MIRBridgeLib.getPhysicalName(object), object);
        }

        classWithPropertiesList.clear();
        classWithoutPropertiesList.clear();
    }

    /**
     * Import Model Properties
     */
    private void importModelProperties()
    {
        // The info title becomes the model name, with an empty physical name; summary and
        // description become the model description.
        JsonNode infoNode = rootNode.get("info");
        setLogicalAndPhysicalNames(infoNode, "", model);
        setDescription(infoNode, model);

        String baseUrl = "";
        String host = getValue(rootNode, "host");
        String basePath = getValue(rootNode, "basePath");
        // The base URL is host followed by basePath, or whichever one exists. For example, host
        // api-host and basePath /v2 give [ Base URL: api-host/v2 ]; with neither, no comment is
        // set.
        if ((host.isEmpty() == false) && (basePath.isEmpty() == false))
        {
            baseUrl = host + basePath;
        }
        else if (host.isEmpty() == false)
        {
            baseUrl = host;
        }
        else if (basePath.isEmpty() == false)
        {
            baseUrl = basePath;
        }
        if (baseUrl.isEmpty() == false)
        {
            model.setComment("[ Base URL: " + baseUrl + " ]");
        }
    }

    /**
     * Import Properties
     *
     * @param propertiesNode Properties root node.
     * @param objectClass Object Class
     */
    private void importProperties(JsonNode propertiesNode, MIRClass objectClass)
    {
        // Each property name becomes an attribute in document order, positioned after the features
        // already in the class.
        Iterator<String> iterator2 = propertiesNode.fieldNames();
        while (iterator2.hasNext() == true)
        {
            String propertyName = iterator2.next();
            importProperty(propertiesNode.get(propertyName), propertyName, objectClass);
        }
    }

    /**
     * Import Property
     *
     * @param node Property node.
     * @param propertyName Property name.
     * @param objectClass Object Class
     */
    private void importProperty(JsonNode node, String propertyName, MIRClass objectClass)
    {
        // Shared by definition classes and local schema objects; the attribute is added to the
        // class before its type is built, as in processStream.
        MIRAttribute attribute = createAttribute(node, propertyName);
        attribute.setNativeType(NATIVE_TYPE_PROPERTY);
        attribute.setPosition((short) objectClass.getFeatureCount());
        objectClass.addFeature(attribute);

        MIRType attributeType = createAttributeType(node, attribute);
        attribute.addType(attributeType);
    }

    /**
     * Import Additional Properties
     *
     * @param node Additional Properties node.
     * @param objectClass Object Class
     */
    private void importAdditionalProperties(JsonNode node, MIRClass objectClass)
    {
        /* "additionalProperties": {"type": "object"} */
        MIRAttribute key = createAttribute(null, "key");
        // A map-like schema becomes a key/value pair: the key always has a string type, and the
        // value takes its type from the additionalProperties schema, which may itself be a $ref or
        // an object. Neither attribute gets an explicit position.
        key.setNativeType(NATIVE_TYPE_PROPERTY);
        objectClass.addFeature(key);

        MIRType attributeType = createType("string", "SQL_VARCHAR", "string");
        key.addType(attributeType);

        MIRAttribute value = createAttribute(null, "value");
        value.setNativeType(NATIVE_TYPE_PROPERTY);
        objectClass.addFeature(value);

        attributeType = createAttributeType(node, value);
        value.addType(attributeType);
    }

    /**
     * Get Design Package
     *
     * @return Loaded or created design package.
     *
     * @param node The JSON Node.
     * @param packageName Name of Design Package.
     * @param model Store Model.
     */
    private MIRDesignPackage getDesignPackage(JsonNode node, String packageName, MIRStoreModel model)
    {
        // Looks up a top-level package by name in the loader's model and creates one only on a
        // miss, so repeated tag names and the default tag share one package. The node is used only
        // on creation, so the first caller's node decides title and description.
        MIRDesignPackage designPackage = this.model.getDesignPackage(packageName);

        if (designPackage == null)
        {
            // Create Design Package
            designPackage = createDesignPackage(node, packageName);
            this.model.addDesignPackageUniqueName(designPackage);
        }

        return designPackage;
    }

    /**
     * Get Design Package
     *
     * @return Loaded or created design package.
     *
     * @param node The JSON Node.
     * @param packageName Name of Design Package.
     * @param parentPackage The parent Design Package.
     */
    private MIRDesignPackage getDesignPackage(JsonNode node, String packageName, MIRDesignPackage parentPackage)
    {
        MIRDesignPackage designPackage = null;

        // Check for existing Sub Package
        Iterator iterator = parentPackage.getNamespaceElementIterator();
        // Linear search over the parent's direct children that matches only design packages, by
        // physical name. The first match is reused; otherwise a new package is built from the node
        // and added with a unique name.
        while (iterator.hasNext() == true)
        {
            MIRNamespaceElement namespaceElement = (MIRNamespaceElement) iterator.next();
            // Element type 9 is a design package
            if (namespaceElement.getElementType() == 9)
            {
                if (MIRBridgeLib.getPhysicalName(namespaceElement).equals(packageName) == true)
                {
                    // Found Sub Design Package
                    designPackage = (MIRDesignPackage) namespaceElement;
                    break;
                }
            }
        }

        if (designPackage == null)
        {
            // Create Design Package
            designPackage = createDesignPackage(node, packageName);
            parentPackage.addNamespaceElementUniqueName(designPackage);
        }

        return designPackage;
    }

    /**
     * Create Design Package
     *
     * @return Created design package.
     *
     * @param node The JSON Node.
     * @param packageName Name of Design Package.
     */
    private MIRDesignPackage createDesignPackage(JsonNode node, String packageName)
    {
        // The physical name is always packageName, and the logical name is the node's title if one
        // exists; a null node leaves the description unset.
        MIRDesignPackage designPackage = new MIRDesignPackage();
        setLogicalAndPhysicalNames(node, packageName, designPackage);
        setDescription(node, designPackage);
        return designPackage;
    }

    /**
     * Create Class
     *
     * @return Created class.
     *
     * @param node The JSON Node.
     * @param className Name of Class.
     */
    private MIRClass createClass(JsonNode node, String className)
    {
        // With a null node, as createLocalClass passes, the logical and physical names are both
        // className and no description is set.
        MIRClass clazz = new MIRClass();
        setLogicalAndPhysicalNames(node, className, clazz);
        setDescription(node, clazz);
        return clazz;
    }

    /**
     * Create Local Class
     *
     * @return Created class.
     *
     * @param node The JSON node.
     * @param className Name of Class.
     * @param parent Parent Object
     */
    private MIRClass createLocalClass(JsonNode node, String className, MIRDesignPackage parent)
    {
        MIRClass objectClass = null;

        // Local schema objects go into a Models sub-package of the classifier's parent package,
        // created on first use and then shared. That parent is an operation package for inline
        // parameter or response schemas, and the top-level Models package for inline members of
        // definitions.
        MIRDesignPackage designPackage = getDesignPackage(node, "Models", parent);
        if (designPackage != null)
        {
            // The class takes no title or description from the schema, only its members.
            // properties is used in preference to additionalProperties, and a schema with neither
            // yields an empty class.
            objectClass = createClass(null, className);
            if (objectClass != null)
            {
                designPackage.addNamespaceElement(objectClass);

                JsonNode propertysNode = node.get("properties");
                if (propertysNode != null)
                {
                    importProperties(propertysNode, objectClass);
                }
                else
                {
                    JsonNode importPropertysNode = node.get("additionalProperties");
                    if (importPropertysNode != null)
                    {
                        importAdditionalProperties(importPropertysNode, objectClass);
                    }
                }
            }
            else
            {
                designPackage.delete();
            }
        }

        return objectClass;
    }

    /**
     * Create Attribute
     *
     * @return Created attribute.
     *
     * @param node The JSON node.
     * @param attributeName Name of Attribute.
     */
    private MIRAttribute createAttribute(JsonNode node, String attributeName)
    {
        // default becomes the initial value as text, or empty when absent. Optional is set only
        // when required reads exactly false, so a parameter without required stays non-optional.
        MIRAttribute attribute = new MIRAttribute();
        setLogicalAndPhysicalNames(node, attributeName, attribute);
        setDescription(node, attribute);

        if (node != null)
        {
            attribute.setInitialValue(getValue(node,  "default"));

            if (getValue(node, "required").equals("false") == true)
            {
                attribute.setOptional(true);
            }
        }

        return attribute;
    }

    /**
     * Create Attribute Type
     *
     * @return Created Type.
     *
     * @param node JSON node.
     * @param attribute The Attribute.
     */
    private MIRType createAttributeType(JsonNode node, MIRAttribute attribute)
    {
        MIRType  attributeType = null;
        String typeName  = "";
        String formatName = "";
        String nativeDataTypeName = "";
        String dataTypeName = "";
        JsonNode typeNode = null;
        JsonNode itemsNode = null;

        // Resolution order: a class type from a $ref or an inline object schema, then an array,
        // then a scalar derived type. The node's own type, items, format and enum take precedence,
        // and the schema node supplies each only when the node's own value is absent.
        attributeType = createClassType(node, attribute);
        if (attributeType == null)
        {
            typeName  = getValue(node, "type");
            itemsNode = node.get("items");

            // Try to read the Schema object
            typeNode = getSchemaNode(node);
            if ((typeName.isEmpty() == true) && (typeNode != null))
            {
                typeName = getValue(typeNode, "type");
                itemsNode = typeNode.get("items");
            }

            if (typeName.equalsIgnoreCase("array") && (itemsNode != null))
            {
                // Arrays recurse on items with the same attribute, so an array of arrays whose
                // items $ref Pet yields nested array types around a class type for Pet.
                attributeType = MIRTypeLib.createArrayType(0, createAttributeType(itemsNode, attribute), model, true);
            }
            else
            {
                // Process "Format" value
                formatName = getValue(node, "format");
                if ((formatName.isEmpty() == true) && (typeNode != null))
                {
                    formatName = getValue(typeNode, "format");
                }
                // The format is tried first, and the type name only when the converter reports the
                // format undefined; nativeDataTypeName keeps whichever name was used. Example:
                // type integer with format int64 looks up int64 first.
                nativeDataTypeName = formatName;
                dataTypeName = dataTypeConverter.getImportTypeName(formatName);

                if (MIRDataTypeConverter.isUndefined(dataTypeName) == true)
                {
                    // Process Type Name
                    nativeDataTypeName = typeName;
                    dataTypeName = dataTypeConverter.getImportTypeName(typeName);
                }

                // With no type given, the derived type is named after the display name of the
                // resolved data type.
                if (typeName.isEmpty() == true)
                {
                    // Create a default type name
                    typeName = MIRBaseTypeList.getDataTypeDisplayName(dataTypeName);
                }

                // A new derived type is created and added to the model for every scalar attribute,
                // even when it matches an earlier one.
                MIRDerivedType derivedType = createType(typeName, dataTypeName, nativeDataTypeName);

                // Process Enumeration values
                JsonNode enumsNode = node.get("enum");
                if ((enumsNode == null) && (typeNode != null))
                {
                    enumsNode = typeNode.get("enum");
                }
                if (enumsNode != null)
                {
                    // Each enum value gets equal name and value and a position equal to the count
                    // so far. Numbers and booleans become text, while objects and JSON null give
                    // an empty name; values rejected by addTypeValue are logged and deleted.
                    Iterator<JsonNode> enumsIterator = enumsNode.elements();
                    while (enumsIterator.hasNext() == true)
                    {
                        String valueName = getValue(enumsIterator.next());

                        MIRTypeValue typeValue = new MIRTypeValue();
                        typeValue.setName(valueName);

                        // Apply the name as value too
                        typeValue.setValue(valueName);
                        typeValue.setPosition((short) derivedType.getTypeValueCount());

                        try
                        {
                            derivedType.addTypeValue(typeValue);
                        }
                        catch (IllegalArgumentException e)
                        {
                            MBI_API.INVALID_ENUMERATION.log(log, typeValue.getName(), derivedType.getName());
                            typeValue.delete();
                        }
                    }
                }

                attributeType = derivedType;
            }
        }

        return attributeType;
    }

    /**
     * Get Schema Type Node.
     *
     * @return The Schema Node or null if there is no Schema node.
     *
     * @param node JSON node.
     */
    private JsonNode getSchemaNode(JsonNode node)
    {
        JsonNode typeNode = null;

        if (typeNode == null)
        {
            // Parameters and Swagger 2 responses hold their schema directly under schema. OpenAPI
            // 3 bodies and responses use content keyed by media type, where only application/json
            // and then application/xml are tried; other media types, or content without schema,
            // give null.
            typeNode = node.get("schema");
        }
        if (typeNode == null)
        {
            JsonNode contentNode = node.get("content");
            if (contentNode != null)
            {
                // Try content type "application/json"
                typeNode = contentNode.get("application/json");
                if (typeNode == null)
                {
                    // Try content type "application/xml"
                    typeNode = contentNode.get("application/xml");
                }

                if (typeNode != null)
                {
                    // Try "schema" as name
                    typeNode = typeNode.get("schema");
                }
            }
        }

        return typeNode;
    }

    /**
     * Create Type
     *
     * @return Created type.
     *
     * @param typeName The Type Name.
     * @param dataTypeName The Data Type Name.
     * @param nativeDataTypeName The Native Data Type Name.
     */
    private MIRDerivedType createType(String typeName, String dataTypeName, String nativeDataTypeName)
    {
        MIRDerivedType attributeType = new MIRDerivedType();

        attributeType.setName(typeName);
        attributeType.setNativeDataType(nativeDataTypeName);
        attributeType.setDataType(dataTypeName);
        // Links the derived type to the model's base type for its data type's logical name and
        // registers it in the model.
        attributeType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(attributeType.getDataType())));
        model.addType(attributeType);

        return attributeType;
    }

    /**
     * Create Class Type
     *
     * @return Created Class Type.
     *
     * @param node The JSON node.
     * @param attribute The Attribute.
     */
    private MIRType createClassType(JsonNode node, MIRAttribute attribute)
    {
        MIRClassType classType = null;
        String referenceName = "";
        String objectName = "";

        // $ref and type are read from the schema wrapper when one exists, otherwise from the node
        // itself, and a $ref wins over type.
        JsonNode typeNode = getSchemaNode(node);
        if (typeNode != null)
        {
            referenceName = getValue(typeNode, "$ref");
            objectName = getValue(typeNode, "type");
        }
        else
        {
            referenceName = getValue(node, "$ref");
            objectName = getValue(node, "type");
        }

        if (referenceName.isEmpty() == false)
        {
            // Only the last segment of the reference is used, split on slash or backslash, so
            // #/definitions/Pet and #/components/schemas/Pet both look up Pet. An unknown name
            // yields null, and the caller then falls back to a scalar type.
            String referenceList []  = referenceName.split("[\\\\/]");
            referenceName  = referenceList[referenceList.length - 1];

            MIRClass refClass = (MIRClass) objects.get(referenceName);
            if (refClass != null)
            {
                classType = MIRTypeLib.createClassType(refClass, model);
            }
        }
        else if ((objectName.isEmpty() == false) && (objectName.equals("object") == true))
        {
            // An inline object schema becomes a local class only when reached through a schema or
            // content wrapper. An inline object property with no wrapper falls through to a scalar
            // type named object.
            if (typeNode != null)
            {
                String className;

                // Local Schema Object
                MIRClassifier classifier = attribute.getClassifier();
                MIRDesignPackage parent = (MIRDesignPackage) classifier.getParent();

                // Generate local name
                className = classifier.getName() + " - " + attribute.getName() + " - local schema object";

                MIRClass refClass = createLocalClass(typeNode, className, parent);
                if (refClass != null)
                {
                    classType = MIRTypeLib.createClassType(refClass, model);
                }
            }
        }

        return classType;
    }

    /**
     * Import MIME Types
     *
     * @param node The JSON node.
     * @param name The Stereotype or Universal Data Property name.
     */
    private MIRPropertyType importMIMETypes(JsonNode node, String name)
    {
        // Adds each listed MIME type once, keyed by its text, so repeats are skipped by the
        // getTypeValue lookup. Positions follow insertion order, and a value rejected by
        // addTypeValue is silently dropped. The property type is returned so callers can set a
        // per-class value.
        MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 13, name, (byte) 0, "", "", "SQL_VARCHAR", true);

        Iterator<JsonNode> iterator = node.elements();
        while (iterator.hasNext() == true)
        {
            String mimeTypeName = getValue(iterator.next());

            MIRTypeValue typeValue = propertyType.getTypeValue(mimeTypeName);
            if (typeValue == null)
            {
                typeValue = new MIRTypeValue();
                typeValue.setValue(mimeTypeName);
                typeValue.setName(mimeTypeName);
                typeValue.setPosition((short) propertyType.getTypeValueCount());
                try
                {
                    propertyType.addTypeValue(typeValue);
                }
                catch (IllegalArgumentException e)
                {
                    // ignore
                }
            }
        }

        return propertyType;
    }

    /**
     * Set Logical And Physical Name
     *
     * @param node JSON node.
     * @param name Name of the object.
     * @param object The model object.
     */
    private void setLogicalAndPhysicalNames(JsonNode node, String name, MIRModelObject object)
    {
        // The physical name is always name, and the logical name is the node's title when present.
        // If the logical name is still empty afterwards it becomes name too, so an empty name with
        // no title leaves both empty.
        if (node != null)
        {
            // Logical Name
            String title = getValue(node, "title");
            if (title.isEmpty() == false)
            {
                object.setName(title);
            }
        }

        // Physical Name
        object.setPhysicalName(name);

        if (object.getName().isEmpty() == true)
        {
            // Logical Name
            object.setName(name);
        }
    }

    /**
     * Set Description
     *
     * @param node JSON node.
     * @param object The model object.
     */
    private void setDescription(JsonNode node, MIRModelObject object)
    {
        if (node == null)
        {
            return;
        }

        // Description
        String descriptionValue = getValue(node, "summary");
        String descriptionsText = getValue(node, "description");
        if ((descriptionValue.isEmpty() == false) && (descriptionsText.isEmpty() == false))
        {
            // Summary and Description found
            descriptionsText = descriptionValue + "\n" + descriptionsText;
        }
        else if (descriptionValue.isEmpty() == false)
        {
            // Only Summary found
            // Use Summary as Description instead
            descriptionsText = descriptionValue;
        }
        if (descriptionsText.isEmpty() == false)
        {
            object.setDescription(descriptionsText);
        }
    }

    /** Get JSON Node Value
     *
     * @param node The JSON Node.
     * @param name Node Name.
     */
    private String getValue(JsonNode node, String name)
    {
        // Null-safe field read: a null parent or an absent field gives an empty string.
        return (node == null ? "" : getValue(node.get(name)));
    }

    /** Get JSON Node Value
     *
     * @param node The JSON Node.
     */
    private String getValue(JsonNode node)
    {
        String value = "";

        if (node != null)
        {
            // Scalars give their text, e.g. true or 12. An array gives the text of its first
            // element, so tags and consumes lists yield their first entry; objects, JSON null and
            // empty arrays give an empty string.
            if ((node.getNodeType() == JsonNodeType.BINARY) || (node.getNodeType() == JsonNodeType.BOOLEAN) || (node.getNodeType() == JsonNodeType.NUMBER) || (node.getNodeType() == JsonNodeType.STRING))
            {
                value = node.asText();
            }
            else if ((node.getNodeType() == JsonNodeType.ARRAY) && (node.size() > 0))
            {
                // Use the first value of the list as Node value
                value = ((ArrayNode) node).get(0).asText();
            }
        }

        return value;
    }

    /**
     * Check whether a shared parameter is redefined by the operation parameters.
     *
     * @param sharedNode The shared parameter node.
     * @param parametersNode The operation parameters node, may be null.
     */
    private boolean isOverridden(JsonNode sharedNode, JsonNode parametersNode)
    {
        // A shared parameter counts as overridden only when an operation parameter has the same
        // name and the same in value. An unnamed shared parameter is never overridden, and none is
        // when the operation has no parameters.
        String name = getValue(sharedNode, "name");
        if ((parametersNode == null) || (name.isEmpty() == true))
        {
            return false;
        }
        for (JsonNode parameterNode : parametersNode)
        {
            if (name.equals(getValue(parameterNode, "name")) && getValue(sharedNode, "in").equals(getValue(parameterNode, "in")))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Set Metadata Origin
     *
     * @param metadataOrigin MetadataOrigin object
     * @param file File.
     */
    private void setMetadataOrigin(MIRMetadataOrigin metadataOrigin, File file)
    {
        // Attaches the caller's origin to the model and marks it as JSON read from this file, with
        // the OpenAPI profile id.
        model.addMetadataOrigin(metadataOrigin);

        metadataOrigin.setFormatName("JSON");
        metadataOrigin.setSource(file.toString());
        metadataOrigin.setProfileId(ProfileIds.OPENAPI__API);
    }

    /**
     * Cleanup locked resources.
     *
     * @throws MIRException In case of problems.
     */
    private void cleanup() throws MIRException
    {
        // Clear Object List
        objects.clear();
    }
}
