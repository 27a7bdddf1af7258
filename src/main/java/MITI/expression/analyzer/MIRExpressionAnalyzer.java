package MITI.expression.analyzer;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.engine.CollationMode;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.JdbcParameter;
import net.sf.jsqlparser.expression.UserVariable;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.CreateFunctionalStatement;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.UnsupportedStatement;
import net.sf.jsqlparser.statement.UseStatement;
import net.sf.jsqlparser.statement.alter.Alter;
import net.sf.jsqlparser.statement.alter.AlterExpression;
import net.sf.jsqlparser.statement.alter.AlterOperation;
import net.sf.jsqlparser.statement.alter.RenameTableStatement;
import net.sf.jsqlparser.statement.create.table.ColumnDefinition;
import net.sf.jsqlparser.statement.create.table.CreateTable;
import net.sf.jsqlparser.statement.create.view.AlterView;
import net.sf.jsqlparser.statement.create.view.CreateView;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.drop.Drop;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.merge.Merge;
import net.sf.jsqlparser.statement.merge.MergeInsert;
import net.sf.jsqlparser.statement.merge.MergeOperation;
import net.sf.jsqlparser.statement.merge.MergeUpdate;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.ParenthesedFromItem;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.Values;
import net.sf.jsqlparser.statement.select.WithItem;
import net.sf.jsqlparser.statement.update.Update;
import net.sf.jsqlparser.statement.update.UpdateSet;
import net.sf.jsqlparser.statement.upsert.Upsert;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SQL lineage engine. It parses the operation of a classifier map (one or more SQL
 * statements) or of a feature map (one expression) and asks its subclass, through the hooks, for
 * the model elements that the names stand for: getSrcElements for the tables and columns read,
 * getOutput / getDstFeature for what a statement writes. It then links each written column to the
 * columns its expression reads with a feature map, and the written table to the tables read.
 * The SQL itself is parsed by JSqlParser, statement by statement; a statement that does not parse
 * is skipped, and one inside a procedure body is found by its first keyword. The forms JSqlParser
 * lacks are read here: file loads and exports (Hive, Snowflake, Teradata BTEQ and FastLoad, whose
 * files are element type 209), CREATE TABLE AS of Teradata and Hive, CREATE TYPE (66). The
 * parameters and variables a procedure declares are element type 24.
 */
public abstract class MIRExpressionAnalyzer
{
	protected MIRLogger logger;
	/** The classifier map being parsed, or null. */
	protected MIRClassifierMap cm;
	/** The feature map being parsed, or null. */
	protected MIRFeatureMap fm;
	/** When set, a double-quoted name is a string, not a column (SQL Server's QUOTED_IDENTIFIER OFF). */
	protected boolean doubleQuoteStrings;
	/** The text of the statement being analyzed. */
	protected String statementText = "";
	/**
	 * The options of the current statement: those of a CREATE TABLE (TEMPORARY ...), or the words
	 * of a BTEQ .IMPORT or .EXPORT around its file (VARTEXT, REPORT, FORMAT TEXT ...).
	 */
	protected final List<String> extraOptions = new ArrayList<String>();

	private final int parserType;
	private int databaseType;
	private CollationMode collationMode = CollationMode.CaseInsensitive;

	private MIRStatementNode statementNode;
	private final Map<String, MIRDelimiterNode> clauses = new HashMap<String, MIRDelimiterNode>();
	private final Set<MIRClassifier> sourceClassifiers = new LinkedHashSet<MIRClassifier>();
	private final Set<MIRFeature> conditionSources = new LinkedHashSet<MIRFeature>();
	private final Deque<Map<String, List<Col>>> withItems = new ArrayDeque<Map<String, List<Col>>>();
	/** The table of a statement's query when that query is SELECT * of that table alone. */
	private MIRClassifier starCopySource;
	private int queryDepth;

	private final Set<String> variables = new HashSet<String>();
	/** The file of the last import statement (BTEQ .IMPORT, FastLoad DEFINE), and of the current export. */
	private MIRClassifier importFile;
	private String exportPath;
	/** The staged files of the statement, by the names that stand for them. */
	private final Map<String, String> stages = new HashMap<String, String>();

	private static final Pattern STATEMENT_START = Pattern.compile(
		"(?i)\\b(WITH|SELECT|INSERT|UPDATE|DELETE|MERGE|CREATE|DROP|ALTER|RENAME|USE|REPLACE|LOAD|COPY|REMOVE|DEFINE)\\b|(?<![\\w.])\\.(IMPORT|EXPORT|END)\\b");
	/** Teradata's SEL for SELECT at the start of a statement. */
	private static final Pattern TERADATA_ABBREVIATION = Pattern.compile("(?i)^(\\s*)(SEL)\\b");
	private static final Pattern BATCH_SEPARATOR = Pattern.compile("(?im)^\\s*GO\\s*$");
	/** A BTEQ command line, which ends at the end of its line. */
	private static final Pattern DOT_COMMAND = Pattern.compile("(?im)^(\\s*\\.(?:IMPORT|EXPORT|END)\\b[^\\n]*)$");
	/** CREATE ... TABLE t ... AS [(] SELECT, in the forms JSqlParser lacks (Teradata, Hive). */
	private static final Pattern CREATE_TABLE_AS = Pattern.compile("(?is)^CREATE\\s+(.*?)\\bTABLE\\s+([^\\s,(]+).*?\\bAS\\s*(\\(?)\\s*((?:SELECT|WITH)\\b.*)");
	private static final Pattern LOAD_DATA = Pattern.compile("(?is)^LOAD\\s+DATA\\s+(?:LOCAL\\s+)?INPATH\\s+'([^']*)'\\s+(?:OVERWRITE\\s+)?INTO\\s+TABLE\\s+([^\\s(]+).*");
	private static final Pattern EXPORT_DIRECTORY = Pattern.compile("(?is)^INSERT\\s+OVERWRITE\\s+(?:LOCAL\\s+)?DIRECTORY\\s+'([^']*)'.*?\\b((?:SELECT|WITH)\\b.*)");
	private static final Pattern COPY_INTO = Pattern.compile("(?is)^COPY\\s+INTO\\s+('[^']*'|@\\S+|[^\\s(]+)\\s+FROM\\s+('[^']*'|@\\S+|\\(.*\\)|[^\\s(]+).*");
	private static final Pattern DOT_FILE = Pattern.compile("(?is)^\\.(IMPORT|EXPORT)\\s+(.*?)\\b(?:FILE|DDNAME|OUTFILE|INFILE)\\s*=?\\s*('[^']*'|[^\\s,]+)(.*)");
	private static final Pattern END_EXPORT = Pattern.compile("(?is)^\\.(?:EXPORT\\s+RESET|END\\s+EXPORT)\\b.*");
	/** FastLoad's DEFINE of the fields of its input file. */
	private static final Pattern DEFINE_FILE = Pattern.compile("(?is)^DEFINE\\s+(.*?)\\bFILE\\s*=\\s*('[^']*'|[^\\s,]+).*");
	/** A user type (Oracle's CREATE TYPE ... AS OBJECT / TABLE OF / VARRAY). */
	private static final Pattern CREATE_TYPE = Pattern.compile("(?is)^CREATE\\s+(?:OR\\s+REPLACE\\s+)?TYPE\\s+([^\\s(]+)\\s+(?:AS|IS)\\b.*");
	private static final Pattern STAGE = Pattern.compile("(?i)(\\b(?:FROM|JOIN)\\s+)(@[^\\s,;()]+)");
	private static final Pattern REMOVE_FILE = Pattern.compile("(?is)^REMOVE\\s+('[^']*'|@\\S+).*");
	/** A USING clause naming the fields of the import file that its statement reads. */
	private static final Pattern USING = Pattern.compile("(?is)^\\s*USING\\s*\\(");
	/** A procedural keyword that ends a statement written without its semicolon. */
	private static final Pattern BLOCK_END = Pattern.compile("(?i)\\b(END|ELSE|ELSIF|ELSEIF|EXCEPTION)\\b");
	/** The parameter list of a procedure or function header. */
	private static final Pattern ROUTINE_HEADER = Pattern.compile(
		"(?is)\\bCREATE\\s+(?:OR\\s+(?:REPLACE|ALTER)\\s+)?(?:DEFINER\\s*=\\s*\\S+\\s+)?(?:PROCEDURE|FUNCTION|PROC)\\s+[^\\s(]+\\s*\\(");
	private static final Pattern DECLARE = Pattern.compile("(?i)\\bDECLARE\\s+@?([A-Za-z_]\\w*)");
	/** A bracketed column reference of an expression language, 'Table'[Column] or [Column]. */
	private static final Pattern BRACKET_REFERENCE = Pattern.compile("(?:'((?:[^']|'')+)'|([A-Za-z_][\\w]*))?\\[([^\\]]+)\\]");
	/** A column named after its table, Table[Column] or 'Table'[Column], which SQL reads as an array subscript. */
	private static final Pattern TABLE_COLUMN_REFERENCE = Pattern.compile("(?:'(?:[^']|'')+'|\\b[A-Za-z_]\\w*)\\[");

