/*
 * Runs the W3C XML Schema import and the UML 2 XMI export both through the bridge host's interface
 * classes and through the command-line entry point. Import tests read the written model back and
 * check classes, features, optionality, types and warnings for a schema resource. Export tests
 * parse the XMI with a namespace-aware DOM parser, index its elements by xmi:id, check each
 * reference, and find elements by xmi:type and by their name path below the Model element. Models
 * for export come from importing the schema or from a small shop model built in code, alone or
 * wrapped in a directory structure; log output is captured and searched for warning codes.
 */
package MITI.bridges.umlxsd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.host.BridgeHost;
import MITI.bridges.javabridge.JavaBridges;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/** The W3C XML Schema import (037) and the UML 2 XMI export (019), from the host stand-in and the execution tool. */
class UmlXsdBridgesTest
{
	/**
	 * The host runs these names with Interface appended, and the execution tool takes them as they
	 * are.
	 */
	static final String IMPORT = "MITI.bridges.W3cXmlSchema.Import.MIRW3cXmlSchemaImport";
	static final String EXPORT = "MITI.bridges.OmgUml2Xmi.Export.MIROmgUml2XmiExport";
	/**
	 * Namespace of the xmi:id and xmi:type attributes, read with getAttributeNS.
	 */
	static final String XMI = "http://schema.omg.org/spec/XMI/2.1";

	@TempDir
	Path dir;
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	@BeforeEach
	void captureLog()
	{
		// Status level keeps warnings such as MBI_XSD_W0004 in the buffer for the tests to find.
		MIRLogger.setLogger(new MIRLogger(new PrintStream(log, true), MIRLogger.STATUS));
	}

	@AfterEach
	void clearLog()
	{
		MIRLogger.clear();
		// Cleared here because xsdImportsThroughTheHost sets it, and a system property outlives
		// the test.
		System.clearProperty("bridge.validation");
	}

	static String library() throws Exception
	{
		// The resource URI is turned into a file path, so it has to lie on the file system and not
		// inside an archive.
		return new File(UmlXsdBridgesTest.class.getResource("/UmlXsd/library.xsd").toURI()).getPath();
	}

