package MITI.bridges.Talend.Import;

import java.util.Set;
import java.util.TreeSet;

import MITI.messages.MIRModelBridge.BLIB;

/** The log of the component types an import met, each logged once. */
public class LoaderLog {
	private static final LoaderLog instance = new LoaderLog();
	private final Set<String> components = new TreeSet<>();

	public static LoaderLog getInstance() {
		return instance;
	}

	public void LogComponent(String componentName) {
		if (components.add(componentName)) {
			BLIB.DBG_DEBUG.log("Component type " + componentName);
		}
	}
}
