package MITI.bridges.jdbc4.Import.database.calculationview;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The lineage of the calculation views of a SAP HANA model. A calculation view is a view of the
 * _SYS_BIC schema named "package/name" whose text is its XML definition: data sources (tables and
 * views by schema and name, the authoring schema standing for the physical one of the schema
 * mapping, or other calculation views by their "/package/calculationviews/name" URI), calculation
 * nodes (projection, join, aggregation, union...) whose inputs map source columns to the node's
 * attributes, and the logical model, which names the node and column of each output attribute
 * and measure. Each output column of the view is mapped from the data source columns that the
 * nodes lead it back to.
 */
public class CalculationViewParser {

	private final MIRStoreModel model;
	private final Map<?, ?> schemaMap;

	public CalculationViewParser(MIRStoreModel model, Map<?, ?> schemaMap) {
		this.model = model;
		this.schemaMap = schemaMap == null ? new HashMap<Object, Object>() : schemaMap;
	}

	/** Maps the features of every calculation view of the model from their sources. */
	public void parse() {
		for (MIRSQLViewEntity view : getCalculationViews(model)) {
			Element scenario = read(view);
			if (scenario == null)
				continue;
			Map<String, MIRClassifier> sources = new HashMap<String, MIRClassifier>();
			for (Element source : children(scenario, "dataSources", "DataSource"))
				sources.put(source.getAttribute("id"), findSource(source));
			Map<String, Element> nodes = new HashMap<String, Element>();
			for (Element node : children(scenario, "calculationViews", "calculationView"))
				nodes.put(node.getAttribute("id"), node);
			Element logical = first(scenario, "logicalModel");
			if (logical == null)
				continue;
			for (Element output : outputs(logical)) {
				MIRFeature feature = view.getFeature(output.getAttribute("id"));
				Element mapping = first(output, "keyMapping");
				if (mapping == null)
					mapping = first(output, "measureMapping");
				String node = mapping != null ? mapping.getAttribute("columnObjectName") : logical.getAttribute("id");
				String column = mapping != null ? mapping.getAttribute("columnName") : output.getAttribute("id");
				if (feature == null)
					continue;
				Set<MIRFeature> found = new LinkedHashSet<MIRFeature>();
				resolve(node, column, sources, nodes, found, new HashSet<String>());
				if (found.isEmpty())
					continue;
				MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
				for (MIRFeature source : found)
					if (!map.getSourceFeatures().contains(source))
						MIRBridgeLib.addSourceFeature(map, source);
			}
		}
	}

	/** The source features of a node's column: a data source's column, or those its inputs map to it. */
	private void resolve(String nodeId, String column, Map<String, MIRClassifier> sources, Map<String, Element> nodes, Set<MIRFeature> found, Set<String> seen) {
		String id = nodeId.startsWith("#") ? nodeId.substring(1) : nodeId;
		if (!seen.add(id + "." + column))
			return;
		if (sources.containsKey(id)) {
			MIRClassifier source = sources.get(id);
			MIRFeature feature = source == null ? null : source.getFeature(column);
			if (feature != null)
				found.add(feature);
			return;
		}
		Element node = nodes.get(id);
		if (node == null)
			return;
		for (Element input : elements(node, "input")) {
			boolean mapped = false;
			for (Element mapping : elements(input, "mapping"))
				if (column.equals(mapping.getAttribute("target"))) {
					mapped = true;
					resolve(input.getAttribute("node"), mapping.getAttribute("source"), sources, nodes, found, seen);
				}
			// An input without mappings passes its columns through under their names.
			if (!mapped && elements(input, "mapping").isEmpty())
				resolve(input.getAttribute("node"), column, sources, nodes, found, seen);
		}
	}

	/** The table, view or calculation view that a data source reads, or null. */
	private MIRClassifier findSource(Element source) {
		Element object = first(source, "columnObject");
		if (object != null) {
			Object schema = schemaMap.get(object.getAttribute("schemaName"));
			return findClassifier(model, schema != null ? schema.toString() : object.getAttribute("schemaName"), object.getAttribute("columnObjectName"));
		}
		Element uri = first(source, "resourceUri");
		return uri == null ? null : findClassifier(model, "_SYS_BIC", getViewName(uri.getTextContent().trim()));
	}

