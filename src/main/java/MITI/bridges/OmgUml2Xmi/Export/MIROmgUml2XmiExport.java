/*
 * Writes a model as an XMI document through one stream writer that all the writing methods share.
 * The run starts with the root elements, then walks the model from packages to classifiers,
 * associations and types. Each object gets one id from an identity map, created on first use, so a
 * reference written before its target element still matches the id that element later gets. A
 * comment opens a child element, so each method writes all attributes of its element before
 * calling comment.
 */
package MITI.bridges.OmgUml2Xmi.Export;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIROmgUml2Xmi.MBE_UML2XMI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRXmlStreamWriter;
import MITI.sdk.util.ObjectCollector;

/**
 * Writes a model as an OMG UML 2.1 XMI 2.1 file: its packages, classes with their attributes,
 * data types, enumerations with their literals, associations with their ends, generalizations,
 * and each description as a comment on its element. A directory structure model (the
 * multi-model file) gives a package for each content's model. An attribute typed by an array
 * takes the array's element type and its size as the upper bound; an optional one has the lower
 * bound 0.
 */
public class MIROmgUml2XmiExport extends JavaBridge implements ModelExport, ModelTest
{
	private static final String XMI_NAMESPACE = "http://schema.omg.org/spec/XMI/2.1";
	private static final String UML_NAMESPACE = "http://schema.omg.org/spec/UML/2.1";
	/**
	 * Matches "n", "n..m", "n..*" or a bare "*"; group 1 is the lower bound, group 2 the upper
	 * one, and both are null for a bare "*".
	 */
	private static final Pattern MULTIPLICITY = Pattern.compile("(\\d+)(?:\\.\\.(\\d+|\\*))?|\\*");

	/**
	 * Keyed by identity, so two objects that are equal but distinct still get separate ids.
	 */
	private final Map<MIRObject, String> ids = new IdentityHashMap<>();
	private int lastId;
	private MIRXmlStreamWriter xml;

