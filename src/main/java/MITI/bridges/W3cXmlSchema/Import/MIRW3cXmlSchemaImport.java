/*
 * Builds a store model from an XSD file. run reads the schema into an XmlSchemaCollection, creates
 * the model, its data store and one design package, and hands each top-level element to
 * rootElement. From there, enter, content, particle, element and attributes call one another depth
 * first, while simpleType and facet turn simple types into derived types that addDerivedType adds
 * to the model. The fields collection, model, designPackage and converter are set by run and read
 * by every helper, so the helpers only work inside run. path and pathClasses form a stack that
 * enter keeps in step; test only checks that the file can be read.
 */
package MITI.bridges.W3cXmlSchema.Import;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaAnnotated;
import org.apache.ws.commons.schema.XmlSchemaAnnotationItem;
import org.apache.ws.commons.schema.XmlSchemaAttribute;
import org.apache.ws.commons.schema.XmlSchemaAttributeGroupRef;
import org.apache.ws.commons.schema.XmlSchemaChoice;
import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.apache.ws.commons.schema.XmlSchemaComplexContentExtension;
import org.apache.ws.commons.schema.XmlSchemaComplexContentRestriction;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaContent;
import org.apache.ws.commons.schema.XmlSchemaDocumentation;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaEnumerationFacet;
import org.apache.ws.commons.schema.XmlSchemaFacet;
import org.apache.ws.commons.schema.XmlSchemaFractionDigitsFacet;
import org.apache.ws.commons.schema.XmlSchemaGroupParticle;
import org.apache.ws.commons.schema.XmlSchemaGroupRef;
import org.apache.ws.commons.schema.XmlSchemaLengthFacet;
import org.apache.ws.commons.schema.XmlSchemaMaxLengthFacet;
import org.apache.ws.commons.schema.XmlSchemaObject;
import org.apache.ws.commons.schema.XmlSchemaParticle;
import org.apache.ws.commons.schema.XmlSchemaPatternFacet;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSimpleContentExtension;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeList;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeRestriction;
import org.apache.ws.commons.schema.XmlSchemaTotalDigitsFacet;
import org.apache.ws.commons.schema.XmlSchemaType;
import org.apache.ws.commons.schema.XmlSchemaUse;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRW3cXmlSchema.MBI_XSD;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;

/**
 * Imports a W3C XML Schema file as a hierarchical model. Each root element becomes a class of
 * the schema's package, and so does each element of complex type below it, down the tree; the
 * child elements and the attributes of a complex type are the attributes of its class, typed by
 * their simple types, or by the class of a child element of complex type. An element that may
 * be missing is optional; one that may repeat is typed by an array ("[]", or "[n]" for a fixed
 * most). A complex type met again inside itself is not entered twice: its element is typed by
 * the class already made for it. A schema without root elements gives a class for each of its
 * complex types.
 */