	/** "package/name" of a "/package/calculationviews/name" URI. */
	static String getViewName(String uri) {
		String[] parts = uri.replaceFirst("^/", "").split("/");
		return parts.length < 2 ? uri : parts[0] + "/" + parts[parts.length - 1];
	}

	static MIRClassifier findClassifier(MIRStoreModel model, String schema, String name) {
		for (MIRDataPackage dataPackage : model.getDataPackages())
			if (dataPackage.getName().equals(schema)) {
				MIRNamespaceElement element = dataPackage.getNamespaceElement(name);
				return element instanceof MIRClassifier ? (MIRClassifier) element : null;
			}
		return null;
	}

	static List<MIRSQLViewEntity> getCalculationViews(MIRStoreModel model) {
		List<MIRSQLViewEntity> views = new ArrayList<MIRSQLViewEntity>();
		for (MIRDataPackage dataPackage : model.getDataPackages())
			for (MIRNamespaceElement element : dataPackage.getNamespaceElements())
				if (element instanceof MIRSQLViewEntity && Classifier.ClassifierType.CALCULATION_VIEW.toString().equalsIgnoreCase(element.getNativeType()))
					views.add((MIRSQLViewEntity) element);
		return views;
	}

	/** The root element of the view's XML definition, or null when it has none that reads. */
	static Element read(MIRSQLViewEntity view) {
		String text = view.getViewStatement();
		if (text == null || text.trim().isEmpty())
			return null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
			return document.getDocumentElement();
		} catch (Exception e) {
			BLIB.DBG_DEBUG.log(e, "Can't read the definition of the calculation view " + view.getName());
			return null;
		}
	}

	/** The attributes and measures of a logical model. */
	private static List<Element> outputs(Element logical) {
		List<Element> outputs = new ArrayList<Element>(children(logical, "attributes", "attribute"));
		outputs.addAll(children(logical, "calculatedAttributes", "calculatedAttribute"));
		outputs.addAll(children(logical, "baseMeasures", "measure"));
		return outputs;
	}

	/** The local name of an element, without its prefix. */
	private static String name(Node node) {
		String name = node.getNodeName();
		return name.substring(name.indexOf(':') + 1);
	}

	/** The child elements of the element with the name. */
	static List<Element> elements(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
			if (nodes.item(i) instanceof Element && name(nodes.item(i)).equals(name))
				result.add((Element) nodes.item(i));
		return result;
	}

	static Element first(Element parent, String name) {
		List<Element> result = elements(parent, name);
		return result.isEmpty() ? null : result.get(0);
	}

	/** The elements with the name in the child elements with the group name. */
	static List<Element> children(Element parent, String group, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Element element : elements(parent, group))
			result.addAll(elements(element, name));
		return result;
	}

	/**
	 * The columns of the calculation views that their shared dimensions give: a view's column that
	 * its own logical model does not define and that a dimension of its sharedDimensions (a
	 * calculation view) has, with that dimension.
	 */
	public static Map<MIRFeature, MIRClassifier> findSharedDimensions(MIRStoreModel model) {
		Map<MIRFeature, MIRClassifier> shared = new HashMap<MIRFeature, MIRClassifier>();
		for (MIRSQLViewEntity view : getCalculationViews(model)) {
			Element scenario = read(view);
			Element logical = scenario == null ? null : first(scenario, "logicalModel");
			if (logical == null)
				continue;
			Set<String> own = new HashSet<String>();
			for (Element output : outputs(logical))
				own.add(output.getAttribute("id"));
			for (Element join : children(logical, "sharedDimensions", "logicalJoin")) {
				MIRClassifier dimension = findClassifier(model, "_SYS_BIC", getViewName(join.getAttribute("associatedObjectUri")));
				if (dimension == null)
					continue;
				for (MIRFeature feature : view.getFeatures())
					if (!own.contains(feature.getName()) && !shared.containsKey(feature) && dimension.getFeature(feature.getName()) != null)
						shared.put(feature, dimension);
			}
		}
		return shared;
	}
}
