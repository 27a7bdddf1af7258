/*
 * Resolves a Talend job's context parameters into JavaScript literal text, evaluates expressions
 * against them in a Nashorn engine, and builds a parameter model for a job and, recursively, for
 * the jobs it runs. A constructor picks a named context, falling back to the default one. It loads
 * each parameter, optionally takes its value from a repository context, and formats it as a
 * literal. Overrides then come from a parent context, from run-job settings, or from the shared
 * file override source. initJavaScriptClass must follow all overrides: it snapshots the values
 * into the script, and parseContextEntriesEx refuses to run before it.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ContextParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ContextTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.tRunJob;
import MITI.bridges.Talend.Import.ContextParameterOverride;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import javax.script.ScriptEngine;

import org.openjdk.nashorn.api.scripting.ClassFilter;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class ContextProcessor {

	private String jobName = "";
	/**
	 * Shared by every instance; setContextOverride replaces it, and loadFileOverrideParameters
	 * looks values up by job name and parameter name.
	 */
	private static ContextParameterOverride contextOverride = new ContextParameterOverride();
	/**
	 * Read once, when the class loads; each instance evaluates this text before its own generated
	 * context class.
	 */
	private static StringBuilder staticCode = loadJsFiles();
	/** The only Java classes that the project's expressions reach: java.lang's strings, numbers and Math. */
	private static final ClassFilter JAVA_LANG_VALUES = name -> name
			.matches("java\\.lang\\.(String|Integer|Long|Short|Byte|Float|Double|Boolean|Character|Math|StringBuilder|StringBuffer)");

	/**
	 * Keyed by parameter name; each value is JavaScript literal text, such as a quoted string or a
	 * bare number, spliced verbatim into the generated script.
	 */
	Map<String, Parameter> contextParameters = new HashMap<String, Parameter>();
	ProjectStructure _structure = null;
	/**
	 * Static cache keyed by repository context id; an id whose project item is missing is cached
	 * as null, so the lookup is not repeated.
	 */
	private static Map<String, ContextTypeWrapper> repositoryContextCache = new HashMap<String, ContextTypeWrapper>();
	private String contextName = "";

	public String getContextName() {
		return contextName;
	}

	private boolean isInitialized = false;

	class Parameter {

		public Parameter(ContextParameterTypeWrapper param) {
			value = param.getRawValue();
			name = param.getName();
			type = param.getType();
		}

		/**
		 * Leaves name and type unset; setParameter fills in only the name.
		 */
		private Parameter() {

		}

		String value = "id_String";
		String name;
		String type;
		boolean isOverride = false;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public boolean isOverride() {
			return isOverride;
		}

		public void setOverride(boolean isOverride) {
			this.isOverride = isOverride;
		}

		/**
		 * All four fields are immutable strings or a boolean, so the copy shares no mutable state
		 * with the source.
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException {
			Parameter ret = new Parameter();
			ret.isOverride = this.isOverride;
			ret.name = this.name;
			ret.type = this.type;
			ret.value = this.value;
			return ret;
		}

	}

	/**
	 * Copies the names and clones each Parameter, so overrides on the copy leave the source
	 * untouched. The copy keeps its own fresh engine, with nothing evaluated, and is not
	 * initialised, so initJavaScriptClass must run again before evaluation.
	 */
	public ContextProcessor(ContextProcessor source) {
		super();
		jobName = source.jobName;
		contextName = source.contextName;
		contextParameters = source.contextParameters.entrySet().stream()
				.collect(Collectors.toMap(Map.Entry::getKey, e -> {
					try {
						return (Parameter) e.getValue().clone();
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
					return new Parameter();
				}));
	}

	public ContextProcessor(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * _structure and contextName are set before loadDesignParameters because repository lookups go
	 * through the structure and pick the named set by contextName. When no context resolves, the
	 * name is "Unknown" and the map is empty.
	 */
	public ContextProcessor(ProjectStructure.ProjectItem job, String requestedContextName) {
		jobName = job.getName();
		_structure = job.getFolder().getStructure();

		ContextTypeWrapper.NamedParameterSet designContext = getContext(job, requestedContextName);

		contextName = designContext != null ? designContext.getName() : "Unknown";

		contextParameters = loadDesignParameters(designContext);

	}

	boolean silentClass = false;
	/**
	 * Each parameter then evaluates to its own reference text, e.g. parameter host becomes the
	 * string context.host; it also suppresses the debug dump of the generated class.
	 */
	public void setValuesToNames(){
		for(Parameter pp: contextParameters.values())
			pp.setValue("\"context."+pp.getName()+"\"");
		silentClass = true;
	}

	/**
	 * A fresh engine discards anything evaluated earlier. Shared script runs first so the context
	 * class can use it; failures in either step are only logged, and the flag is set regardless.
	 */
	public void initJavaScriptClass() {
		engine = new NashornScriptEngineFactory().getScriptEngine(JAVA_LANG_VALUES);
		try {
			engine.eval(staticCode.toString());
		} catch (Exception ex) {
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(staticCode.toString(), ex.getMessage(), "project's JavaScript",
					jobName);
		}

		String contextCode = buildClassForContext();
		try {
			engine.eval(contextCode);
		} catch (Exception ex) {
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(contextCode, ex.getMessage(), "job's JavaScript", jobName);
		}
		isInitialized = true;
	}

	public boolean isInitialized() {
		return isInitialized;
	}

	/**
	 * A non-empty requested name that is not found falls back to the default context with a
	 * warning; a null or empty name goes straight to the default. Returns null when neither
	 * exists.
	 */
	private static ContextTypeWrapper.NamedParameterSet getContext(ProjectStructure.ProjectItem job, String requestedContextName) {
		String jobName = job.getName();
		ProcessTypeWrapper process = job.getProcess();
		ContextTypeWrapper.NamedParameterSet ret;
		if (requestedContextName != null && !requestedContextName.isEmpty()) {
			ret = process.getContext(requestedContextName);
			if (ret == null) {
				ret = process.getDefaultContext();
				if (ret != null && jobName != null) {
					MBI_TALEND.WARN_USER_CONTEXT_NOT_FOUND.log(requestedContextName, ret.getName(), jobName);
				}
			}
		} else {
			ret = process.getDefaultContext();
		}
		return ret;
	}

	/**
	 * A non-empty repository id replaces the raw value with the same-named parameter's value from
	 * the repository's set named like this context. Every value, replaced or not, is then
	 * formatted as a quoted literal. A duplicate name replaces the earlier entry.
	 */
	private Map<String, Parameter> loadDesignParameters(ContextTypeWrapper.NamedParameterSet designContext) {
		Map<String, Parameter> ret = new HashMap<String, Parameter>();
		if (designContext != null) {
			for (ContextParameterTypeWrapper param : designContext.getParameters()) {

				Parameter p = new Parameter(param);
				ret.put(p.name, p);
				String contextId = param.getRepositoryContextId();
				if (!contextId.isEmpty()) {
					ContextTypeWrapper c = repositoryContextCache.get(contextId);
					if (c == null) {
						ProjectStructure.ProjectItem pi = _structure.getProjectItemById(contextId);
						if (pi != null) {
							c = pi.getContext();
						}
						repositoryContextCache.put(contextId, c);
					}
					if (c != null) {

						ContextTypeWrapper.NamedParameterSet nc = c.getNamedParameterSet(contextName);
						if (nc != null) {
							ContextParameterTypeWrapper repositoryParameter = nc.getParameters().stream()
									.filter(rp -> rp.getName().equals(param.getName())).findAny().orElse(null);
							if (repositoryParameter != null) {
								p.setValue(repositoryParameter.getRawValue());
							}

						}
					}
				}
				p.setValue(getDesignParameterValue(p, true));
			}
		}
		return ret;
	}

	/**
	 * Only names already present here are updated; names found only in the source are ignored.
	 * Source values are already literals, so they are copied without reformatting.
	 */
	public void mergeFrom(ContextProcessor sourceContext) {

		BLIB.DBG_DEBUG.log("Merging from context " + sourceContext.jobName);

		for (Map.Entry<String, Parameter> p : sourceContext.contextParameters.entrySet()) {
			Parameter currentParam = contextParameters.get(p.getKey());
			if (currentParam != null) {
				currentParam.setValue(p.getValue().getValue());
				currentParam.setOverride(true);
			}
		}
	}

	/**
	 * The value is formatted as a quoted literal for the parameter's type, with an empty default;
	 * unknown names are ignored.
	 */
	public void overrideParameter(String name, String currentValue) {
		Parameter _param = contextParameters.get(name);
		if (_param != null) {
			_param.setValue(currentValue);
			_param.setValue(formatValue(currentValue, _param.getType(), true, ""));
			_param.setOverride(true);
		}
	}

	public static void setContextOverride(ContextParameterOverride contextOverride) {
		ContextProcessor.contextOverride = contextOverride;
	}

	/**
	 * Returns the evaluated result unquoted, or the expression unchanged when evaluation fails or
	 * yields null.
	 */
	public String parseContextEntriesEx(String expression) {
		if (!isInitialized()) {
			throw new IllegalStateException("Context is not initialized");
		}
		return parseContextEntries(expression, false);
	}

	/**
	 * Strips one enclosing pair of double quotes; anything else is returned as is.
	 */
	public String removeQuotes(INodeType node, String expression) {

		if (expression.startsWith("\"") && expression.endsWith("\"")) {
			expression = expression.substring(1, expression.length() - 1);
		}

		return expression;
	}

	/**
	 * Null or empty input is returned unchanged. With addQuotes, a non-empty result is wrapped:
	 * "a"+"b" evaluates to ab and returns "ab" with quotes.
	 */
	public String parseContextEntries(String expression, boolean addQuotes) {
		String res = "";

		if (expression != null && !expression.isEmpty()) {

			BLIB.DBG_DEBUG.log("Input Expression:\n" + expression);

			res = evaluateExpression(expression);
			if (res == null) {
				res = expression;
			} else {
				if (addQuotes) {
					if (!res.isEmpty()) {
						res = '\"' + res + '\"';
					}
				}
			}
		} else {
			res = expression;
		}
		return res;
	}

	public String parseContextEntries(INodeType node, String expression) {

		return parseContextEntries(expression, false);
	}

	/**
	 * Emits jobName and pid globals, a ContextClass constructor with one property per parameter,
	 * and a global context instance. Port with value 8080 gives "this.port = 8080;", so
	 * context.port evaluates to 8080; this is why values are stored in formatted form.
	 */
	private String buildClassForContext() {
		StringBuilder sb = new StringBuilder();

		sb.append("var jobName=\"" + jobName + "\";\n");
		sb.append("var pid=1;\n");

		StringBuilder sCase = new StringBuilder();
		sb.append("function ContextClass() {\n");
		for (ContextProcessor.Parameter p : contextParameters.values()) {

			String key = p.getName();
			String value = p.getValue();

			sb.append(String.format("this.%s = %s;\n", key, value));

			sCase.append("case \"" + key + "\":\n");
			sCase.append("return " + value + ";\n");
			sCase.append("break;\n");
		}
		sb.append("}\n");

		sb.append("var context = new ContextClass();\n");

		// Appended after the instance so the extra script can refer to context.
		if (MIRTalendImport._options != null)
			sb.append(MIRTalendImport._options.getAdditionalScript());

		if (!silentClass) {
			BLIB.DBG_DEBUG.log("Building context class\r\n" + sb.toString());
		}

		return sb.toString();
	}

	public void loadFileOverrideParameters() {
		loadFileOverrideParameters(jobName);
	}

	/**
	 * An empty override stays empty, because the default passed is the override itself; string
	 * types then yield an empty quoted literal.
	 */
	public void loadFileOverrideParameters(String jobName) {
		for (ContextProcessor.Parameter p : contextParameters.values()) {
			String overrideValue = contextOverride.getOverrideValue(jobName, p.getName());

			if (overrideValue != null) {

				overrideValue = checkType(p, formatValue(overrideValue, p.getType(), true, overrideValue));

				p.setOverride(true);
				p.setValue(overrideValue);

			}

		}
	}

	/**
	 * Returns true when the name already existed. A new entry has a null type, and the value is
	 * stored as given, so the caller supplies literal text.
	 */
	public boolean setParameter(String name, String value) {
		boolean ret = false;
		Parameter param = contextParameters.get(name);
		if (param != null) {
			ret = true;
		} else {
			param = new Parameter();
			param.name = name;
			contextParameters.put(name, param);
		}

		param.setValue(value);
		return ret;
	}

	private String getDesignParameterValue(Parameter param, boolean addQuotes) {
		String value = param.getValue();
		String type = param.getType();

		String designValue = checkType(param, formatValue(value, type, addQuotes, getDefaultValue(param)));

		return designValue;
	}

	/**
	 * String-like types are quoted, with one existing enclosing pair stripped first. With
	 * addQuotes, backslashes and quotes are escaped, and for dates the text up to a semicolon past
	 * position 0 is dropped. Empty text becomes defaultValue, and $EMPTY$ markers are removed
	 * last. Example: id_String with say "hi" becomes "say \"hi\"", while id_Integer with empty
	 * text becomes 0.
	 */
	private String formatValue(String value, String type, boolean addQuotes, String defaultValue) {
		String quote = "";
		if ((type.equals("id_Character")) || (type.equals("id_String")) || (type.equals("id_Password"))
				|| (type.equals("id_Directory")) || (type.equals("id_File")) || (type.equals("id_Date"))
				|| (type.equals("id_Object")) || (type.equals("id_List Of Value"))) {
			quote = "\"";
			if ((value != null) && (!value.isEmpty()) && (value.endsWith("\"")) && (value.startsWith("\""))
					&& (value.length() > 1)) {
				value = value.substring(1, value.length() - 1);
			}
		}

		String valueCounted = "";
		if ((!addQuotes) || (value == null)) {
			valueCounted = value;
		} else {
			valueCounted = value.replace("\\", "\\\\").replace("\"", "\\\"");
			if (type.equals("id_Date")) {
				int pos = valueCounted.indexOf(';');
				if (pos > 0) {
					valueCounted = valueCounted.substring(pos + 1);
				}
			}
		}

		if (valueCounted.isEmpty()) {
			valueCounted = defaultValue;
		}

		valueCounted = valueCounted.replaceAll("\\$EMPTY\\$", "");
		return quote + valueCounted + quote;
	}

	/**
	 * Files are concatenated in listing order, each preceded by a comment line holding its path
	 * and read with the platform charset. An unreadable file is skipped with a stack trace, and a
	 * failure to locate the template directory leaves the text empty.
	 */
	private static StringBuilder loadJsFiles() {
		final StringBuilder sb = new StringBuilder();
		try {
			File directory = new File(MIRSetup.getDefault().getBridgeTemplateDirectory(), "Talend/js/");
			File[] files = directory.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return !pathname.isDirectory() && pathname.getName().endsWith(".js");
				}
			});
			for (File f : files) {
				try {
					String isString = new String(Files.readAllBytes(Paths.get(f.getAbsolutePath())));
					sb.append(System.lineSeparator() + "//" + f.getAbsolutePath() + System.lineSeparator());
					sb.append(isString);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (MIRException e) {
			e.printStackTrace();
		}

		BLIB.DBG_DEBUG.log("Project javaScript:" + sb);
		return sb;
	}

	/**
	 * One trailing semicolon is dropped. Any exception is logged and yields null, so callers fall
	 * back to the raw expression.
	 */
	private String evaluateExpression(final String expression) {
		String res = null;
		String expr = expression;
		try {
			expr = removeTypeCasting(expression);
			expr = expr.trim();
			if (expr.endsWith(";")) {
				expr = expr.substring(0, expr.length() - 1);
			}

			res = executeEx(expr);

		} catch (Exception e) {
			BLIB.DBG_DEBUG.log(
					String.format("Failed to evaluate '%s', job '%s', %s", expr, jobName, e.toString()));
		}

		return res;
	}

	/**
	 * After the globalMap rewrite, casts to the listed types are deleted: "(Integer) context.port"
	 * becomes " context.port". Casts to other types remain.
	 */
	public static String removeTypeCasting(String expression) {
		String expr = expression;
		if ((expr != null) && (!expr.isEmpty())) {
			expr = TalendHelper.replaceGlobalMap(expr);

			expr = expr.replaceAll(
					"\\(\\s*(boolean|Boolean|byte|Byte|char|Character|short|Short|int|Integer|long|Long|float|Float|double|Double|String|Date)\\s*\\)",
					"");
		}
		return expr;
	}

	/**
	 * Restricted by JAVA_LANG_VALUES; initJavaScriptClass replaces it with a new engine under the
	 * same filter.
	 */
	ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine(JAVA_LANG_VALUES);

	/**
	 * The with block over java.lang lets names such as Math or Integer resolve without a package
	 * prefix. The last statement's value is returned as text, or null when it has none.
	 */
	public String executeEx(String expr) throws Exception {
		StringBuffer code = new StringBuffer();

		code.append("var javaLang = new JavaImporter(java.lang);\n");
		code.append("with (javaLang){\n");
		code.append(expr);
		code.append("}\n");
		BLIB.DBG_DEBUG.log(code.toString());
		Object result = engine.eval(code.toString());
		if (result != null) {
			return result.toString();
		}
		return null;
	}

	/**
	 * With override true, only overridden parameters are returned; otherwise all of them. Values
	 * are literal text, including quotes.
	 */
	public Set<MIRParameterDefinition> getParameterDefinitions(boolean override) {
		Set<MIRParameterDefinition> defs = new HashSet<MIRParameterDefinition>();
		for (Parameter p : contextParameters.values()) {
			if ((!override) || (p.isOverride())) {
				MIRParameterDefinition def = new MIRParameterDefinition();
				def.setName(p.getName());
				def.setValue(p.getValue());
				defs.add(def);
			}
		}
		return defs;
	}

	/**
	 * Numeric types must parse as a float: 12 passes, but "abc" becomes the text null, and a
	 * mismatch warning is logged. Other types pass through unchanged.
	 */
	public static String checkType(Parameter p, String value) {
		String type = p.getType();

		boolean is_numbers = (type.equals("id_Double")) || (type.equals("id_Float")) || (type.equals("id_BigDecimal"))
				|| (type.equals("id_Integer")) || (type.equals("id_Long")) || (type.equals("id_Short"));

		if (is_numbers) {
			try {
				Float x = Float.valueOf(Float.parseFloat(value));
				if (x.floatValue() > 0) {
				}
			} catch (NumberFormatException ex) {
				String wrongValue = value;
				value = "null";
				MBI_TALEND.WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH.log(p.getName(), value, wrongValue);
			}
		}
		return value;
	}

	/**
	 * Numeric types default to 0 and id_Boolean to false; anything else becomes context_<name>,
	 * e.g. an empty string parameter host becomes context_host, which formatValue then quotes.
	 */
	public static String getDefaultValue(Parameter p) {
		String ret = "";
		String type = p.getType();

		boolean is_numbers = (type.equals("id_Double")) || (type.equals("id_Float")) || (type.equals("id_BigDecimal"))
				|| (type.equals("id_Integer")) || (type.equals("id_Long")) || (type.equals("id_Short"));

		if (is_numbers) {
			ret = "0";
		}

		if (type.equals("id_Boolean")) {
			ret = "false";
		}

		if (ret.isEmpty()) {
			ret = "context_" + p.getName() + "";
		}

		return ret;
	}

	/**
	 * Mirrors recursion depth: the first pushed context attaches to the model, and each later one
	 * to the context on top of the stack, so pushes and pops must pair.
	 */
	static private class NamedParameterContextHelper {
		private MIRDiModel model;

		public NamedParameterContextHelper(MIRDiModel model) {
			this.model = model;
		}

		Stack<MIRNamedParameterContext> stack = new Stack<>();

		void pushNamedParameterContext(MIRNamedParameterContext c) {
			if (stack.size() > 0) {
				stack.peek().addChildParameterContext(c);
			} else {
				model.addParameterContext(c);
			}
			stack.push(c);
		}

		void popNamedParameterContext() {
			stack.pop();
		}
	}

	/**
	 * Returns without a model when the process is null, or when the job or its process is missing
	 * (the latter two logged). The model is attached and saved only when it gained definitions or
	 * nested contexts.
	 */
	public static void buildParametersModel(MIRDiDesignContent process, ProjectStructure structure,
			String contextName) throws MIRException {
		if (process == null) {
			return;
		}

		String processName = process.getName();
		ProjectStructure.ProjectItem job = structure.getJobItem(processName);

		if (job == null) {
			MBI_TALEND.WARN_JOB_NOT_FOUND.log(processName);
			return;
		}

		ProcessTypeWrapper jobProcess = job.getProcess();

		if (jobProcess == null) {
			MBI_TALEND.ERROR_CAN_NOT_GET_PROCESS_TYPE.log(processName);
			return;
		}

		MIRDiModel m = null;
		{
			m = new MIRDiModel();
			m.setName(processName + ".parameters");

			MIRDiDesignContent dc = new MIRDiDesignContent();
			dc.setName(m.getName());
			dc.setNativeType("{RUNTIME}");
			dc.addModel(m);

			NamedParameterContextHelper pH = new NamedParameterContextHelper(m);

			ContextProcessor context = new ContextProcessor(job, contextName);

			context.loadFileOverrideParameters();
			for (MIRParameterDefinition p : context.getParameterDefinitions(true)) {
				m.addParameterDefinition(p);
			}

			// Must follow the overrides so the script holds final values, and precede the
			// traversal because child override expressions are evaluated in this engine.
			context.initJavaScriptClass();

			List<JobComponent> jobs = ETLProcessor2.getRunJobComponents(jobProcess);
			for (JobComponent j : jobs) {
				buildSubJobParameters(pH, j, structure, context);
			}

			if ((m.getParameterContextCount() > 0) || (m.getParameterDefinitionCount() > 0)) {
				process.getFolder().addFolderContentUniqueName(dc);
				process.addParameterDiDesignContent(dc);
				MIRTalendImport._mixManager.savePartialModel(dc);

				// Hashes the path-suffix and value pairs sorted by path, so identical parameter
				// sets give the same key regardless of collection order.
				StringBuilder key = new StringBuilder();

				// 304 selects parameter definitions in the collected model
				for (MIRParameterDefinition p : ((Set<MIRParameterDefinition>) (Set) new ObjectCollector(
						new short[] { 304 }).collect(m)).stream()
								.sorted((p1, p2) -> p1.getPath().compareTo(p2.getPath()))
								.collect(Collectors.toList())) {
					String path = p.getPath(true);
					// Keeps the path from the last occurrence of the model name onward.
					String shortPath = path.substring(path.lastIndexOf(m.getName()));

					String value = p.getValue();

					key.append(shortPath + value);
				}

				dc.setModelKey(Integer.toString(key.toString().hashCode()));
			}
		}
	}

	/**
	 * Applied in order: the parent merge, then run-job overrides evaluated in the parent's engine,
	 * then file overrides, each later step winning. The nested context is named embedding path
	 * plus job name, with the resolved context name as its description. An unknown process id or a
	 * missing process skips the component silently.
	 */
	private static void buildSubJobParameters(NamedParameterContextHelper pHelper, JobComponent j,
			ProjectStructure structure, ContextProcessor parentContext) {
		String processId = j.getNode().getParameter("PROCESS:PROCESS_TYPE_PROCESS").getValue();
		String embeddedPath = ETLProcessor2.getEmbeddingName(j);

		ProjectStructure.ProjectItem job = structure.getProjectItemById(processId);

		if (job != null) {
			ProcessTypeWrapper jobProcess = job.getProcess();
			if (jobProcess != null) {

				String contextName = j.getNode().getParameter("PROCESS:PROCESS_TYPE_CONTEXT").getValue();

				ContextProcessor context = new ContextProcessor(job, contextName);

				// apply parent context
				if ((j.getNode().isParameterExists("TRANSMIT_WHOLE_CONTEXT"))
						&& (j.getNode().getParameter("TRANSMIT_WHOLE_CONTEXT").asBool())) {
					context.mergeFrom(parentContext);
				}

				// apply user defined override
				Map<String, String> overrideMap = tRunJob.readContextParameters(j.getNode());
				Iterator<Map.Entry<String, String>> when = overrideMap.entrySet().iterator();
				while (when.hasNext()) {
					Map.Entry<String, String> tExec = when.next();
					String currentValue = parentContext.parseContextEntriesEx(tExec.getValue());

					context.overrideParameter(tExec.getKey(), currentValue);
				}

				// apply file override
				context.loadFileOverrideParameters();

				MIRNamedParameterContext c = new MIRNamedParameterContext();
				for (MIRParameterDefinition p : context.getParameterDefinitions(true)) {
					c.addParameterDefinition(p);
				}
				c.setName(embeddedPath + "." + job.getName());
				c.setDescription(context.getContextName());
				pHelper.pushNamedParameterContext(c);

				// After every override and before recursing, since grandchildren evaluate their
				// overrides against this context.
				context.initJavaScriptClass();

				// recursion !
				List<JobComponent> jobs = ETLProcessor2.getRunJobComponents(jobProcess);
				for (JobComponent jj : jobs) {
					buildSubJobParameters(pHelper, jj, structure, context);
				}
				// Popped only after all children, so siblings attach to the same parent context.
				pHelper.popNamedParameterContext();
			}
		}
	}
}
