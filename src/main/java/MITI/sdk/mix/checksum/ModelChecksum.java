/*
 * Walks the model once, depth first, and collects a structure text and a lineage text for each
 * object, each text prefixed with the object's path; null or empty texts are dropped. Each list is
 * then sorted and hashed into 32 hex digits, so the two parts can be compared separately through
 * MixChecksum.compare. compute must run before the getters, which return null until then, and each
 * new call replaces both values. Subclasses override getID, traverse, getStructure and getLineage
 * to change what counts.
 */
package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Computes the checksum of a model: each object that traverse accepts gives a structure text and
 * a lineage text; the texts, sorted so that the order of the objects does not count, are hashed
 * with MD5. Subclasses choose the texts; the default structure is the class, the id, the
 * properties (without the time stamps) and the references of an object.
 */
public class ModelChecksum extends MixChecksum
{
	private String structure;
	private String lineage;

	public void compute(MIRModel model) throws MIRException
	{
		final List<String> structures = new ArrayList<String>();
		final List<String> lineages = new ArrayList<String>();
		// The anonymous operation forwards traverse to the overridable method, so a subclass can
		// keep owned objects out of the walk.
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			public boolean traverse(MIRObject object)
			{
				return ModelChecksum.this.traverse(object);
			}

			public void pre_process(MIRObject object, boolean down)
			{
				// Texts are added only when down is true; a call with down false adds nothing.
				if (!down)
					return;
				// Because of the path prefix, two equal objects at different places give different
				// lines.
				String path = object.getPath(false) + "\n";
				String s = getStructure(object);
				if (s != null && !s.isEmpty())
					structures.add(path + s);
				String l = getLineage(object);
				if (l != null && !l.isEmpty())
					lineages.add(path + l);
			}

			public void post_process(MIRObject object)
			{
			}
		});
		// With no texts, md5 still returns the digest of empty input, so both values are non-null
		// after compute.
		structure = md5(structures);
		lineage = md5(lineages);
	}

	@Override
	public String getStructure()
	{
		return structure;
	}

	@Override
	public String getLineage()
	{
		return lineage;
	}

	protected String getID(MIRObject element)
	{
		// Uses the plain name as the id, and the empty string for null, so targets with equal
		// names differ only by their path.
		return element == null ? "" : element.getName();
	}

	protected boolean traverse(MIRObject element)
	{
		return true;
	}

	protected String getStructure(MIRObject element)
	{
		// Starts with a header such as "MIRSQLViewEntity:name\n", followed by one
		// "attribute=value\n" line for each attribute that is kept.
		StringBuilder sb = new StringBuilder(element.getClass().getSimpleName()).append(':').append(getID(element)).append('\n');
		for (MIRMetaAttribute a : element.getMetaClass().getAttributes())
			if (a.getID() != 93 && a.getID() != 251 && a.getID() != 252 && !a.getName().equals("ImportDate"))
				sb.append(a.getName()).append('=').append(a.getString(element, false)).append('\n');
		for (MIRMetaLink l : element.getMetaClass().getLinks())
			if (l.getType() < 2 && l.getID() == 0)
				sb.append(links(element, l));
		return sb.toString();
	}

	/** The sources of the map whose destination the object is. */
	protected String getLineage(MIRObject element)
	{
		// A classifier takes its classifier map and a feature takes its feature map; any other
		// object, or one without a map, gives no lineage text.
		MIRObject map = element instanceof MIRClassifier ? ((MIRClassifier) element).getDestinationOfClassifierMap()
			: element instanceof MIRFeature ? ((MIRFeature) element).getDestinationOfFeatureMap() : null;
		if (map == null)
			return null;
		StringBuilder sb = new StringBuilder("Operation=").append(map instanceof MITI.sdk.MIRClassifierMap
			? ((MITI.sdk.MIRClassifierMap) map).getOperation() : ((MITI.sdk.MIRFeatureMap) map).getOperation()).append('\n');
		for (MIRMetaLink l : map.getMetaClass().getLinks())
			if (l.getID() == 63 || l.getID() == 64 || l.getID() == 70 || l.getID() == 112)
				sb.append(links(map, l));
		return sb.toString();
	}

	private String links(MIRObject element, MIRMetaLink link)
	{
		List<String> ids = new ArrayList<String>();
		for (Iterator<MIRObject> i = link.getIterator(element); i.hasNext();)
		{
			MIRObject o = i.next();
			// Each target gives "linkName:fullPath:name\n"; sorting makes the result independent
			// of link order.
			ids.add(link.getName() + ":" + o.getPath(true) + ":" + getID(o) + "\n");
		}
		Collections.sort(ids);
		return String.join("", ids);
	}

	static String md5(List<String> texts)
	{
		// Sorts the caller's list in place, so the hash does not depend on traversal order.
		Collections.sort(texts);
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			for (String t : texts)
			{
				md.update(t.getBytes(StandardCharsets.UTF_8));
				// The zero byte separates the texts, so ["ab","c"] and ["a","bc"] hash
				// differently.
				md.update((byte) 0);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : md.digest())
				hex.append(String.format("%02x", b));
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			// Every Java platform must provide MD5, so this is not expected; it is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