	/**
	 * The path is made absolute so that getParentFile is not null for a bare name such as
	 * "out.xmi"; only the folder has to exist, not the file.
	 */
	private File getFile(BridgeOptions options) throws MIRException
	{
		File file = new File(options.getValue(MBE_UML2XMI.BP_FILE, true)).getAbsoluteFile();
		options.getValue(MBE_UML2XMI.BP_UML_VERSION, true);
		if (!file.getParentFile().isDirectory())
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), "The folder does not exist."));
		return file;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		// A test only checks the options and the target folder, and writes nothing.
		getFile(options);
		return true;
	}

	@Override
	public void run(MIRModel model, BridgeOptions options) throws MIRException
	{
		File file = getFile(options);
		MBE_UML2XMI.UML2_E_EXPORTING.log();
		// The writer is closed even when writing fails, so an error can leave a partial file.
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)))
		{
			xml = new MIRXmlStreamWriter(out, false, "  ");
			xml.writeStartDocument();
			xml.writeStartElement("xmi:XMI");
			xml.writeAttribute("xmi:version", "2.1");
			xml.writeAttribute("xmlns:xmi", XMI_NAMESPACE);
			xml.writeAttribute("xmlns:uml", UML_NAMESPACE);
			// The root model element has no xmi:type attribute, because the type passed is null.
			start("uml:Model", null, model);
			if (model instanceof MIRDirectoryStructureModel)
			{
				comment(model);
				// A content without a model gives no package.
				for (MIRContent content : new ObjectCollector(new short[] {159}).<MIRContent>collect(model))
					if (content.getModel() != null)
					{
						start("packagedElement", "uml:Package", content);
						comment(content);
						// The content's model takes the content's id, so references to that model
						// point at this package element and do not create a new id.
						ids.put(content.getModel(), id(content));
						model(content.getModel());
						xml.writeEndElement();
					}
			}
			else
				model(model);
			// These close uml:Model and then xmi:XMI.
			xml.writeEndElement();
			xml.writeEndElement();
			xml.flush();
		}
		catch (IOException e)
		{
			throw new MIRException("Cannot write the file '" + file + "': " + e.getMessage(), e);
		}
	}

	private String id(MIRObject object)
	{
		// A null object gets a new id each time, and that id is not stored, so repeated calls with
		// null never match each other.
		String id = object == null ? newId() : ids.get(object);
		if (id == null)
			ids.put(object, id = newId());
		return id;
	}

	private String newId()
	{
		// The counter is incremented first, so the first id is "id1"; comments and bounds draw
		// from the same counter.
		return "id" + ++lastId;
	}

	/** Starts the element of an object: its xmi:type, xmi:id and name. */
	private void start(String tag, String umlType, MIRObject object) throws IOException
	{
		xml.writeStartElement(tag);
		if (umlType != null)
			xml.writeAttribute("xmi:type", umlType);
		xml.writeAttribute("xmi:id", id(object));
		xml.writeAttribute("name", object.getName());
	}

	/** The description of an object as a comment annotating it; to be called before other children. */
	private void comment(MIRObject object) throws IOException
	{
		if (object.getDescription().isEmpty())
			return;
		xml.writeStartElement("ownedComment");
		xml.writeAttribute("xmi:type", "uml:Comment");
		xml.writeAttribute("xmi:id", newId());
		xml.writeAttribute("body", object.getDescription());
		xml.writeAttribute("annotatedElement", id(object));
		xml.writeEndElement();
	}

	private void model(MIRModel model) throws IOException
	{
		// Store models write their design packages, then their data packages, then the types;
		// other models write only their types.
		comment(model);
		if (model instanceof MIRStoreModel)
		{
			for (Object designPackage : ((MIRStoreModel) model).getDesignPackages())
				namespaceElement((MIRNamespace) designPackage);
			for (MIRNamespace dataPackage : ((MIRStoreModel) model).getDataPackages())
				namespaceElement(dataPackage);
		}
		for (MIRType type : model.getTypes())
			type(type);
	}

	private void namespaceElement(MIRNamespaceElement element) throws IOException
	{
		// Namespace elements of any other kind are not written.
		if (element instanceof MIRNamespace)
		{
			start("packagedElement", "uml:Package", element);
			comment(element);
			for (MIRNamespaceElement child : ((MIRNamespace) element).getNamespaceElements())
				namespaceElement(child);
			xml.writeEndElement();
		}
		else if (element instanceof MIRClassifier)
			classifier((MIRClassifier) element);
		else if (element instanceof MIRAssociation)
			association((MIRAssociation) element);
	}

	private void classifier(MIRClassifier classifier) throws IOException
	{
		start("packagedElement", "uml:Class", classifier);
		comment(classifier);
		// Generalizations come before the attributes; each one takes the id of its generalization
		// role.
		if (classifier instanceof MIRClass)
			for (MIRGeneralizationRole generalization : ((MIRClass) classifier).getGeneralizationRoles())
				generalization(id(generalization), generalization.getSupertypeClass());
		for (MIRFeature feature : classifier.getFeatures())
		{
			start("ownedAttribute", "uml:Property", feature);
			MIRType type = feature.getType();
			// The upper bound comes from the array lengths. For example, a derived type of length
			// 10 over int gives upper 10 and type int. A second derived level, or a first one with
			// length 0, gives -1, which is written as "*".
			int upper = 1;
			while (type instanceof MIRDerivedType && type.getActualType() != null)
			{
				upper = upper == 1 && type.getLength() > 0 ? type.getLength() : -1;
				type = type.getActualType();
			}
			// A class type is written as a reference to its class's element; any other type is
			// written as a reference to the element that type() writes for it.
			if (type instanceof MIRClassType && type.getAssociatedClass() != null)
				xml.writeAttribute("type", id(type.getAssociatedClass()));
			else if (type != null)
				xml.writeAttribute("type", id(type));
			comment(feature);
			bounds(feature.getOptional() ? 0 : 1, upper);
			xml.writeEndElement();
		}
		xml.writeEndElement();
	}

	private void association(MIRAssociation association) throws IOException
	{
		start("packagedElement", "uml:Association", association);
		// memberEnd needs the ids of all the ends before any child is written. The ids created
		// here are the ones that start reuses for each ownedEnd.
		StringBuilder ends = new StringBuilder();
		for (MIRAssociationRole role : association.getAssociationRoles())
			ends.append(ends.length() == 0 ? "" : " ").append(id(role));
		xml.writeAttribute("memberEnd", ends.toString());
		comment(association);
		for (MIRAssociationRole role : association.getAssociationRoles())
		{
			start("ownedEnd", "uml:Property", role);
			if (role.getAssociatedClass() != null)
				xml.writeAttribute("type", id(role.getAssociatedClass()));
			xml.writeAttribute("association", id(association));
			comment(role);
			// Examples: "0..*" gives 0 and unlimited, "1" gives 1..1, "2..5" gives 2..5, and a
			// bare "*" gives 0..*. An empty value writes no bounds. A value that does not match,
			// such as "many", is logged and also writes no bounds.
			String multiplicity = role.getMultiplicity().trim();
			Matcher matcher = MULTIPLICITY.matcher(multiplicity);
			if (!matcher.matches() && !multiplicity.isEmpty())
				MBE_UML2XMI.UML2_E_UNEXPECTED_PROPERTY_VALUE.log("Multiplicity", multiplicity);
			else if (multiplicity.equals("*"))
				bounds(0, -1);
			else if (!multiplicity.isEmpty())
			{
				int lower = Integer.parseInt(matcher.group(1));
				String upper = matcher.group(2);
				bounds(lower, upper == null ? lower : upper.equals("*") ? -1 : Integer.parseInt(upper));
			}
			xml.writeEndElement();
		}
		xml.writeEndElement();
	}

	/**
	 * The caller supplies the id: the role's id for a class, or a new one for a data type.
	 */
	private void generalization(String id, MIRObject general) throws IOException
	{
		xml.writeStartElement("generalization");
		xml.writeAttribute("xmi:type", "uml:Generalization");
		xml.writeAttribute("xmi:id", id);
		xml.writeAttribute("general", id(general));
		xml.writeEndElement();
	}

	/** The lower and upper bounds of a multiplicity; -1 is unlimited. */
	private void bounds(int lower, int upper) throws IOException
	{
		xml.writeStartElement("lowerValue");
		xml.writeAttribute("xmi:type", "uml:LiteralInteger");
		xml.writeAttribute("xmi:id", newId());
		xml.writeAttribute("value", String.valueOf(lower));
		xml.writeEndElement();
		xml.writeStartElement("upperValue");
		xml.writeAttribute("xmi:type", "uml:LiteralUnlimitedNatural");
		xml.writeAttribute("xmi:id", newId());
		// Any negative upper bound is written as "*".
		xml.writeAttribute("value", upper < 0 ? "*" : String.valueOf(upper));
		xml.writeEndElement();
	}

	/** A type of the model: an enumeration, a primitive type or a data type; class types and arrays are not written. */
	private void type(MIRType type) throws IOException
	{
		// Class types are reached through their class, and derived types with an actual type are
		// turned into bounds in classifier, so neither gets its own element.
		if (type instanceof MIRClassType || type.getActualType() != null)
			return;
		// A derived type that has type values becomes an enumeration, and its base type is not
		// written as a generalization.
		boolean enumeration = type instanceof MIRDerivedType && ((MIRDerivedType) type).getTypeValueCount() > 0;
		start("packagedElement", enumeration ? "uml:Enumeration" : type instanceof MIRBaseType ? "uml:PrimitiveType" : "uml:DataType", type);
		comment(type);
		if (!enumeration && type instanceof MIRDerivedType && ((MIRDerivedType) type).getDerivedFromConcreteType() != null)
			generalization(newId(), ((MIRDerivedType) type).getDerivedFromConcreteType());
		if (enumeration)
			for (MIRObject value : ((MIRDerivedType) type).getTypeValues())
			{
				start("ownedLiteral", "uml:EnumerationLiteral", value);
				comment(value);
				xml.writeEndElement();
			}
		xml.writeEndElement();
	}
}