	public MIRExpressionAnalyzer(MIRLogger logger, int parserType, int databaseType)
	{
		this.logger = logger;
		this.parserType = parserType;
		this.databaseType = databaseType;
	}

	/**
	 * The database type of a system type (a model's or store connection's system type, or a data
	 * store name): 1 Oracle, 2 SQL Server, 3 DB2, 4 Teradata, 5 MySQL, 6 PostgreSQL, 7 Sybase,
	 * 8 Netezza, 11 Hive (and other back-quoting engines), 12 SAP HANA, 20 Snowflake, 22 Denodo,
	 * 0 anything else.
	 */
	public static int getExpressionDatabaseType(String systemType)
	{
		String s = systemType == null ? "" : systemType.toUpperCase(Locale.ROOT);
		String[][] table = {
			{"ORACLE", "1"}, {"SQL SERVER", "2"}, {"AZURE SQL", "2"}, {"SYNAPSE", "2"}, {"DB2", "3"},
			{"TERADATA", "4"}, {"MYSQL", "5"}, {"MARIADB", "5"}, {"POSTGRE", "6"}, {"REDSHIFT", "6"},
			{"GREENPLUM", "6"}, {"SYBASE", "7"}, {"NETEZZA", "8"}, {"HIVE", "11"}, {"SPARK", "11"},
			{"DATABRICKS", "11"}, {"IMPALA", "11"}, {"BIGQUERY", "11"}, {"HANA", "12"},
			{"SNOWFLAKE", "20"}, {"DENODO", "22"}};
		for (String[] row : table)
			if (s.contains(row[0]))
				return Integer.parseInt(row[1]);
		return 0;
	}

	public int getDatabaseType()
	{
		return databaseType;
	}

	public void setDatabaseType(int databaseType)
	{
		this.databaseType = databaseType;
	}

	public int getParserType()
	{
		return parserType;
	}

	public CollationMode getCollationMode()
	{
		return collationMode;
	}

	// ---- hooks ----

	/** Called before each statement is analyzed; a USE statement holds the name it switches to. */
	public void startStatement(MIRStatementNode statementNode)
	{
	}