public class MIRW3cXmlSchemaImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * A type in this namespace is a built-in XSD type, which simpleType maps by its name.
	 */
	private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	private XmlSchemaCollection collection;
	private MIRStoreModel model;
	private MIRDesignPackage designPackage;
	private MIRDataTypeConverter converter;
	/** The complex types being entered, from the root element down, and the class of each. */
	private final List<XmlSchemaComplexType> path = new ArrayList<>();
	/**
	 * Kept the same length as path: index i holds the class made for path.get(i), and enter
	 * returns it when that type is met again.
	 */
	private final List<MIRClass> pathClasses = new ArrayList<>();

	private File getFile(BridgeOptions options) throws MIRException
	{
		String name = options.getValue(MBI_XSD.BP_FILE, true);
		File file = new File(name);
		// The message names the first failing check, in the order missing, directory, unreadable.
		if (!file.isFile() || !file.canRead())
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(name,
				!file.exists() ? "The file does not exist." : file.isDirectory() ? "The file is a directory." : "The file is not readable."));
		return file;
	}

	@Override
	public boolean test(BridgeOptions options) throws MIRException
	{
		// Only the file is checked; the schema is not parsed here, so a readable file that is not
		// a valid schema passes test and fails in run.
		getFile(options);
		return true;
	}

	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		File file = getFile(options);
		MBI_XSD.STS_PARSING_SCHEMA_FILE.log();
		XmlSchema schema;
		collection = new XmlSchemaCollection();
		// The base URI and the system id give the collection the schema's own folder and location,
		// against which relative include and import locations can be resolved.
		collection.setBaseUri(file.getAbsoluteFile().getParentFile().toURI().toString());
		try (InputStream in = new FileInputStream(file))
		{
			InputSource source = new InputSource(in);
			source.setSystemId(file.getAbsoluteFile().toURI().toString());
			schema = collection.read(source);
		}
		catch (IOException | RuntimeException e)
		{
			// RuntimeException is caught as well, so an unchecked exception thrown while reading
			// is reported like an I/O error; String.valueOf turns a null message into "null".
			throw new MIRException(MBI_XSD.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), String.valueOf(e.getMessage())), e);
		}

		model = new MIRStoreModel();
		model.setName(file.getName());
		converter = new MIRDataTypeConverter(new MIRDataStoreVersion("W3C XML XSD", 1, 0, 0));
		MIRDataTypeLib.setDataStore(model, converter.getTargetDataStore());
		model.addMetadataOrigin(generateMetadataOrigin());
		designPackage = new MIRDesignPackage();
		String namespace = schema.getTargetNamespace();
		// Without a target namespace, the package takes the file name minus its last extension,
		// e.g. "orders.v2.xsd" gives "orders.v2".
		designPackage.setName(namespace == null || namespace.isEmpty() ? file.getName().replaceFirst("\\.[^.]*$", "") : namespace);
		describe(designPackage, schema);
		model.addDesignPackage(designPackage);

		boolean rootFound = false;
		for (XmlSchemaObject item : schema.getItems())
			if (item instanceof XmlSchemaElement)
			{
				rootFound = true;
				rootElement((XmlSchemaElement) item);
			}
		// With no top-level element, each top-level complex type is entered on its own, with no
		// element as the source of documentation.
		if (!rootFound)
		{
			MBI_XSD.WRN_COULD_NOT_FIND_ROOT_ELEMENT.log();
			for (XmlSchemaObject item : schema.getItems())
				if (item instanceof XmlSchemaComplexType)
					enter(((XmlSchemaComplexType) item).getName(), (XmlSchemaComplexType) item, null);
		}

		MBI_XSD.STS_POST_PROCESSING.log();
		MIRTypeLib.factorizeTypes(model);
		MIRBridgeLib.setModelModificationTime(model, new File[] {file});
		return model;
	}

	/** A root element's class; an element of simple type holds its text as the attribute "value". */
	private void rootElement(XmlSchemaElement element)
	{
		// The inline type wins, else the type is looked up by name; an element with neither gets
		// null and becomes a class whose "value" is anySimpleType.
		XmlSchemaType type = typeOf(element.getSchemaType(), element.getSchemaTypeName());
		if (type instanceof XmlSchemaComplexType)
		{
			enter(element.getName(), (XmlSchemaComplexType) type, element);
			return;
		}
		MIRClass klass = newClass(element.getName(), type, element);
		// The single "value" attribute is required; when the simple type is anonymous, simpleType
		// names its type after the element.
		newAttribute(klass, "value", false, null).addType(simpleType(type, null, element.getName()));
	}

	private MIRClass newClass(String name, XmlSchemaType type, XmlSchemaAnnotated source)
	{
		MIRClass klass = new MIRClass();
		klass.setName(name);
		// An anonymous type, or none, gives an empty native type.
		klass.setNativeType(type == null || type.getName() == null ? "" : type.getName());
		// The type's documentation is set first and the source's second; describe only sets text
		// when there is some, so the element's documentation replaces the type's when both exist.
		describe(klass, type);
		describe(klass, source);
		designPackage.addNamespaceElementUniqueName(klass);
		return klass;
	}

	/** The class of an element of the complex type, made unless the type is being entered already. */
	private MIRClass enter(String name, XmlSchemaComplexType type, XmlSchemaAnnotated source)
	{
		// Types are compared by identity along the current chain only, e.g. a Node type holding a
		// child of type Node gives that child the outer Node class.
		for (int i = 0; i < path.size(); i++)
			if (path.get(i) == type)
			{
				MBI_XSD.WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY.log(type.getName() == null ? name : type.getName());
				return pathClasses.get(i);
			}
		MIRClass klass = newClass(name, type, source);
		// The type is pushed before its content is read and popped after, so only ancestors are on
		// the path; a type used by two sibling elements is entered, and given a class, once for
		// each.
		path.add(type);
		pathClasses.add(klass);
		content(klass, type);
		path.remove(path.size() - 1);
		pathClasses.remove(pathClasses.size() - 1);
		return klass;
	}

	/** The features of a complex type: its base type's first, when it extends one. */
	private void content(MIRClass klass, XmlSchemaComplexType type)
	{
		// A type declared directly with a particle and attributes has no content model and falls
		// to the last branch.
		XmlSchemaContent content = type.getContentModel() == null ? null : type.getContentModel().getContent();
		if (content instanceof XmlSchemaComplexContentExtension)
		{
			XmlSchemaComplexContentExtension extension = (XmlSchemaComplexContentExtension) content;
			// The base type's content is read into the same class first, so inherited features
			// come before the extension's own; a base that is not found or not complex adds
			// nothing.
			XmlSchemaType base = collection.getTypeByQName(extension.getBaseTypeName());
			if (base instanceof XmlSchemaComplexType)
				content(klass, (XmlSchemaComplexType) base);
			particle(klass, extension.getParticle(), false, 1);
			attributes(klass, extension.getAttributes());
		}
		else if (content instanceof XmlSchemaComplexContentRestriction)
		{
			// Only the restriction's own particle and attributes are read; the base type is not
			// consulted.
			particle(klass, ((XmlSchemaComplexContentRestriction) content).getParticle(), false, 1);
			attributes(klass, ((XmlSchemaComplexContentRestriction) content).getAttributes());
		}
		else if (content instanceof XmlSchemaSimpleContentExtension)
		{
			XmlSchemaSimpleContentExtension extension = (XmlSchemaSimpleContentExtension) content;
			// Simple content becomes the attribute "value", typed by the base simple type, before
			// the extension's attributes.
			newAttribute(klass, "value", false, null).addType(simpleType(null, extension.getBaseTypeName(), klass.getName()));
			attributes(klass, extension.getAttributes());
		}
		else
		{
			particle(klass, type.getParticle(), false, 1);
			attributes(klass, type.getAttributes());
		}
	}

	/**
	 * The elements of a particle, which may be missing when the particle or a group around it may
	 * be missing or is a choice, and repeat up to the product of the most occurrences.
	 */
	private void particle(MIRClass klass, XmlSchemaParticle particle, boolean optional, long most)
	{
		if (particle == null)
			return;
		// optional only ever turns on: once a particle on the way down may be missing, every
		// element below it is optional.
		optional |= particle.getMinOccurs() == 0;
		long max = particle.getMaxOccurs();
		// most is the product of maxOccurs down the nesting, and unbounded (Long.MAX_VALUE)
		// absorbs it: a sequence of maxOccurs 3 holding an element of maxOccurs 2 gives 6, and an
		// unbounded level anywhere gives unbounded.
		most = most == Long.MAX_VALUE || max == Long.MAX_VALUE ? Long.MAX_VALUE : most * max;
		if (particle instanceof XmlSchemaElement)
			element(klass, (XmlSchemaElement) particle, optional, most);
		else if (particle instanceof XmlSchemaGroupRef)
			particle(klass, collection.getGroupByQName(((XmlSchemaGroupRef) particle).getRefName()).getParticle(), optional, most);
		else if (particle instanceof XmlSchemaGroupParticle)
		{
			// Each item of a choice is made optional, since only one of them appears; items that
			// are not particles, and particles of any kind other than element, group reference or
			// group, add nothing.
			List<?> items = particle instanceof XmlSchemaSequence ? ((XmlSchemaSequence) particle).getItems()
				: particle instanceof XmlSchemaChoice ? ((XmlSchemaChoice) particle).getItems()
				: ((XmlSchemaAll) particle).getItems();
			for (Object item : items)
				if (item instanceof XmlSchemaParticle)
					particle(klass, (XmlSchemaParticle) item, optional || particle instanceof XmlSchemaChoice, most);
		}
	}

	private void element(MIRClass klass, XmlSchemaElement element, boolean optional, long most)
	{
		// A reference takes its name, type, values and documentation from the referenced global
		// element, while optional and most still come from the referring particle.
		XmlSchemaElement target = element.isRef() ? element.getRef().getTarget() : element;
		MIRAttribute attribute = newAttribute(klass, target.getName(), optional, target);
		attribute.setNativeType("element");
		// A fixed value wins over a default; with neither, the initial value is null.
		attribute.setInitialValue(target.getFixedValue() != null ? target.getFixedValue() : target.getDefaultValue());
		XmlSchemaType type = typeOf(target.getSchemaType(), target.getSchemaTypeName());
		// A complex type goes through enter, so a type already on the path yields its existing
		// class instead of endless recursion.
		MIRType mirType = type instanceof XmlSchemaComplexType
			? MIRTypeLib.createClassType(enter(target.getName(), (XmlSchemaComplexType) type, target), model)
			: simpleType(type, null, target.getName());
		// An element that can repeat becomes an array whose size is the product of maxOccurs, e.g.
		// 5, or 0 when unbounded.
		if (most > 1)
			mirType = MIRTypeLib.createArrayType(most == Long.MAX_VALUE ? 0 : (int) most, mirType, model, true);
		attribute.addType(mirType);
	}

	/** The attributes, those of attribute groups included; a prohibited attribute is left out. */
	private void attributes(MIRClass klass, List<?> items)
	{
		for (Object item : items)
		{
			// An attribute group's attributes are added in place, and nested groups recursively;
			// the group reference itself then fails the test below and is skipped.
			if (item instanceof XmlSchemaAttributeGroupRef)
				attributes(klass, ((XmlSchemaAttributeGroupRef) item).getRef().getTarget().getAttributes());
			if (!(item instanceof XmlSchemaAttribute) || ((XmlSchemaAttribute) item).getUse() == XmlSchemaUse.PROHIBITED)
				continue;
			XmlSchemaAttribute attribute = (XmlSchemaAttribute) item;
			XmlSchemaAttribute target = attribute.isRef() ? attribute.getRef().getTarget() : attribute;
			// An attribute is optional unless its use is required, so one with no use given is
			// optional.
			MIRAttribute feature = newAttribute(klass, target.getName(), attribute.getUse() != XmlSchemaUse.REQUIRED, target);
			feature.setNativeType("attribute");
			feature.setInitialValue(target.getFixedValue() != null ? target.getFixedValue() : target.getDefaultValue());
			// Attributes take only simple types in XSD, so no class is ever made here.
			feature.addType(simpleType(target.getSchemaType(), target.getSchemaTypeName(), target.getName()));
		}
	}

	private MIRAttribute newAttribute(MIRClass klass, String name, boolean optional, XmlSchemaAnnotated source)
	{
		MIRAttribute attribute = new MIRAttribute();
		attribute.setName(name);
		attribute.setOptional(optional);
		// The position is the feature count before adding, so positions start at 0 in the order
		// features are added, with base-type features first.
		attribute.setPosition((short) klass.getFeatureCount());
		describe(attribute, source);
		klass.addFeatureUniqueName(attribute);
		return attribute;
	}

	private XmlSchemaType typeOf(XmlSchemaType type, QName name)
	{
		// With neither a type nor a name the result is null.
		return type != null || name == null ? type : collection.getTypeByQName(name);
	}

	/**
	 * The model type of a simple type: a built-in type maps through the data store's types; a
	 * restriction copies its base type, named after the simple type (or else the feature), with
	 * its enumeration, length, digits and pattern; a list is an array of its item type.
	 */
	private MIRType simpleType(XmlSchemaType type, QName name, String featureName)
	{
		type = typeOf(type, name);
		// Built-in types, and a missing type, are mapped by name through the converter; when the
		// converter gives its undefined type, that type takes the XSD name so the name is kept.
		if (type == null || XSD_NAMESPACE.equals(type.getQName() == null ? null : type.getQName().getNamespaceURI()))
		{
			String nativeType = type == null ? "anySimpleType" : type.getName();
			MIRDerivedType derived = converter.getImportType(nativeType, 0, 0, nativeType);
			if (MIRDataTypeConverter.isUndefined(derived))
				derived.setName(nativeType);
			return addDerivedType(derived);
		}
		Object content = type instanceof XmlSchemaSimpleType ? ((XmlSchemaSimpleType) type).getContent() : null;
		if (content instanceof XmlSchemaSimpleTypeList)
		{
			XmlSchemaSimpleTypeList list = (XmlSchemaSimpleTypeList) content;
			// A list becomes an array of size 0, i.e. unbounded, of its item type, which can
			// itself be built-in or user-defined.
			return MIRTypeLib.createArrayType(0, simpleType(list.getItemType(), list.getItemTypeName(), featureName), model, true);
		}
		MIRDerivedType derived;
		if (content instanceof XmlSchemaSimpleTypeRestriction)
		{
			XmlSchemaSimpleTypeRestriction restriction = (XmlSchemaSimpleTypeRestriction) content;
			MIRType base = simpleType(restriction.getBaseType(), restriction.getBaseTypeName(), featureName);
			// A new derived type is built from the base's, and the facets apply to it; a base that
			// is not a derived type, such as an array from a list, falls back to
			// converter.getImportType with no native type.
			derived = base instanceof MIRDerivedType ? new MIRDerivedType((MIRDerivedType) base) : converter.getImportType(null, 0, 0, "");
			for (XmlSchemaFacet facet : restriction.getFacets())
				facet(derived, facet);
		}
		else
			derived = converter.getImportType(null, 0, 0, "");
		// An anonymous simple type takes the feature's name, e.g. an inline restriction on
		// attribute "status" gives a type named "status".
		derived.setName(type.getName() == null ? featureName : type.getName());
		describe(derived, type);
		return addDerivedType(derived);
	}

	private void facet(MIRDerivedType type, XmlSchemaFacet facet)
	{
		String value = String.valueOf(facet.getValue());
		// length, maxLength and totalDigits all set the same length, so when a restriction has
		// both maxLength 10 and totalDigits 5, the later one wins; facets of other kinds, such as
		// minLength or minInclusive, are ignored.
		if (facet instanceof XmlSchemaEnumerationFacet)
		{
			MIRTypeValue typeValue = new MIRTypeValue();
			typeValue.setName(value);
			typeValue.setValue(value);
			// Enumeration values are numbered from 0 in order of appearance.
			typeValue.setPosition((short) type.getTypeValueCount());
			describe(typeValue, facet);
			type.addTypeValue(typeValue);
		}
		else if (facet instanceof XmlSchemaLengthFacet || facet instanceof XmlSchemaMaxLengthFacet || facet instanceof XmlSchemaTotalDigitsFacet)
			type.setLength(Integer.parseInt(value));
		else if (facet instanceof XmlSchemaFractionDigitsFacet)
			type.setScale(Integer.parseInt(value));
		else if (facet instanceof XmlSchemaPatternFacet)
			type.setPattern(value);
	}

	private MIRDerivedType addDerivedType(MIRDerivedType type)
	{
		// Each derived type is linked to the model's base type for its data type's logical name
		// before it is added to the model.
		type.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(type.getDataType())));
		model.addType(type);
		return type;
	}

	/** The text of the documentation of an annotated item, as the object's description. */
	private static void describe(MIRObject object, XmlSchemaAnnotated annotated)
	{
		if (annotated == null || annotated.getAnnotation() == null)
			return;
		StringBuilder text = new StringBuilder();
		for (XmlSchemaAnnotationItem item : annotated.getAnnotation().getItems())
			if (item instanceof XmlSchemaDocumentation && ((XmlSchemaDocumentation) item).getMarkup() != null)
			{
				NodeList markup = ((XmlSchemaDocumentation) item).getMarkup();
				// The text of every node of every documentation item is joined with no separator,
				// then trimmed; text that is only whitespace leaves the description unset.
				for (int i = 0; i < markup.getLength(); i++)
					text.append(markup.item(i).getTextContent());
			}
		if (text.toString().trim().length() > 0)
			object.setDescription(text.toString().trim());
	}
}
