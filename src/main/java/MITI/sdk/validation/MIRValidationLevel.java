package MITI.sdk.validation;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * How much of a model is checked before it is saved. NONE checks nothing; BASIC checks that every
 * package, classifier and feature has a name and that names are unique within a namespace, a
 * classifier and a model's connections; a join and its condition may go unnamed, as bridges make
 * them, the classifiers they join telling them apart. ADVANCED also checks that every feature has
 * a type.
 */
public enum MIRValidationLevel
{
	NONE, BASIC, ADVANCED;

	/** The level named by text (any case); null or "" gives NONE. */
	public static MIRValidationLevel fromString(String text)
	{
		return text == null || text.trim().isEmpty() ? NONE : valueOf(text.trim().toUpperCase(Locale.ROOT));
	}

	/** Validates the model at this level and returns the errors found, one message each. */
	public List<String> validate(MIRModel model) throws MIRException
	{
		final List<String> errors = new ArrayList<String>();
		if (this == NONE || model == null)
			return errors;
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			public boolean traverse(MIRObject o)
			{
				return true;
			}

			public void pre_process(MIRObject o, boolean down)
			{
				check(o, errors);
			}

			public void post_process(MIRObject o)
			{
			}
		});
		return errors;
	}

	private void check(MIRObject o, List<String> errors)
	{
		String path = o.getPath(true);
		if ((o instanceof MIRNamespaceElement || o instanceof MIRFeature) && !(o instanceof MIRJoin || o instanceof MIRCondition)
			&& o.getName().isEmpty())
			errors.add("Missing name: " + o.getClass().getSimpleName() + " in '" + path + "'");
		if (o instanceof MIRNamespace)
			unique(((MIRNamespace) o).getNamespaceElements(), path, errors);
		// A type's features are those it types, not features it owns.
		if (o instanceof MIRClassifier)
			unique(((MIRClassifier) o).getFeatures(), path, errors);
		if (o instanceof MIRModel)
			unique(((MIRModel) o).getStoreConnections(), path, errors);
		if (this == ADVANCED && o instanceof MIRFeature && ((MIRFeature) o).getType() == null)
			errors.add("Feature without a type: '" + path + "'");
	}

	private static void unique(Iterable<? extends MIRObject> objects, String path, List<String> errors)
	{
		Set<String> names = new HashSet<String>();
		for (MIRObject o : objects)
			if (!o.getName().isEmpty() && !names.add(o.getName()))
				errors.add("Duplicate name '" + o.getName() + "' in '" + path + "'");
	}
}
