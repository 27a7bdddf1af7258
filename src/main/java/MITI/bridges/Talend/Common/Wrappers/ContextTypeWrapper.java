package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** The contexts of a job or of a repository context item: named sets of context variables. */
public class ContextTypeWrapper {
	/** One context (Default, DEV, ...) and its variables. */
	public static class NamedParameterSet {
		private final Element element;

		NamedParameterSet(Element element) {
			this.element = element;
		}

		public String getName() {
			return element.getAttribute("name");
		}

		public List<ContextParameterTypeWrapper> getParameters() {
			List<ContextParameterTypeWrapper> ret = new ArrayList<>();
			for (Element p : ElementParameterTypeWrapper.children(element, "contextParameter")) {
				ret.add(new ContextParameterTypeWrapper(p));
			}
			return ret;
		}
	}

	private final List<NamedParameterSet> sets = new ArrayList<>();

	/** The context elements are those of the given tag under the parent. */
	public ContextTypeWrapper(org.w3c.dom.Node parent, String tag) {
		for (Element context : ElementParameterTypeWrapper.children(parent, tag)) {
			sets.add(new NamedParameterSet(context));
		}
	}

	public List<NamedParameterSet> getNamedParameterSets() {
		return sets;
	}

	public NamedParameterSet getNamedParameterSet(String name) {
		for (NamedParameterSet set : sets) {
			if (set.getName().equals(name)) {
				return set;
			}
		}
		return null;
	}
}
