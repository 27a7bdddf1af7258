/*
 * Writes one model and the objects reachable from it to an XML file, and rebuilds them from such a
 * file. collect walks links from the model depth first, keeping objects whose ownership root is
 * this model or is not a model at all. write numbers the collected objects from 1 in that order
 * and writes each with its class, its properties and those links whose targets got a number. read
 * creates the objects by class name and holds the links until every id is known, then sets each
 * side of each link. Since collect starts with the model, a written model reads back as the first
 * object.
 */
package MITI.sdk;

import MITI.MIRException;
import MITI.sdk.mix.MIRXmlStreamWriter;
import MITI.sdk.mix.checksum.MixChecksum;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Writes one model with its objects to a model file and reads it back (the format is described
 * in the README). The file holds the model, everything it owns, and the unowned objects linked
 * to them that belong to no other model, but not the content that holds the model (it lies in the
 * directory structure's file); links to objects outside the file are left out.
 */
public final class MIRModelFile
{
	/**
	 * Root element name; read does not check it, because it acts only on object, property and link
	 * elements.
	 */
	static final String ROOT = "MIRModelFile";
	/**
	 * Written as the root's version attribute; read does not compare it.
	 */
	static final String VERSION = "1";

	private MIRModelFile()
	{
	}

	/** The objects that go into the model's file: the model first, then depth first. */
	static List<MIRObject> collect(MIRModel model)
	{
		// Visited objects in visit order; this order becomes the file order and so the id numbers.
		Set<MIRObject> in = new LinkedHashSet<MIRObject>();
		// Stack of objects still to visit; an object may be pushed more than once, and the check
		// below skips the later copies.
		List<MIRObject> todo = new ArrayList<MIRObject>();
		todo.add(model);
		while (!todo.isEmpty())
		{
			MIRObject o = todo.remove(todo.size() - 1);
			if (!in.add(o))
				continue;
			List<MIRObject> next = new ArrayList<MIRObject>();
			// Content links are not followed, so the content that holds the model, which lies in
			// another file, is not pulled in; targets owned under another model are skipped too.
			for (Map.Entry<String, List<MIRObject>> l : o.links.entrySet())
				if (!isContentLink(o.linkRoles.get(l.getKey())))
					for (MIRObject t : l.getValue())
						if (!in.contains(t) && belongs(t, model))
							next.add(t);
			// Pushed in reverse so that the first link target is popped first: with links to A
			// then B, the stack gets B and then A, and A's subtree is visited before B.
			for (int i = next.size() - 1; i >= 0; i--)
				todo.add(next.get(i));
		}
		return new ArrayList<MIRObject>(in);
	}

	/** The link between a content and its model, which lie in different files. */
	private static boolean isContentLink(MIRRole role)
	{
		return role.name.equals("Content") && role.inverse.name.equals("Model")
			|| role.name.equals("Model") && role.inverse.name.equals("Content");
	}

	private static boolean belongs(MIRObject o, MIRModel model)
	{
		// Climbs the owner chain to its top. An unowned object is its own top, so it is kept
		// unless it is itself a different model.
		MIRObject root = o;
		while (root.getParent() != null)
			root = root.getParent();
		return root == model || !(root instanceof MIRModel);
	}

	public static void write(MIRModel model, File file, MixChecksum checksum) throws MIRException
	{
		List<MIRObject> objects = collect(model);
		// Numbers are keyed by object identity; the model gets 1 because ids.size() is still 0
		// when it is put.
		Map<MIRObject, Integer> ids = new IdentityHashMap<MIRObject, Integer>();
		for (MIRObject o : objects)
			ids.put(o, ids.size() + 1);
		// getAbsoluteFile gives even a bare file name a parent, so missing directories can be
		// created before the stream opens.
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null)
			dir.mkdirs();
		// The writer encodes UTF-8 and is closed by try-with-resources, also when writing fails.
		try (BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)))
		{
			MIRXmlStreamWriter x = new MIRXmlStreamWriter(w, false, "  ");
			x.writeStartDocument();
			x.writeStartElement(ROOT);
			x.writeAttribute("version", VERSION);
			// The checksum block is optional; read passes over its elements.
			if (checksum != null)
			{
				x.writeStartElement("checksum");
				x.writeStartElement("structure");
				x.writeCharacters(checksum.getStructure());
				x.writeEndElement();
				x.writeStartElement("lineage");
				x.writeCharacters(checksum.getLineage());
				x.writeEndElement();
				x.writeEndElement();
			}
			for (MIRObject o : objects)
			{
				x.writeStartElement("object");
				x.writeAttribute("id", String.valueOf(ids.get(o)));
				// Fully qualified name, which read loads and instantiates through the class's
				// no-argument constructor.
				x.writeAttribute("class", o.getClass().getName());
				for (Map.Entry<String, String> p : o.properties.entrySet())
				{
					x.writeStartElement("property");
					x.writeAttribute("name", p.getKey());
					x.writeCharacters(p.getValue());
					x.writeEndElement();
				}
				for (Map.Entry<String, List<MIRObject>> l : o.links.entrySet())
				{
					// Space-separated ids of the targets that are in this file; targets outside it
					// are dropped, so targets 5, an outside object and 7 give "5 7".
					StringBuilder to = new StringBuilder();
					for (MIRObject t : l.getValue())
						if (ids.containsKey(t))
							to.append(to.length() == 0 ? "" : " ").append(ids.get(t));
					// A link whose targets all lie outside the file is not written at all, so read
					// never meets an empty to list.
					if (to.length() == 0)
						continue;
					x.writeStartElement("link");
					x.writeAttribute("role", l.getKey());
					// The inverse name lets read rebuild the same role pair through MIRRole.get.
					x.writeAttribute("inverse", o.linkRoles.get(l.getKey()).inverse.name);
					x.writeAttribute("to", to.toString());
					x.writeEndElement();
				}
				x.writeEndElement();
			}
			x.writeEndElement();
			x.flush();
		}
		catch (IOException e)
		{
			throw new MIRException("Cannot write the model file '" + file + "': " + e.getMessage(), e);
		}
	}

	/** Reads a model file; the first object in it is the model. */
	public static MIRModel read(File file) throws MIRException
	{
		Map<String, MIRObject> byId = new HashMap<String, MIRObject>();
		// Each link waits here as role, inverse, target ids and owner id, because it may name
		// objects that come later in the file.
		List<String[]> links = new ArrayList<String[]>();
		MIRObject first = null;
		try (InputStream in = new FileInputStream(file))
		{
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// DTD support and external entities are both turned off for this parser.
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader r = factory.createXMLStreamReader(in, "UTF-8");
			MIRObject current = null;
			String currentId = null;
			while (r.hasNext())
			{
				// Only start tags matter here; a property's text is taken whole by getElementText.
				if (r.next() != XMLStreamConstants.START_ELEMENT)
					continue;
				String tag = r.getLocalName();
				if (tag.equals("object"))
				{
					// Loads the class without initializing it and calls its no-argument
					// constructor; a class that is not a MIRObject makes asSubclass throw
					// ClassCastException, which is caught below.
					current = Class.forName(r.getAttributeValue(null, "class"), false, MIRModelFile.class.getClassLoader())
						.asSubclass(MIRObject.class).getDeclaredConstructor().newInstance();
					// Property and link elements that follow belong to this object until the next
					// object element.
					currentId = r.getAttributeValue(null, "id");
					byId.put(currentId, current);
					if (first == null)
						first = current;
				}
				else if (tag.equals("property"))
					current.properties.put(r.getAttributeValue(null, "name"), r.getElementText());
				else if (tag.equals("link"))
					links.add(new String[] {r.getAttributeValue(null, "role"), r.getAttributeValue(null, "inverse"),
						r.getAttributeValue(null, "to"), currentId});
			}
			r.close();
		}
		catch (IOException | XMLStreamException | ReflectiveOperationException | ClassCastException e)
		{
			throw new MIRException("Cannot read the model file '" + file + "': " + e.getMessage(), e);
		}
		// Both ends of each link are in the file, so each side is restored as written, in order.
		for (String[] l : links)
		{
			MIRObject owner = byId.get(l[3]);
			MIRRole role = MIRRole.get(l[0], l[1]);
			List<MIRObject> targets = new ArrayList<MIRObject>();
			for (String id : l[2].split(" "))
				targets.add(byId.get(id));
			// Each side is put directly rather than through addLink, because addLink also attaches
			// the inverse, which would then be added a second time when the other side's link
			// element is replayed.
			owner.links.put(role.name, targets);
			owner.linkRoles.put(role.name, role);
		}
		// Also covers a file without objects, where first is still null.
		if (!(first instanceof MIRModel))
			throw new MIRException("The file '" + file + "' holds no model.");
		return (MIRModel) first;
	}
}