	/** The elements of an XMI file by xmi:id, once every reference is checked to name one of them. */
	static Map<String, Element> readXmi(File file) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness getAttributeNS would not see the xmi attributes and
		// getLocalName would give null.
		factory.setNamespaceAware(true);
		NodeList all = factory.newDocumentBuilder().parse(file).getElementsByTagName("*");
		Map<String, Element> ids = new HashMap<>();
		for (int i = 0; i < all.getLength(); i++)
		{
			String id = ((Element) all.item(i)).getAttributeNS(XMI, "id");
			if (!id.isEmpty())
				assertNull(ids.put(id, (Element) all.item(i)), "twice: " + id);
		}
		for (int i = 0; i < all.getLength(); i++)
			for (String reference : new String[] {"type", "general", "association", "annotatedElement", "memberEnd"})
				for (String id : ((Element) all.item(i)).getAttribute(reference).split(" "))
					assertTrue(id.isEmpty() || ids.containsKey(id), reference + "=" + id);
		return ids;
	}

	/** The element of that xmi:type whose names from the top package down are the path. */
	static Element find(Map<String, Element> ids, String umlType, String path)
	{
		// A linear scan that returns the first match; fail throws, so the null return is there
		// only for the compiler.
		for (Element element : ids.values())
			if (umlType.equals(element.getAttributeNS(XMI, "type")) && path.equals(path(element)))
				return element;
		fail(umlType + " " + path);
		return null;
	}

	static String path(Element element)
	{
		Node parent = element.getParentNode();
		// Names are joined up to but not including the Model element, so property book in class
		// library in package urn:library gives urn:library/library/book, and an enumeration
		// directly under Model gives just GenreType.
		return parent instanceof Element && !((Element) parent).getLocalName().equals("Model")
			? path((Element) parent) + "/" + element.getAttribute("name") : element.getAttribute("name");
	}

	static String bounds(Element property)
	{
		NodeList lower = property.getElementsByTagName("lowerValue"), upper = property.getElementsByTagName("upperValue");
		// Expects both a lowerValue and an upperValue below the property and reads only the first
		// of each.
		return ((Element) lower.item(0)).getAttribute("value") + ".." + ((Element) upper.item(0)).getAttribute("value");
	}

	@Test
	void xsdImportsThroughTheHost() throws Exception
	{
		// Advanced validation is on for this run only; clearLog removes it.
		System.setProperty("bridge.validation", "ADVANCED");
		File models = dir.resolve("models").toFile();
		// The host's run action takes the models folder and the options, and the log is the
		// failure message.
		assertEquals(0, BridgeHost.run(IMPORT + "Interface", "run", models.getPath(), "File=" + library()), log.toString());
		MIRModel model = MIRMixManager.readModel(MIRMixManager.getModelFile(models));
		assertEquals("W3C XML XSD", model.getSystemType());
		MIRDesignPackage schema = ((MIRStoreModel) model).getDesignPackage("urn:library");
		// The anonymous type of the root element "library" and the named types below it are classes.
		MIRClass library = (MIRClass) schema.getNamespaceElement("library");
		assertEquals("All the books of a library.", library.getDescription());
		MIRAttribute book = (MIRAttribute) library.getFeature("book");
		assertFalse(book.getOptional());
		assertEquals("book[]", book.getType().getName());
		// The attribute's array type leads to the class made for element book, whose native type
		// is BookType.
		assertSame(schema.getNamespaceElement("book"), ((MIRClassType) book.getType().getActualType()).getAssociatedClass());
		assertEquals("BookType", ((MIRClass) schema.getNamespaceElement("book")).getNativeType());
		assertTrue(library.getFeature("novel").getOptional());
		assertFalse(library.getFeature("name").getOptional());
		assertTrue(((MIRClass) schema.getNamespaceElement("book")).getFeature("pages").getOptional());
		assertEquals("decimal", ((MIRClass) schema.getNamespaceElement("book")).getFeature("price").getType().getName());
		// The extension holds its base type's features first, then its own.
		MIRClass novel = (MIRClass) schema.getNamespaceElement("novel");
		String features = "";
		for (MIRFeature feature : novel.getFeatures())
			features += feature.getName() + " ";
		assertEquals("title price section isbn pages genre ", features);
		MIRDerivedType genre = (MIRDerivedType) novel.getFeature("genre").getType();
		// genre is typed by a derived type of three values based on STRING.
		assertEquals(3, genre.getTypeValueCount());
		assertEquals("STRING", genre.getDerivedFromConcreteType().getName());
		// The recursive section type is entered once a path: its own sections are typed by its class.
		MIRClass section = (MIRClass) schema.getNamespaceElement("section");
		// The section feature of section is typed by the section class itself, and the recursion
		// warning names SectionType.
		assertSame(section, ((MIRClassType) section.getFeature("section").getType().getActualType()).getAssociatedClass());
		assertTrue(log.toString().contains("MBI_XSD_W0004 Complex type definition 'SectionType' is inevitably re-entered recursively."), log.toString());
		// The second root element has a class of its own.
		assertEquals(6, schema.getNamespaceElementCount());
		// section_2 is a further class of native type SectionType, next to section.
		assertEquals("SectionType", ((MIRClass) schema.getNamespaceElement("section_2")).getNativeType());
	}

	@Test
	void xsdModelExportsThroughTheHost() throws Exception
	{
		File models = dir.resolve("models").toFile();
		// The import writes its model file through the tool, then the host exports from the folder
		// that holds it.
		assertEquals(0, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", MIRMixManager.getModelFile(models).getPath(), "-o", "File=" + library()));
		File xmi = dir.resolve("library.xmi.xml").toFile();
		assertEquals(0, BridgeHost.run(EXPORT + "Interface", "run", models.getPath(), "File=" + xmi, "UML Version=2.1"), log.toString());
		Map<String, Element> ids = readXmi(xmi);
		Element library = find(ids, "uml:Class", "urn:library/library");
		Element comment = (Element) library.getElementsByTagName("ownedComment").item(0);
		assertEquals("All the books of a library.", comment.getAttribute("body"));
		assertSame(library, ids.get(comment.getAttribute("annotatedElement")));
		Element book = find(ids, "uml:Property", "urn:library/library/book");
		assertSame(find(ids, "uml:Class", "urn:library/book"), ids.get(book.getAttribute("type")));
		// A required repeated element gives 1..*, an optional one 0..1.
		assertEquals("1..*", bounds(book));
		assertEquals("0..1", bounds(find(ids, "uml:Property", "urn:library/book/price")));
		Element genre = ids.get(find(ids, "uml:Property", "urn:library/novel/genre").getAttribute("type"));
		// The enumeration sits directly under Model, so its path is its bare name.
		assertSame(find(ids, "uml:Enumeration", "GenreType"), genre);
		assertEquals(3, genre.getElementsByTagName("ownedLiteral").getLength());
		find(ids, "uml:EnumerationLiteral", "GenreType/fantasy");
		Element title = ids.get(find(ids, "uml:Property", "urn:library/book/title").getAttribute("type"));
		assertEquals("string", title.getAttribute("name"));
		// The XSD string type is exported as a type of its own that generalizes STRING.
		assertEquals("STRING", ids.get(((Element) title.getElementsByTagName("generalization").item(0)).getAttribute("general")).getAttribute("name"));
	}

	static MIRClass newClass(MIRDesignPackage designPackage, String name)
	{
		MIRClass klass = new MIRClass();
		klass.setName(name);
		designPackage.addNamespaceElement(klass);
		return klass;
	}

	static void newRole(MIRAssociation association, MIRClass klass, String name, String multiplicity)
	{
		MIRAssociationRole role = new MIRAssociationRole();
		role.setName(name);
		role.setMultiplicity(multiplicity);
		// Roles are added in the order called, and the export lists memberEnd ids in that order.
		association.addAssociationRole(role);
		role.addAssociatedClass(klass);
	}

	/** Customer, a kind of Party, places orders; an order holds lines of products, "several" of them. */
	static MIRStoreModel shop()
	{
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Shop");
		MIRDesignPackage orders = new MIRDesignPackage();
		orders.setName("orders");
		model.addDesignPackage(orders);
		MIRClass party = newClass(orders, "Party"), customer = newClass(orders, "Customer"), order = newClass(orders, "Order"),
			product = newClass(orders, "Product");
		customer.setDescription("A party that buys.");
		MIRGeneralizationRole generalization = new MIRGeneralizationRole();
		customer.addGeneralizationRole(generalization);
		generalization.addSupertypeClass(party);
		MIRAttribute name = new MIRAttribute();
		name.setName("name");
		party.addFeature(name);
		// The STRING base type is looked up for this model through the type library.
		name.addType(MIRTypeLib.getBaseType(model, "STRING"));
		MIRAssociation places = new MIRAssociation();
		places.setName("places");
		orders.addNamespaceElement(places);
		newRole(places, customer, "buyer", "1");
		newRole(places, order, "orders", "0..*");
		MIRAssociation holds = new MIRAssociation();
		holds.setName("holds");
		orders.addNamespaceElement(holds);
		newRole(holds, order, "order", "*");
		// several is no multiplicity form; the export test expects a warning for it.
		newRole(holds, product, "products", "several");
		return model;
	}

	@Test
	void builtModelExportsFromTheTool() throws Exception
	{
		File modelFile = dir.resolve("shop.xml").toFile();
		// The built model goes into a plain model file for the tool to export.
		new MIRMixManager().writeFile(shop(), modelFile);
		File xmi = dir.resolve("shop.xmi.xml").toFile();
		assertEquals(0, JavaBridges.execute("-c", EXPORT, "-x", "EXPORT", "-f", modelFile.getPath(), "-o", "File=" + xmi));
		Map<String, Element> ids = readXmi(xmi);
		Element customer = find(ids, "uml:Class", "orders/Customer");
		Element generalization = (Element) customer.getElementsByTagName("generalization").item(0);
		assertSame(find(ids, "uml:Class", "orders/Party"), ids.get(generalization.getAttribute("general")));
		assertEquals("uml:PrimitiveType", ids.get(find(ids, "uml:Property", "orders/Party/name").getAttribute("type")).getAttributeNS(XMI, "type"));
		Element places = find(ids, "uml:Association", "orders/places");
		Element buyer = find(ids, "uml:Property", "orders/places/buyer"), ordersEnd = find(ids, "uml:Property", "orders/places/orders");
		// memberEnd lists buyer then orders, the order in which newRole added them.
		assertEquals(buyer.getAttributeNS(XMI, "id") + " " + ordersEnd.getAttributeNS(XMI, "id"), places.getAttribute("memberEnd"));
		assertSame(customer, ids.get(buyer.getAttribute("type")));
		assertSame(places, ids.get(buyer.getAttribute("association")));
		// A multiplicity of 1 is written as 1..1, and 0..* and * both as 0..*.
		assertEquals("1..1", bounds(buyer));
		assertEquals("0..*", bounds(ordersEnd));
		assertEquals("0..*", bounds(find(ids, "uml:Property", "orders/holds/order")));
		// A multiplicity that is not one is left out, with a warning.
		assertEquals(0, find(ids, "uml:Property", "orders/holds/products").getElementsByTagName("lowerValue").getLength());
		assertTrue(log.toString().contains("MBE_UML2XMI_W0001 The property 'Multiplicity' has an unexpected value: 'several'"), log.toString());
	}

	@Test
	void multiModelExportsAPackageAContent() throws Exception
	{
		File models = dir.resolve("models").toFile();
		MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
		structure.setName("server");
		MIRStoreContent content = new MIRStoreContent();
		content.setName("shop");
		content.setDescription("The shop's store.");
		structure.addFolderContent(content);
		MIRStoreModel shop = shop();
		shop.setDescription("Orders and products.");
		content.addModel(shop);
		// Saved as a directory structure, so the host exports the whole structure and the content
		// becomes package shop.
		new MIRMixManager(models).saveDirectoryStructure(structure);
		File xmi = dir.resolve("server.xml").toFile();
		assertEquals(0, BridgeHost.run(EXPORT + "Interface", "run", models.getPath(), "File=" + xmi), log.toString());
		Map<String, Element> ids = readXmi(xmi);
		Element shopPackage = find(ids, "uml:Package", "shop");
		// The descriptions of the content and of its model annotate the package.
		Element comment = (Element) shopPackage.getElementsByTagName("ownedComment").item(0);
		assertEquals("The shop's store.", comment.getAttribute("body"));
		assertSame(shopPackage, ids.get(comment.getAttribute("annotatedElement")));
		// The model's packages nest inside the content's package.
		find(ids, "uml:Class", "shop/orders/Customer");
		find(ids, "uml:Association", "shop/orders/holds");
	}

	@Test
	void eachBridgeChecksItsInputAndRefusesBrowse() throws Exception
	{
		// The import: a missing file, a file that is not a schema, a schema without a root element.
		assertEquals(1, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", dir.resolve("m.xml").toString(), "-o", "File=" + dir.resolve("none.xsd")));
		assertTrue(log.toString().contains("Unable to open '" + dir.resolve("none.xsd") + "'. The error is: 'The file does not exist.'"), log.toString());
		assertEquals(1, BridgeHost.run(IMPORT + "Interface", "test", "File=" + dir.resolve("none.xsd")));
		File broken = dir.resolve("broken.xsd").toFile();
		// An unclosed schema element; the import fails and leaves no model file behind.
		Files.writeString(broken.toPath(), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">");
		assertEquals(1, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", dir.resolve("m.xml").toString(), "-o", "File=" + broken));
		assertFalse(dir.resolve("m.xml").toFile().exists());
		File types = dir.resolve("types.xsd").toFile();
		Files.writeString(types.toPath(), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:complexType name=\"Point\"><xs:sequence>"
			+ "<xs:element name=\"x\" type=\"xs:double\"/></xs:sequence></xs:complexType></xs:schema>");
		assertEquals(0, JavaBridges.execute("-c", IMPORT, "-x", "IMPORT", "-f", dir.resolve("m.xml").toString(), "-o", "File=" + types));
		// A schema with only a named complex type still imports, with a warning, and the type
		// becomes a class of package types.
		assertTrue(log.toString().contains("MBI_XSD_W0003 Could not find any element declaration for a root element."), log.toString());
		assertEquals("double", ((MIRStoreModel) MIRMixManager.readModel(dir.resolve("m.xml").toFile())).getDesignPackage("types")
			.getNamespaceElement("Point").getFeatures().first().getType().getName());
		assertEquals(0, BridgeHost.run(IMPORT + "Interface", "test", "File=" + types));
		// Browse is refused with exit code 1, here and by the export below.
		assertEquals(1, BridgeHost.run(IMPORT + "Interface", "browse", dir.toString(), "x", "File=" + types));

		// The export: its file's folder must exist, and the UML version be one it writes.
		assertEquals(0, BridgeHost.run(EXPORT + "Interface", "test", "File=" + dir.resolve("out.xml")));
		// The export's test action fails when the output file's folder does not exist.
		assertEquals(1, BridgeHost.run(EXPORT + "Interface", "test", "File=" + dir.resolve("no/out.xml")));
		assertEquals(1, JavaBridges.execute("-c", EXPORT, "-x", "IMPORT", "-o", "File=" + dir.resolve("out.xml"), "-o", "UML Version=1.4"));
		assertEquals(1, BridgeHost.run(EXPORT + "Interface", "browse", dir.toString(), "x"));
	}
}