	public abstract void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements);

	/**
	 * Adds to elements what the node names: for a table (75) its classifier, for a column (77) its
	 * features in the classifiers given.
	 */
	public abstract void getSrcElements(LookupOptions options, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements);

	/** The feature of the written classifier that a written column names, or null to skip it. */
	public abstract MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions options);

	/** Whether the classifier's features are known, so that a star stands for them. */
	public boolean isClassifierDefined(MIRClassifier classifier)
	{
		return classifier != null && classifier.getFeatureCount() > 0;
	}

	/** Whether a feature of a defined classifier is one that a star stands for. */
	public boolean isStarCandidate(MIRFeature feature, boolean hasStar)
	{
		return hasStar;
	}

	/** Whether a written column with no column read (a constant) still gets its feature map. */
	public boolean captureConstantExpressions()
	{
		return false;
	}

	/**
	 * The classifier map of what a statement writes (node names the table); by default the
	 * classifier found for the node with its own classifier map, which gets the tables read as
	 * sources and, when it has none, the statement as its operation.
	 */
	public MIRClassifierMap getOutput(MIRElementNode node, Collection<MIRClassifier> classifiers, byte exprUsage)
	{
		List<MIRElement> found = new ArrayList<MIRElement>();
		getSrcElements(new LookupOptions(node, false), new ArrayList<MIRClassifier>(), found);
		for (MIRElement element : found)
			if (element instanceof MIRClassifier)
			{
				MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) element, true);
				if (map.getOperation().isEmpty())
					map.setOperation(statementText);
				for (MIRClassifier source : classifiers)
					MIRBridgeLib.addSourceClassifier(map, source);
				return map;
			}
		return null;
	}

	/** The feature of a written classifier that the conditions of its statement map to, or null. */
	public MIRFeature getDstCondition(MIRClassifier classifier)
	{
		return null;
	}

	/** Fills target from source, for a table created like another. */
	public void move(MIRClassifier source, MIRClassifier target)
	{
	}

	/** The type that a column declared with the named user type gets, or null. */
	public MIRType getDataType(String typeName)
	{
		return null;
	}

	/** Called with the table of a DROP TABLE statement. */
	protected void dropTable(MIRElementNode node)
	{
	}

	/** The type of the statement that holds the node (see MIRExpressionAnalyzerHelper), or 0. */
	public int getStatementType(MIRElementNode node)
	{
		return MIRExpressionAnalyzerHelper.getStatementType(node);
	}

	// ---- entry points ----

	/**
	 * Analyzes the statements of the map's operation. Returns false when the text holds statements
	 * and none of them could be parsed.
	 */
	public boolean parse(MIRClassifierMap classifierMap) throws MIRException
	{
		cm = classifierMap;
		fm = null;
		String text = classifierMap.getOperation();
		declarations(text);
		importFile = null;
		exportPath = null;
		boolean found = false, parsed = false;
		for (String chunk : split(DOT_COMMAND.matcher(BATCH_SEPARATOR.matcher(text).replaceAll(";")).replaceAll(";$1;")))
		{
			if (databaseType == 4)
				chunk = TERADATA_ABBREVIATION.matcher(chunk).replaceFirst("$1$2ECT");
			Matcher m = STATEMENT_START.matcher(chunk);
			int start = 0;
			Matcher using = USING.matcher(chunk);
			if (using.lookingAt() && importFile != null)
			{
				beginStatement(MIRExpressionAnalyzerHelper.IMPORT);
				fields(chunk.substring(using.end()), importFile);
			}
			while (m.find(start))
			{
				found = true;
				statementText = chunk.substring(m.start()).trim();
				try
				{
					if (analyzeFileStatement(statementText) || analyzeStatement(statementText))
					{
						parsed = true;
						break;
					}
				}
				catch (RuntimeException e)
				{
					parsed = true;
					BLIB.DBG_DEBUG.log("SQL statement not analyzed: " + e + ": " + statementText);
					break;
				}
				start = m.end();
			}
		}
		if (found && !parsed)
			BLIB.DBG_DEBUG.log("SQL not parsed: " + text);
		return parsed || !found;
	}

	/**
	 * Analyzes the map's operation as one expression, and makes the columns it reads the map's
	 * sources. The classifiers in scope are the sources of the owning classifier map. A text that
	 * is no SQL expression, or that names a column after its table, is read for bracketed
	 * references ('Table'[Column], Table[Column], [Column]).
	 */
	public boolean parse(MIRFeatureMap featureMap) throws MIRException
	{
		fm = featureMap;
		cm = featureMap.getClassifierMap();
		String text = featureMap.getOperation();
		Scope scope = new Scope(null);
		if (cm != null)
			for (MIRClassifier classifier : cm.getSourceClassifiers())
				scope.relations.add(new Relation(classifier.getName(), classifier, null));
		beginStatement(MIRExpressionAnalyzerHelper.SELECT);
		Set<MIRFeature> sources = new LinkedHashSet<MIRFeature>();
		Expression expression = null;
		try
		{
			if (!TABLE_COLUMN_REFERENCE.matcher(text).find())
				expression = CCJSqlParserUtil.parseExpression(text, false, this::configure);
		}
		catch (Exception | Error e)
		{
			expression = null;
		}
		if (expression != null)
			sources.addAll(references(expression, scope));
		else
		{
			Matcher m = BRACKET_REFERENCE.matcher(text);
			if (!m.find())
			{
				BLIB.DBG_DEBUG.log("SQL expression not parsed: " + text);
				return false;
			}
			do
			{
				String table = m.group(1) != null ? m.group(1).replace("''", "'") : m.group(2);
				List<String> parts = new ArrayList<String>();
				List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>(scope.classifiers());
				if (table != null)
				{
					parts.add(table);
					classifiers = resolveTable(Collections.singletonList("\"" + table + "\""));
				}
				parts.add(m.group(3));
				MIRElementNode node = newNode(77, parts, 0, "SOURCE");
				sources.addAll(features(new LookupOptions(node, false), classifiers));
			}
			while (m.find());
		}
		for (MIRFeature feature : sources)
			MIRBridgeLib.addSourceFeature(featureMap, feature);
		return true;
	}

	// ---- parsing ----

	/** Collects the parameters and declared variables of a procedure text. */
	private void declarations(String text)
	{
		variables.clear();
		Matcher m = ROUTINE_HEADER.matcher(text);
		if (m.find())
		{
			int depth = 1, i = m.end();
			StringBuilder parameter = new StringBuilder();
			List<String> parameters = new ArrayList<String>();
			for (; i < text.length() && depth > 0; i++)
			{
				char c = text.charAt(i);
				depth += c == '(' ? 1 : c == ')' ? -1 : 0;
				if (depth == 0 || depth == 1 && c == ',')
				{
					parameters.add(parameter.toString());
					parameter.setLength(0);
				}
				else
					parameter.append(c);
			}
			for (String p : parameters)
				for (String word : p.trim().split("\\s+"))
					if (!word.matches("(?i)IN|OUT|INOUT|VARIADIC|") && word.matches("@?[A-Za-z_][\\w$#]*"))
					{
						variables.add(word.replace("@", "").toLowerCase(Locale.ROOT));
						break;
					}
			// declarations between the header and the first BEGIN (PL/SQL's IS or AS section)
			Matcher begin = Pattern.compile("(?i)\\bBEGIN\\b").matcher(text);
			String[] pieces = begin.find(i) ? text.substring(i, begin.start()).split(";") : new String[0];
			for (int k = 0; k < pieces.length; k++)
			{
				String piece = pieces[k].trim();
				Matcher keyword = Pattern.compile("(?is).*\\b(?:IS|AS|DECLARE)\\b").matcher(piece);
				if (keyword.lookingAt())
					piece = piece.substring(keyword.end()).trim();
				else if (k == 0)
					continue;
				Matcher word = Pattern.compile("^([A-Za-z_]\\w*)\\s+\\S").matcher(piece);
				if (word.find())
					variables.add(word.group(1).toLowerCase(Locale.ROOT));
			}
		}
		Matcher declare = DECLARE.matcher(text);
		while (declare.find())
			variables.add(declare.group(1).toLowerCase(Locale.ROOT));
	}

	/** Parses and analyzes one statement; false when it does not parse. */
	private boolean analyzeStatement(String sql)
	{
		Statement statement = parseStatement(sql);
		Matcher end = BLOCK_END.matcher(sql);
		if (statement == null && end.find())
			statement = parseStatement(sql.substring(0, end.start()));
		if (statement == null || statement instanceof CreateFunctionalStatement || statement instanceof UnsupportedStatement)
		{
			Matcher m = CREATE_TABLE_AS.matcher(sql);
			if (!m.matches())
				return false;
			String select = m.group(4);
			if (!m.group(3).isEmpty())
				for (int i = 0, depth = 1; i < select.length(); i++)
				{
					depth += select.charAt(i) == '(' ? 1 : select.charAt(i) == ')' ? -1 : 0;
					if (depth == 0)
					{
						select = select.substring(0, i);
						break;
					}
				}
			boolean temporary = m.group(1).toUpperCase(Locale.ROOT).matches("(?s).*\\b(VOLATILE|TEMP|TEMPORARY|GLOBAL)\\b.*");
			statement = parseStatement("CREATE " + (temporary ? "TEMPORARY " : "") + "TABLE " + m.group(2) + " AS " + select);
			if (statement == null)
				return false;
		}
		analyze(statement);
		return true;
	}

	/**
	 * Analyzes a statement that JSqlParser does not read: CREATE TYPE (the type is written through
	 * getOutput), and those that read or write a file: Hive's LOAD DATA INPATH and INSERT
	 * OVERWRITE DIRECTORY, Snowflake's COPY INTO (a stage or quoted location is the file), BTEQ's
	 * .IMPORT and .EXPORT (which only name the file of the statements that follow; their words
	 * before FILE are the extra options).
	 */
	private boolean analyzeFileStatement(String sql) throws RuntimeException
	{
		Matcher m;
		if ((m = LOAD_DATA.matcher(sql)).matches())
			importFile(m.group(1), m.group(2));
		else if ((m = EXPORT_DIRECTORY.matcher(sql)).matches())
			exportFile(m.group(1), m.group(2));
		else if ((m = COPY_INTO.matcher(sql)).matches())
		{
			String target = m.group(1), source = m.group(2);
			if (source.startsWith("(") && !target.startsWith("@") && !target.startsWith("'"))
				return analyzeStatement("INSERT INTO " + target + " " + source.substring(1, source.lastIndexOf(')')));
			if (target.startsWith("@") || target.startsWith("'"))
				exportFile(target.startsWith("'") ? target.substring(1, target.length() - 1) : target,
					source.startsWith("(") ? source.substring(1, source.lastIndexOf(')')) : "SELECT * FROM " + source);
			else
				importFile(source.startsWith("'") ? source.substring(1, source.length() - 1) : source, target);
		}
		else if ((m = DOT_FILE.matcher(sql)).matches())
		{
			boolean isImport = m.group(1).equalsIgnoreCase("IMPORT");
			beginStatement(isImport ? MIRExpressionAnalyzerHelper.IMPORT : MIRExpressionAnalyzerHelper.EXPORT);
			Matcher option = Pattern.compile("'[^']*'|[^\\s,]+").matcher(m.group(2) + " " + m.group(4));
			while (option.find())
				extraOptions.add(option.group().toUpperCase(Locale.ROOT));
			startStatement(statementNode);
			String path = unquote(m.group(3).replace('\'', '"'));
			MIRClassifier file = file(path);
			if (isImport)
				importFile = file;
			else
				exportPath = path;
		}
		else if (END_EXPORT.matcher(sql).matches())
			exportPath = null;
		else if ((m = DEFINE_FILE.matcher(sql)).matches())
		{
			beginStatement(MIRExpressionAnalyzerHelper.IMPORT);
			startStatement(statementNode);
			importFile = file(unquote(m.group(2).replace('\'', '"')));
			if (importFile != null)
				fields(m.group(1).trim().replaceAll(",\\s*$", ""), importFile);
		}
		else if ((m = CREATE_TYPE.matcher(sql)).matches())
		{
			beginStatement(MIRExpressionAnalyzerHelper.CREATE_TYPE);
			startStatement(statementNode);
			getOutput(newNode(66, names(m.group(1)), 0, MIRExpressionAnalyzerHelper.TARGET), new ArrayList<MIRClassifier>(), (byte) 0);
		}
		else if ((m = REMOVE_FILE.matcher(sql)).matches())
		{
			beginStatement(MIRExpressionAnalyzerHelper.REMOVE_FILE);
			startStatement(statementNode);
			file(unquote(m.group(1).replace('\'', '"')));
		}
		else
			return false;
		return true;
	}

	/** The classifier of a file named by the current statement, through getSrcElements. */
	private MIRClassifier file(String path)
	{
		List<MIRElement> found = new ArrayList<MIRElement>();
		getSrcElements(new LookupOptions(newNode(209, List.of(path), 0, "SOURCE"), false), new ArrayList<MIRClassifier>(), found);
		for (MIRElement element : found)
			if (element instanceof MIRClassifier)
				return (MIRClassifier) element;
		return null;
	}

	/**
	 * The fields "name (TYPE), ..." of a file (up to the parenthesis that closes the list), each a
	 * column node with its type and position looked up in the file.
	 */
	private void fields(String list, MIRClassifier file)
	{
		int depth = 0, position = 0;
		StringBuilder field = new StringBuilder();
		for (int i = 0; i <= list.length(); i++)
		{
			char c = i < list.length() ? list.charAt(i) : ',';
			if (depth == 0 && (c == ',' || c == ')'))
			{
				Matcher m = Pattern.compile("(?s)^\\s*(\\S+)\\s*\\(?(.*?)\\)?\\s*$").matcher(field);
				if (m.matches())
				{
					MIRElementNode node = newNode(77, names(m.group(1)), ++position, "SOURCE");
					node.setDataType(m.group(2).trim());
					features(new LookupOptions(node, false), Collections.singletonList(file));
				}
				field.setLength(0);
				if (c == ')')
					return;
				continue;
			}
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			field.append(c);
		}
	}

	/** A file read into a table: every column the file has (or its star) goes to the table. */
	private void importFile(String path, String table)
	{
		beginStatement(MIRExpressionAnalyzerHelper.IMPORT);
		startStatement(statementNode);
		List<MIRElement> found = new ArrayList<MIRElement>();
		getSrcElements(new LookupOptions(newNode(209, List.of(path), 0, "SOURCE"), false), new ArrayList<MIRClassifier>(), found);
		Scope scope = new Scope(null);
		for (MIRElement element : found)
			if (element instanceof MIRClassifier)
			{
				sourceClassifiers.add((MIRClassifier) element);
				scope.relations.add(new Relation(element.getName(), (MIRClassifier) element, null));
			}
		output(newNode(75, names(table), 0, MIRExpressionAnalyzerHelper.TARGET), star(scope, null), null, false);
	}

	/** A query written to a file. */
	private void exportFile(String path, String select)
	{
		Statement statement = parseStatement(select);
		if (!(statement instanceof Select))
			throw new IllegalArgumentException("no query");
		beginStatement(MIRExpressionAnalyzerHelper.EXPORT);
		startStatement(statementNode);
		List<Col> columns = query((Select) statement, null);
		output(newNode(209, List.of(path), 0, MIRExpressionAnalyzerHelper.TARGET), columns, null, false);
	}

	private void configure(net.sf.jsqlparser.parser.CCJSqlParser parser)
	{
		parser.withTimeOut(10000);
		if (databaseType == 2 || databaseType == 7 || databaseType == 22)
			parser.withSquareBracketQuotation(true);
	}

	/**
	 * The statement, or null when it does not parse; square brackets are tried as quotes too. A
	 * staged file read in a FROM clause (Snowflake's @stage/path) stands as a quoted name for it.
	 */
	private Statement parseStatement(String sql)
	{
		stages.clear();
		Matcher stage = STAGE.matcher(sql);
		StringBuffer replaced = new StringBuffer();
		while (stage.find())
		{
			stages.put("stage " + stages.size(), stage.group(2));
			stage.appendReplacement(replaced, "$1\"stage " + (stages.size() - 1) + "\"");
		}
		sql = stage.appendTail(replaced).toString();
		try
		{
			return CCJSqlParserUtil.parse(sql, this::configure);
		}
		catch (Exception | Error e)
		{
			if (!sql.contains("[") || databaseType == 2 || databaseType == 7 || databaseType == 22)
				return null;
			try
			{
				return CCJSqlParserUtil.parse(sql, parser -> parser.withSquareBracketQuotation(true).withTimeOut(10000));
			}
			catch (Exception | Error again)
			{
				return null;
			}
		}
	}

	/** The statements of a script, split at semicolons outside quotes and comments. */
	static List<String> split(String text)
	{
		List<String> chunks = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		int n = text.length();
		for (int i = 0; i < n; i++)
		{
			char c = text.charAt(i);
			if (c == '\'' || c == '"' || c == '`')
			{
				int end = text.indexOf(c, i + 1);
				while (end > 0 && end + 1 < n && text.charAt(end + 1) == c)
					end = text.indexOf(c, end + 2);
				end = end < 0 ? n - 1 : end;
				current.append(text, i, end + 1);
				i = end;
			}
			else if (c == '-' && i + 1 < n && text.charAt(i + 1) == '-')
			{
				int end = text.indexOf('\n', i);
				i = (end < 0 ? n : end) - 1;
			}
			else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '*')
			{
				int end = text.indexOf("*/", i + 2);
				i = end < 0 ? n : end + 1;
				current.append(' ');
			}
			else if (c == ';')
			{
				chunks.add(current.toString());
				current.setLength(0);
			}
			else
				current.append(c);
		}
		chunks.add(current.toString());
		return chunks;
	}

	// ---- statements ----

	private void beginStatement(int type)
	{
		statementNode = new MIRStatementNode();
		statementNode.setStatementType(type);
		clauses.clear();
		sourceClassifiers.clear();
		conditionSources.clear();
		withItems.clear();
		extraOptions.clear();
		starCopySource = null;
	}

	private void analyze(Statement statement)
	{
		if (statement instanceof UseStatement)
		{
			beginStatement(MIRExpressionAnalyzerHelper.USE);
			newNode(75, names(((UseStatement) statement).getName()), 0, MIRExpressionAnalyzerHelper.TARGET);
			startStatement(statementNode);
		}
		else if (statement instanceof PlainSelect && ((PlainSelect) statement).getIntoTables() != null)
		{
			// SELECT ... INTO: a new table on SQL Server and Sybase, variables elsewhere
			Table into = ((PlainSelect) statement).getIntoTables().get(0);
			boolean table = databaseType == 2 || databaseType == 7;
			beginStatement(!table ? MIRExpressionAnalyzerHelper.SELECT : into.getName().startsWith("#")
				? MIRExpressionAnalyzerHelper.CREATE_TMP_TABLE : MIRExpressionAnalyzerHelper.CREATE_TABLE);
			startStatement(statementNode);
			List<Col> columns = query((Select) statement, null);
			if (table)
				output(into, columns, null, false);
		}
		else if (statement instanceof AlterView)
		{
			AlterView view = (AlterView) statement;
			beginStatement(MIRExpressionAnalyzerHelper.CREATE_VIEW);
			startStatement(statementNode);
			output(view.getView(), query(view.getSelect(), null), view.getColumnNames(), false);
		}
		else if (statement instanceof Select)
		{
			beginStatement(MIRExpressionAnalyzerHelper.SELECT);
			startStatement(statementNode);
			List<Col> columns = query((Select) statement, null);
			MIRClassifier destination = cm == null ? null : cm.getDestinationClassifier();
			if (destination != null)
				write(cm, starCopy(columns), null, false);
			else if (exportPath != null)
				output(newNode(209, List.of(exportPath), 0, MIRExpressionAnalyzerHelper.TARGET), columns, null, false);
			else if (cm != null)
				for (MIRClassifier source : sourceClassifiers)
					MIRBridgeLib.addSourceClassifier(cm, source);
		}
		else if (statement instanceof Insert)
		{
			Insert insert = (Insert) statement;
			beginStatement(MIRExpressionAnalyzerHelper.INSERT);
			startStatement(statementNode);
			List<Col> columns = insert.getSelect() != null ? query(insert.getSelect(), null) : new ArrayList<Col>();
			List<String> targetNames = insert.getColumns() == null ? null : columnNames(insert.getColumns());
			if (insert.getSetUpdateSets() != null)
			{
				targetNames = new ArrayList<String>();
				columns = updateSets(insert.getSetUpdateSets(), new Scope(null), targetNames);
			}
			output(insert.getTable(), columns, targetNames, targetNames == null);
		}
		else if (statement instanceof Upsert)
		{
			// REPLACE INTO, UPSERT INTO
			Upsert upsert = (Upsert) statement;
			beginStatement(MIRExpressionAnalyzerHelper.INSERT);
			startStatement(statementNode);
			List<Col> columns = upsert.getSelect() != null ? query(upsert.getSelect(), null) : new ArrayList<Col>();
			List<String> targetNames = upsert.getColumns() == null ? null : columnNames(upsert.getColumns());
			output(upsert.getTable(), columns, targetNames, targetNames == null);
		}
		else if (statement instanceof CreateTable)
			createTable((CreateTable) statement);
		else if (statement instanceof CreateView)
		{
			CreateView view = (CreateView) statement;
			beginStatement(MIRExpressionAnalyzerHelper.CREATE_VIEW);
			startStatement(statementNode);
			List<Col> columns = query(view.getSelect(), null);
			output(view.getView(), columns, view.getColumnNames() == null ? null : columnNames(view.getColumnNames()), false);
		}
		else if (statement instanceof Update)
		{
			Update update = (Update) statement;
			beginStatement(MIRExpressionAnalyzerHelper.UPDATE);
			startStatement(statementNode);
			Scope scope = new Scope(null);
			pushWithItems(update.getWithItemsList(), null);
			from(update.getTable(), scope);
			if (update.getStartJoins() != null)
				joins(update.getStartJoins(), scope);
			if (update.getFromItem() != null)
				from(update.getFromItem(), scope);
			if (update.getJoins() != null)
				joins(update.getJoins(), scope);
			List<String> targetNames = new ArrayList<String>();
			List<Col> columns = updateSets(update.getUpdateSets(), scope, targetNames);
			condition(update.getWhere(), scope);
			output(update.getTable(), columns, targetNames, false);
		}
		else if (statement instanceof Delete)
		{
			Delete delete = (Delete) statement;
			beginStatement(MIRExpressionAnalyzerHelper.DELETE);
			startStatement(statementNode);
			Scope scope = new Scope(null);
			from(delete.getTable(), scope);
			if (delete.getJoins() != null)
				joins(delete.getJoins(), scope);
			condition(delete.getWhere(), scope);
			output(delete.getTable(), new ArrayList<Col>(), new ArrayList<String>(), false);
		}
		else if (statement instanceof Merge)
			merge((Merge) statement);
		else if (statement instanceof Drop)
		{
			Drop drop = (Drop) statement;
			beginStatement(MIRExpressionAnalyzerHelper.DROP_TABLE);
			startStatement(statementNode);
			if ("TABLE".equalsIgnoreCase(drop.getType()))
				dropTable(newNode(75, names(drop.getName()), 0, MIRExpressionAnalyzerHelper.TARGET));
		}
		else if (statement instanceof Alter)
		{
			Alter alter = (Alter) statement;
			for (AlterExpression e : alter.getAlterExpressions())
				if (e.getOperation() == AlterOperation.RENAME_TABLE && e.getNewTableName() != null)
					rename(alter.getTable(), names(e.getNewTableName()));
		}
		else if (statement instanceof RenameTableStatement)
			for (Map.Entry<Table, Table> e : ((RenameTableStatement) statement).getTableNames())
				rename(e.getKey(), names(e.getValue()));
		else
			BLIB.DBG_DEBUG.log("SQL statement without lineage: " + statementText);
	}

	private void createTable(CreateTable create)
	{
		boolean temporary = create.getTable().getName().startsWith("#");
		if (create.getCreateOptionsStrings() != null)
			for (String option : create.getCreateOptionsStrings())
				temporary |= option.toUpperCase(Locale.ROOT).matches("TEMP|TEMPORARY|VOLATILE|GLOBAL|LOCAL");
		beginStatement(temporary ? MIRExpressionAnalyzerHelper.CREATE_TMP_TABLE : MIRExpressionAnalyzerHelper.CREATE_TABLE);
		if (create.getCreateOptionsStrings() != null)
			extraOptions.addAll(create.getCreateOptionsStrings());
		startStatement(statementNode);
		if (create.getLikeTable() != null)
		{
			List<MIRClassifier> sources = resolveTable(names(create.getLikeTable()));
			MIRClassifierMap map = getOutput(target(create.getTable()), sources, (byte) 0);
			if (map != null)
				for (MIRClassifier source : sources)
					move(source, map.getDestinationClassifier());
		}
		else if (create.getSelect() != null)
		{
			List<Col> columns = query(create.getSelect(), null);
			output(create.getTable(), columns, create.getColumns(), false);
		}
		else
		{
			MIRClassifierMap map = getOutput(target(create.getTable()), sourceClassifiers, (byte) 0);
			if (map == null || create.getColumnDefinitions() == null)
				return;
			int position = 0;
			for (ColumnDefinition definition : create.getColumnDefinitions())
			{
				MIRElementNode node = newNode(77, names(definition.getColumnName()), ++position, MIRExpressionAnalyzerHelper.TARGET);
				String type = definition.getColDataType().getDataType();
				node.setDataType(type);
				MIRFeature feature = getDstFeature(map.getDestinationClassifier(), new LookupOptions(node, false));
				MIRType userType = getDataType(type);
				if (feature != null && userType != null && feature.getType() == null)
					feature.addType(userType);
			}
		}
	}

	private void merge(Merge merge)
	{
		beginStatement(MIRExpressionAnalyzerHelper.MERGE);
		startStatement(statementNode);
		pushWithItems(merge.getWithItemsList(), null);
		Scope scope = new Scope(null);
		from(merge.getTable(), scope);
		from(merge.getFromItem(), scope);
		condition(merge.getOnCondition(), scope);
		List<String> targetNames = new ArrayList<String>();
		List<Col> columns = new ArrayList<Col>();
		List<MergeOperation> operations = merge.getOperations() == null ? new ArrayList<MergeOperation>() : merge.getOperations();
		for (MergeOperation operation : operations)
		{
			List<String> names = new ArrayList<String>();
			List<Col> values;
			if (operation instanceof MergeUpdate)
			{
				values = updateSets(((MergeUpdate) operation).getUpdateSets(), scope, names);
				condition(((MergeUpdate) operation).getWhereCondition(), scope);
			}
			else if (operation instanceof MergeInsert && ((MergeInsert) operation).getValues() != null)
			{
				MergeInsert insert = (MergeInsert) operation;
				values = new ArrayList<Col>();
				for (Expression value : insert.getValues())
					values.add(column(value, null, scope));
				if (insert.getColumns() != null)
					names = columnNames(insert.getColumns());
				condition(insert.getWhereCondition(), scope);
			}
			else
				continue;
			for (int i = 0; i < values.size() && i < names.size(); i++)
			{
				int at = indexOf(targetNames, names.get(i));
				if (at < 0)
				{
					targetNames.add(names.get(i));
					columns.add(values.get(i));
				}
				else
					columns.get(at).sources.addAll(values.get(i).sources);
			}
		}
		output(merge.getTable(), columns, targetNames, false);
	}

	private void rename(Table table, List<String> newName)
	{
		beginStatement(MIRExpressionAnalyzerHelper.RENAME_TABLE);
		startStatement(statementNode);
		List<MIRElement> found = new ArrayList<MIRElement>();
		getSrcElements(new LookupOptions(newNode(75, names(table), 0, "SOURCE"), false), new ArrayList<MIRClassifier>(), found);
		getSrcElements(new LookupOptions(newNode(75, newName, 1, "SOURCE"), false), new ArrayList<MIRClassifier>(), found);
	}

	/** SET column = value lists; the written names go to targetNames. */
	private List<Col> updateSets(List<UpdateSet> sets, Scope scope, List<String> targetNames)
	{
		List<Col> columns = new ArrayList<Col>();
		if (sets == null)
			return columns;
		for (UpdateSet set : sets)
		{
			List<String> names = columnNames(set.getColumns());
			List<Col> values = new ArrayList<Col>();
			if (set.getValues().size() == 1 && names.size() > 1 && set.getValues().get(0) instanceof ParenthesedSelect)
				values = query((ParenthesedSelect) set.getValues().get(0), scope);
			else
				for (Object value : set.getValues())
					values.add(column((Expression) value, null, scope));
			for (int i = 0; i < names.size() && i < values.size(); i++)
			{
				targetNames.add(names.get(i));
				columns.add(values.get(i));
			}
		}
		return columns;
	}

	private MIRElementNode target(Table table)
	{
		return newNode(75, names(table), 0, MIRExpressionAnalyzerHelper.TARGET);
	}

	/** Writes the columns into the table that the statement writes. */
	private void output(Table table, List<Col> columns, List<String> targetNames, boolean positionBased)
	{
		output(target(table), columns, targetNames, positionBased);
	}

	/**
	 * Writes the columns into what the target node names; a copy of a whole table without a column
	 * list goes through move first, and its columns are written only when move maps nothing.
	 */
	private void output(MIRElementNode target, List<Col> columns, List<String> targetNames, boolean positionBased)
	{
		MIRClassifierMap map = getOutput(target, new ArrayList<MIRClassifier>(sourceClassifiers), (byte) 0);
		if (map == null || map.getDestinationClassifier() == null)
			return;
		boolean moved = starCopySource != null && (targetNames == null || targetNames.isEmpty());
		if (moved)
			move(starCopySource, map.getDestinationClassifier());
		write(map, moved && !map.getFeatureMaps().isEmpty() ? columns : starCopy(columns), targetNames, positionBased);
	}

	/** The columns of the statement's query, those of the star of the table it copies when left to move. */
	private List<Col> starCopy(List<Col> columns)
	{
		if (starCopySource == null)
			return columns;
		Scope scope = new Scope(null);
		scope.relations.add(new Relation(starCopySource.getName(), starCopySource, null));
		return star(scope, null);
	}

	/**
	 * Maps each column into the destination of the map: the feature that getDstFeature gives for
	 * the column's name (or target name) and position gets a feature map from the features the
	 * column reads; the statement's conditions map to getDstCondition.
	 */
	private void write(MIRClassifierMap map, List<Col> columns, List<String> targetNames, boolean positionBased)
	{
		MIRClassifier destination = map.getDestinationClassifier();
		for (MIRClassifier source : sourceClassifiers)
			if (source != destination)
				MIRBridgeLib.addSourceClassifier(map, source);
		for (int i = 0; i < columns.size(); i++)
		{
			Col column = columns.get(i);
			String name = column.star ? "*" : targetNames != null && i < targetNames.size() ? targetNames.get(i) : column.name;
			MIRElementNode node = newNode(77, Collections.singletonList(name), i + 1, MIRExpressionAnalyzerHelper.TARGET);
			MIRFeature feature = getDstFeature(destination, new LookupOptions(node, positionBased && !column.star));
			if (feature == null || column.sources.isEmpty() && !captureConstantExpressions())
				continue;
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			if (featureMap.getClassifierMap() == null)
				map.addFeatureMap(featureMap);
			if (featureMap.getOperation().isEmpty())
				featureMap.setOperation(column.text);
			if (column.star)
				featureMap.setBulk(true);
			for (MIRFeature source : column.sources)
				if (source != feature)
					MIRBridgeLib.addSourceFeature(featureMap, source);
		}
		MIRFeature condition = conditionSources.isEmpty() ? null : getDstCondition(destination);
		if (condition != null)
		{
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
			if (featureMap.getClassifierMap() == null)
				map.addFeatureMap(featureMap);
			for (MIRFeature source : conditionSources)
				MIRBridgeLib.addSourceFeature(featureMap, source);
		}
	}

	// ---- queries ----

	/** A relation in the scope of a query: a model classifier, or the columns of a derived query. */
	static final class Relation
	{
		final String alias;
		final MIRClassifier classifier;
		final List<Col> columns;

		Relation(String alias, MIRClassifier classifier, List<Col> columns)
		{
			this.alias = alias;
			this.classifier = classifier;
			this.columns = columns;
		}
	}

	/** A column a query returns: its name, its text and the model features it reads. */
	static final class Col
	{
		final String name;
		final String text;
		boolean star;
		final Set<MIRFeature> sources = new LinkedHashSet<MIRFeature>();

		Col(String name, String text)
		{
			this.name = name;
			this.text = text;
		}
	}

	/** The relations of one query, inside those of the queries around it. */
	static final class Scope
	{
		final Scope outer;
		final List<Relation> relations = new ArrayList<Relation>();

		Scope(Scope outer)
		{
			this.outer = outer;
		}

		List<MIRClassifier> classifiers()
		{
			List<MIRClassifier> list = new ArrayList<MIRClassifier>();
			for (Relation r : relations)
				if (r.classifier != null)
					list.add(r.classifier);
			return list;
		}
	}

	private void pushWithItems(List<WithItem<?>> items, Scope outer)
	{
		Map<String, List<Col>> map = new LinkedHashMap<String, List<Col>>();
		withItems.push(map);
		if (items == null)
			return;
		for (WithItem<?> item : items)
		{
			if (item.getSelect() == null)
				continue;
			List<Col> columns = query(item.getSelect(), outer);
			if (item.getWithItemList() != null)
			{
				List<Col> renamed = new ArrayList<Col>();
				for (int i = 0; i < columns.size(); i++)
				{
					Col c = new Col(i < item.getWithItemList().size() ? unquote(item.getWithItemList().get(i).toString()) : columns.get(i).name,
						columns.get(i).text);
					c.sources.addAll(columns.get(i).sources);
					renamed.add(c);
				}
				columns = renamed;
			}
			map.put(unquote(item.getAliasName()).toLowerCase(Locale.ROOT), columns);
		}
	}

	/** The columns a query returns. */
	List<Col> query(Select select, Scope outer)
	{
		boolean with = select.getWithItemsList() != null;
		queryDepth++;
		if (with)
			pushWithItems(select.getWithItemsList(), outer);
		try
		{
			if (select instanceof PlainSelect)
				return plain((PlainSelect) select, outer);
			if (select instanceof ParenthesedSelect)
				return query(((ParenthesedSelect) select).getSelect(), outer);
			if (select instanceof SetOperationList)
			{
				List<Col> result = null;
				for (Select branch : ((SetOperationList) select).getSelects())
				{
					List<Col> columns = query(branch, outer);
					if (result == null)
						result = columns;
					else
						for (int i = 0; i < result.size() && i < columns.size(); i++)
							result.get(i).sources.addAll(columns.get(i).sources);
				}
				return result == null ? new ArrayList<Col>() : result;
			}
			if (select instanceof Values)
			{
				// one row is the list of its values; several rows are a list of value lists
				List<?> rows = ((Values) select).getExpressions();
				boolean manyRows = !rows.isEmpty();
				for (Object row : rows)
					manyRows &= row instanceof net.sf.jsqlparser.expression.operators.relational.ExpressionList;
				List<Col> result = new ArrayList<Col>();
				Scope scope = new Scope(outer);
				for (Object row : manyRows ? rows : List.of(rows))
				{
					List<Col> columns = new ArrayList<Col>();
					for (Object value : (List<?>) row)
						columns.add(column((Expression) value, null, scope));
					if (result.isEmpty())
						result = columns;
					else
						for (int i = 0; i < result.size() && i < columns.size(); i++)
							result.get(i).sources.addAll(columns.get(i).sources);
				}
				return result;
			}
			return new ArrayList<Col>();
		}
		finally
		{
			queryDepth--;
			if (with)
				withItems.pop();
		}
	}

	private List<Col> plain(PlainSelect select, Scope outer)
	{
		Scope scope = new Scope(outer);
		if (select.getFromItem() != null)
			from(select.getFromItem(), scope);
		// the join conditions are read after the columns, so that a column they name in a table
		// whose columns are made as they are read does not make the columns ambiguous
		if (select.getJoins() != null)
			for (Join join : select.getJoins())
				from(join.getRightItem(), scope);
		List<Col> columns = new ArrayList<Col>();
		// SELECT * of one table alone, as a statement's query: its columns are left to move
		starCopySource = outer == null && queryDepth == 1 && select.getSelectItems().size() == 1 && select.getSelectItems().get(0).getExpression() instanceof AllColumns
			&& scope.relations.size() == 1 && select.getWhere() == null && select.getGroupBy() == null ? scope.relations.get(0).classifier : null;
		if (starCopySource != null)
			return columns;
		for (SelectItem<?> item : select.getSelectItems())
		{
			Expression expression = item.getExpression();
			if (expression instanceof AllTableColumns)
				columns.addAll(star(scope, unquote(((AllTableColumns) expression).getTable().getName())));
			else if (expression instanceof AllColumns)
				columns.addAll(star(scope, null));
			else
				columns.add(column(expression, item.getAlias(), scope));
		}
		if (select.getJoins() != null)
			joinConditions(select.getJoins(), scope);
		condition(select.getWhere(), scope);
		condition(select.getHaving(), scope);
		return columns;
	}

	private void joins(List<Join> joins, Scope scope)
	{
		for (Join join : joins)
			from(join.getRightItem(), scope);
		joinConditions(joins, scope);
	}

	private void joinConditions(List<Join> joins, Scope scope)
	{
		for (Join join : joins)
		{
			if (join.getOnExpressions() != null)
				for (Expression on : join.getOnExpressions())
					condition(on, scope);
			if (join.getUsingColumns() != null)
				for (Column using : join.getUsingColumns())
					condition(using, scope);
		}
	}

	private void condition(Expression expression, Scope scope)
	{
		if (expression != null)
			conditionSources.addAll(references(expression, scope));
	}

	private void from(FromItem item, Scope scope)
	{
		String alias = item.getAlias() == null ? null : unquote(item.getAlias().getName());
		if (item instanceof Table)
		{
			Table table = (Table) item;
			String name = unquote(table.getName());
			if (stages.containsKey(name))
			{
				MIRClassifier file = file(stages.get(name));
				if (file != null)
				{
					sourceClassifiers.add(file);
					scope.relations.add(new Relation(alias != null ? alias : file.getName(), file, null));
				}
				return;
			}
			List<Col> with = table.getSchemaName() == null ? withItem(name) : null;
			if (with != null)
			{
				scope.relations.add(new Relation(alias != null ? alias : name, null, with));
				return;
			}
			List<MIRClassifier> classifiers = resolveTable(names(table));
			if (classifiers.isEmpty())
				scope.relations.add(new Relation(alias != null ? alias : name, null, new ArrayList<Col>()));
			for (MIRClassifier classifier : classifiers)
				scope.relations.add(new Relation(alias != null ? alias : name, classifier, null));
		}
		else if (item instanceof ParenthesedSelect)
			scope.relations.add(new Relation(alias, null, query(((ParenthesedSelect) item).getSelect(), scope)));
		else if (item instanceof ParenthesedFromItem)
		{
			from(((ParenthesedFromItem) item).getFromItem(), scope);
			if (((ParenthesedFromItem) item).getJoins() != null)
				joins(((ParenthesedFromItem) item).getJoins(), scope);
		}
	}

	private List<Col> withItem(String name)
	{
		for (Map<String, List<Col>> map : withItems)
		{
			List<Col> columns = map.get(name.toLowerCase(Locale.ROOT));
			if (columns != null)
			{
				List<Col> copy = new ArrayList<Col>();
				for (Col c : columns)
				{
					Col d = new Col(c.name, c.text);
					d.star = c.star;
					d.sources.addAll(c.sources);
					copy.add(d);
				}
				return copy;
			}
		}
		return null;
	}

	/** The classifiers a table name stands for, through getSrcElements. */
	private List<MIRClassifier> resolveTable(List<String> names)
	{
		List<MIRElement> found = new ArrayList<MIRElement>();
		getSrcElements(new LookupOptions(newNode(75, names, 0, "SOURCE"), false), new ArrayList<MIRClassifier>(), found);
		List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
		for (MIRElement element : found)
			if (element instanceof MIRClassifier)
			{
				classifiers.add((MIRClassifier) element);
				sourceClassifiers.add((MIRClassifier) element);
			}
		if (classifiers.isEmpty())
			BLIB.DBG_DEBUG.log("SQL table not found: " + String.join(".", names));
		return classifiers;
	}

	/** The columns a star stands for, of every relation or of the one named by qualifier. */
	private List<Col> star(Scope scope, String qualifier)
	{
		List<Col> columns = new ArrayList<Col>();
		for (Relation relation : scope.relations)
		{
			if (qualifier != null && !sameName(qualifier, relation))
				continue;
			if (relation.columns != null)
				columns.addAll(relation.columns);
			else if (isClassifierDefined(relation.classifier))
			{
				for (MIRFeature feature : relation.classifier.getFeatureByPosition())
					if (isStarCandidate(feature, true))
					{
						Col c = new Col(feature.getName(), feature.getName());
						c.star = feature.hasLineageOption(256);
						c.sources.add(feature);
						columns.add(c);
					}
			}
			else
			{
				MIRElementNode node = newNode(77, names("*"), 0, "SOURCE");
				for (MIRFeature feature : features(new LookupOptions(node, false), Collections.singletonList(relation.classifier)))
				{
					Col c = new Col(feature.getName(), "*");
					c.star = true;
					c.sources.add(feature);
					columns.add(c);
				}
			}
		}
		return columns;
	}

	private Col column(Expression expression, Alias alias, Scope scope)
	{
		String text = expression.toString();
		String name = alias != null ? unquote(alias.getName())
			: expression instanceof Column ? unquote(((Column) expression).getColumnName()) : text;
		Col column = new Col(name, text);
		column.sources.addAll(references(expression, scope));
		return column;
	}

	/** The model features an expression reads, its subqueries included. */
	private Set<MIRFeature> references(Expression expression, final Scope scope)
	{
		final Set<MIRFeature> found = new LinkedHashSet<MIRFeature>();
		expression.accept(new ExpressionVisitorAdapter<Void>()
		{
			@Override
			public <S> Void visit(Column column, S context)
			{
				found.addAll(resolveColumn(column, scope));
				return null;
			}

			@Override
			public <S> Void visit(UserVariable variable, S context)
			{
				found.addAll(parameter(variable.getName().replace("@", "")));
				return null;
			}

			@Override
			public <S> Void visit(JdbcParameter parameter, S context)
			{
				// $n: the column at that position of the staged file read
				if (parameter.getIndex() != null)
					found.addAll(features(new LookupOptions(newNode(77, List.of("$" + parameter.getIndex()), parameter.getIndex(), "SOURCE"), true),
						scope.classifiers()));
				return null;
			}

			@Override
			public <S> Void visit(JdbcNamedParameter parameter, S context)
			{
				if (variables.contains(parameter.getName().toLowerCase(Locale.ROOT)))
					found.addAll(parameter(parameter.getName()));
				else if (importFile != null)
					found.addAll(features(new LookupOptions(newNode(77, names(parameter.getName()), 0, "SOURCE"), false),
						Collections.singletonList(importFile)));
				else
					found.addAll(features(new LookupOptions(newNode(77, List.of(":" + parameter.getName()), 0, "SOURCE"), false),
						scope.classifiers()));
				return null;
			}

			@Override
			public <S> Void visit(ParenthesedSelect select, S context)
			{
				return visit((Select) select, context);
			}

			@Override
			public <S> Void visit(Select select, S context)
			{
				for (Col c : query(select, scope))
					found.addAll(c.sources);
				return null;
			}
		}, null);
		return found;
	}

	private Set<MIRFeature> resolveColumn(Column column, Scope scope)
	{
		Set<MIRFeature> found = new LinkedHashSet<MIRFeature>();
		String raw = column.getColumnName();
		if (doubleQuoteStrings && raw.startsWith("\""))
			return found;
		String qualifier = column.getTable() == null || column.getTable().getName() == null ? null : unquote(column.getTable().getName());
		if (qualifier == null && variables.contains(unquote(raw).toLowerCase(Locale.ROOT)))
		{
			boolean isColumn = false;
			for (Scope s = scope; s != null; s = s.outer)
				for (Relation relation : s.relations)
					isColumn |= hasColumn(relation, raw);
			if (!isColumn)
				return new LinkedHashSet<MIRFeature>(parameter(unquote(raw)));
		}
		for (Scope s = scope; s != null; s = s.outer)
		{
			List<Relation> candidates = new ArrayList<Relation>();
			for (Relation relation : s.relations)
				if (qualifier == null ? hasColumn(relation, raw) : sameName(qualifier, relation))
					candidates.add(relation);
			if (candidates.isEmpty() && qualifier == null && s == scope)
				for (Relation relation : s.relations)
					if (relation.classifier != null || star(relation) != null)
						candidates.add(relation);
			if (candidates.isEmpty())
				continue;
			List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
			for (Relation relation : candidates)
			{
				Col match = null;
				if (relation.columns != null)
					for (Col c : relation.columns)
						if (match == null && c.name.equalsIgnoreCase(unquote(raw)))
							match = c;
				if (match != null)
					found.addAll(match.sources);
				else if (relation.columns == null)
					classifiers.add(relation.classifier);
				else if (star(relation) != null)
					// a name that a derived query's star stands for: in the tables of the star
					for (MIRFeature feature : star(relation).sources)
						if (!classifiers.contains(feature.getClassifier()))
							classifiers.add(feature.getClassifier());
			}
			if (!classifiers.isEmpty())
			{
				List<String> parts = new ArrayList<String>();
				if (qualifier != null)
					parts.add(column.getTable().getName());
				parts.add(raw);
				found.addAll(features(new LookupOptions(newNode(77, parts, 0, "SOURCE"), false), classifiers));
			}
			return found;
		}
		if (qualifier != null && fm != null)
		{
			List<String> table = names(column.getTable());
			found.addAll(features(new LookupOptions(newNode(77, List.of(table.get(table.size() - 1), raw), 0, "SOURCE"), false),
				resolveTable(table)));
		}
		return found;
	}

	/** The features a procedure parameter or variable stands for (element type 24). */
	private List<MIRFeature> parameter(String name)
	{
		return features(new LookupOptions(newNode(24, List.of(name), 0, "SOURCE"), false), new ArrayList<MIRClassifier>());
	}

	private List<MIRFeature> features(LookupOptions options, List<MIRClassifier> classifiers)
	{
		List<MIRElement> elements = new ArrayList<MIRElement>();
		getSrcElements(options, new ArrayList<MIRClassifier>(classifiers), elements);
		List<MIRFeature> features = new ArrayList<MIRFeature>();
		for (MIRElement element : elements)
			if (element instanceof MIRFeature)
				features.add((MIRFeature) element);
		return features;
	}

	/** The star column of a derived query (a star of a table whose columns are not known), or null. */
	private static Col star(Relation relation)
	{
		if (relation.columns != null)
			for (Col c : relation.columns)
				if (c.star)
					return c;
		return null;
	}

	private boolean hasColumn(Relation relation, String raw)
	{
		String name = unquote(raw);
		if (relation.columns != null)
		{
			for (Col c : relation.columns)
				if (c.name.equalsIgnoreCase(name))
					return true;
			return false;
		}
		return MIRExpressionAnalyzerHelper.getItem(name, isQuoted(raw), relation.classifier.getFeatures(), collationMode) != null;
	}

	private static boolean sameName(String qualifier, Relation relation)
	{
		return qualifier.equalsIgnoreCase(relation.alias)
			|| relation.classifier != null && qualifier.equalsIgnoreCase(relation.classifier.getName());
	}

	// ---- names ----

	private static int indexOf(List<String> names, String name)
	{
		for (int i = 0; i < names.size(); i++)
			if (names.get(i).equalsIgnoreCase(name))
				return i;
		return -1;
	}

	private static List<String> columnNames(List<Column> columns)
	{
		List<String> names = new ArrayList<String>();
		for (Column c : columns)
			names.add(c.getColumnName());
		return names;
	}

	private static List<String> names(Table table)
	{
		List<String> names = new ArrayList<String>();
		if (table.getDatabaseName() != null && !table.getDatabaseName().isEmpty())
			names.add(table.getDatabaseName());
		if (table.getSchemaName() != null && !table.getSchemaName().isEmpty())
			names.add(table.getSchemaName());
		names.add(table.getName());
		return names;
	}

	/** The parts of a dotted name, split at dots outside quotes. */
	private static List<String> names(String dotted)
	{
		List<String> names = new ArrayList<String>();
		if (dotted == null)
			return names;
		StringBuilder part = new StringBuilder();
		char quote = 0;
		for (char c : dotted.toCharArray())
		{
			if (quote == 0 && c == '.')
			{
				names.add(part.toString().trim());
				part.setLength(0);
				continue;
			}
			if (quote == 0 && (c == '"' || c == '`' || c == '['))
				quote = c == '[' ? ']' : c;
			else if (c == quote)
				quote = 0;
			part.append(c);
		}
		names.add(part.toString().trim());
		return names;
	}

	private static boolean isQuoted(String name)
	{
		return name.length() > 1 && (name.startsWith("\"") && name.endsWith("\"") || name.startsWith("`") && name.endsWith("`")
			|| name.startsWith("[") && name.endsWith("]"));
	}

	static String unquote(String name)
	{
		return name == null ? null : isQuoted(name) ? name.substring(1, name.length() - 1) : name;
	}

	/** An element node under the clause of the current statement. */
	private MIRElementNode newNode(int destinationType, List<String> names, int position, String clause)
	{
		MIRDelimiterNode delimiter = clauses.get(clause);
		if (delimiter == null)
		{
			delimiter = new MIRDelimiterNode();
			delimiter.setName(clause);
			statementNode.addExpressionNode(delimiter);
			clauses.put(clause, delimiter);
		}
		MIRElementNode node = new MIRElementNode();
		node.setDestinationElementType(destinationType);
		node.setPosition((short) position);
		StringBuilder full = new StringBuilder();
		for (String name : names)
		{
			MIRElementNamePart part = new MIRElementNamePart();
			part.setName(unquote(name));
			part.setQuoted(isQuoted(name));
			node.addElementNamePart(part);
			full.append(full.length() == 0 ? "" : ".").append(unquote(name));
		}
		node.setName(full.toString());
		delimiter.addExpressionNode(node);
		return node;
	}
}
