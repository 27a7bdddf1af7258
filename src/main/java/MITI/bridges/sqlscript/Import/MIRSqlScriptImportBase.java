/*
 * Imports a directory of SQL scripts into a directory-structure model, with one data-integration
 * model built per script file. run reads the bridge options and the miscellaneous arguments
 * (shell-variable file, charset, default schema, connection granularity), then walks the
 * directory. processScripts then handles each file: it substitutes shell parameters, parses the
 * text with the nested ScriptParser, post-processes and cleans the model, saves it through the mix
 * manager and copies it to a cache. On an incremental run, a file that has not changed is restored
 * from that cache instead of being parsed. While parsing, ScriptParser turns names into
 * classifiers and features, creating placeholders where nothing matches, and tracks CREATE TABLE
 * definitions, the current import and export files, and temporary tables, which it renames to
 * unique names.
 */
package MITI.bridges.sqlscript.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.DiParser;
import MITI.bridges.bridgelib.parsers.ParserBase;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.bridges.sqlscript.util.DirectoryTraversalBase;
import MITI.bridges.sqlscript.util.ScriptDirectoryTraversal;
import MITI.ddl.util.LiteralMatcher;
import MITI.ddl.util.ShellParameters;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzerHelper;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRSqlScript.MBI_SQLSCRPT;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.Exec;
import MITI.util.Pair;
import MITI.util.StringDigest;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

/**
 * The MIR SQL Script Import implementation
 */
public abstract class MIRSqlScriptImportBase 
extends JavaBridge 
	implements MultiModelImport, ModelTest, ModelChecksum
{
	/*--- Constants ---*/
	public static class ScriptParser extends DiParser{
		/**
		 * Placeholder file name. An unquoted destination with this name takes the export context's
		 * name in getDstClassifier, and imported elements with this name are renamed to the file's
		 * shortcut name in getSrcElements.
		 */
		private static final String DEFAULT_FILE_NAME="$OUTFILE";
		/**
		 * Flat-file classifier bound as the import context. It is set when a new file is
		 * referenced under statement type 23, or by an "@"-prefixed path with database type 20.
		 * Feature lookups fall back to it when nothing else matches.
		 */
		MIRClassifier importContext;
		/**
		 * Counterpart of importContext, set for statement type 24. It also supplies the name and
		 * namespace for "$OUTFILE" destinations in getDstClassifier.
		 */
		MIRClassifier exportContext;
					
		/**
		 * Tables defined by CREATE TABLE in this script, kept in the order they were seen. A table
		 * can appear more than once. Lookups take the first match. Being in this list makes
		 * isClassifierDefined return true and lets getDstFeature assign positions.
		 */
		private List<MIRQueryTable> fullyDefinedTables = new LinkedList<MIRQueryTable>();
		
		// elements to rename for a RENAME TABLE statement
		List<MIRNamespaceElement> namespaceElementsToRename = new ArrayList<MIRNamespaceElement>();
		
		/**
		 * Static counters shared by every ScriptParser and reset to zero by each constructor. A
		 * renamed name is original + "_" + digest + "_" + counter. For example, table "T" in a
		 * model with digest D becomes "T_D_1", and the next rename becomes "T_D_2".
		 */
		private static int uniqueTmpTableId = 0;
		private static int uniqueRemovedFile = 0;
		
		/**
		 * MD5 digest of the model path, computed in init. init must run before any rename so that
		 * suffixes carry the digest. The same path always gives the same suffix base.
		 */
		private String modelDigest;
		/**
		 * Class types created for destinations of element type 66, keyed by the type name exactly
		 * as written. getDataType reads them.
		 */
		private Map<String, MIRClassType> tableTypes = new HashMap<>();
		
		/**
		 * The constructor sets both the database type and the granularity used by getDataPackage.
		 * It also restarts the static rename counters, so numbering begins again at 1 for every
		 * script parsed.
		 */
		public ScriptParser(
				MIRLogger logger,
				int parserType,
				int databaseType,
				DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity) {	
			super(logger, null, null, parserType, databaseType);
			setDatabaseType(databaseType);
			uniqueTmpTableId = 0;
			uniqueRemovedFile = 0;
			this.guiderConnectionGranularity = guiderConnectionGranularity;
		}
		
		/**
		 * Keyed by database type. In the shown code only type 1 has entries. A feature created
		 * under that type whose uppercased name is in the set gets lineage option 1.
		 */
		private static final Map<Integer, Set<String>> collectionReservedKeywords = new HashMap<>();
		
		private DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity;
		
		// List of Collection reserved keywords and database types where they are supported
		static {
			collectionReservedKeywords.put(1, new HashSet<>(Arrays.asList("FIRST", "LAST", "COUNT")));
		}
		
		/**
		 * Same scheme for newly created data set names. Under database type 1, a data set named,
		 * for example, "pls_integer" is uppercased, matches, and gets lineage option 1.
		 */
		private static final Map<Integer, Set<String>> plsTypesReservedKeywords = new HashMap<>();
		
		static {
			plsTypesReservedKeywords.put(1, new HashSet<>(Arrays.asList("PLS_INTEGER")));
		}
		
		/**
		 * Prefix for destination features created with an empty name. In getDstFeature only the
		 * name-based path can produce one, and there the position is still 0, which gives
		 * "Output_0".
		 */
		private static final String OUTPUT = "Output_";
		
		/**
		 * Native type given to tables from a temporary-table CREATE. Such tables are never added
		 * to a connection package. Lookups that find them reuse the same object instead of
		 * building a new one.
		 */
		private static final String TEMPORARY = "Temporary";
		
		@Override
		public void init(MIRDiModel model, MIRDataPackage def) {
			super.init(model, def);			
			
			// The digest depends only on the model path, so suffixes built from it differ between
			// scripts but repeat for the same script.
			StringDigest hasher = StringDigest.getMd5();
			hasher.update(model.getPath());
			modelDigest = hasher.toString();
		}		
		
		/**
		 * True only when the classifier carries lineage option 1024, which setTemporary sets, and
		 * its name equals the table's current name exactly (case-sensitive).
		 */
		private boolean isTempTable(MIRClassifier classifier, MIRQueryTable table) {
			return classifier.hasLineageOption(1024) &&
					classifier.getName().equals(table.getName());
		}
		
		/**
		 * Acts only on TEMPORARY tables. It collects the destination classifier of every
		 * transformation that has exactly one classifier map, plus same-named classifiers in the
		 * ""-named package of that transformation's source store connections, keeping those that
		 * pass isTempTable. If any are found, all of them and the table get one shared new name,
		 * so a later definition with the same name no longer matches them by name.
		 */
		private void renameTmpTable(MIRQueryTable table) {
			if (!TEMPORARY.equals(table.getNativeType())) {
				return;
			}
			// Check if this table is tmp table, defined in this script.
			Set<MIRClassifier> tmpTables = new LinkedHashSet<>();
			for (MIRTransformation trans : model.getTransformations()) {
				if (trans.getClassifierMapCount() == 1) {
					MIRClassifier c = trans.getClassifierMapIterator().next().getDestinationClassifier();
					if (isTempTable(c, table) && !tmpTables.contains(c)) {
						tmpTables.add(c);
					}
					
					for (MIRStoreConnection sc : trans.getDiModel().getSourceStoreConnections()) {
						MIRConnectionPackage connP = sc.getConnectionPackage("");
						if (connP != null) {
							MIRNamespaceElement ne = connP.getNamespaceElement(table.getName());
							if (ne != null && ne instanceof MIRClassifier) {
								MIRClassifier mirc = (MIRClassifier) ne;
								if (isTempTable(mirc, table)) {
									tmpTables.add((MIRClassifier) ne);
								}
							}
						}
					}
				}
			}
			
			// The counter is bumped once per rename, not once per classifier. For example, three
			// matches of "TMP" all become "TMP_D_4" if this is the fourth rename.
			if (!tmpTables.isEmpty()) {
				uniqueTmpTableId++;
				String postfix = modelDigest + "_" + uniqueTmpTableId;
				String name = table.getName() + "_" + postfix;					
				for (MIRClassifier c : tmpTables) {
					c.setName(name);
				}
				
				table.setName(name);
			}							
		}
		
		/**
		 * Handles statement type 30 only under database type 11. It takes the last name part of
		 * the element under the first expression node, which the casts require to be a delimiter
		 * node holding an element node. It makes that the default schema inside the default
		 * catalog's name, or "" when there is no default catalog.
		 */
		public void startStatement(MIRStatementNode statement) {
			if (statement.getStatementType() == 30 && getDatabaseType() == 11) {
				MIRDelimiterNode schemaName = (MIRDelimiterNode) statement.getExpressionNodeByPosition().get(0);
				MIRElementNode node = (MIRElementNode) schemaName.getExpressionNodeByPosition().get(0);
				MIRElementNamePart name = node.getElementNamePartByPosition().get(node.getElementNamePartCount()-1);
				String db = name.getName();
				String catalog = (defaultCatalog != null) ? defaultCatalog.getName() : "";
				defaultSchema = getDataPackage(catalog, db, name.getQuoted(), true);
			}
		}
	
		/**
		 * Wraps the node in LookupOptions, with false as the second argument, and delegates to the
		 * main overload below.
		 */
		public void getSrcElements(
				MIRElementNode node, 
				Collection<MIRClassifier> classifiers, 
				Collection<MIRElement> out) {
			getSrcElements(new LookupOptions(node, false), classifiers, out);	
		}
		
		/**
		 * Gives every element collected by a RENAME TABLE's first name the new name. An empty list
		 * makes this a no-op.
		 */
		private void renameTables(String connectionName) {
			for (MIRNamespaceElement namespaceElement : namespaceElementsToRename) {
				namespaceElement.setName(connectionName);
			}
		}
		
		/**
		 * Resolves one name reference into model elements and appends them to out. Destination
		 * type 75 gives a classifier, 77 gives features and 209 gives a file classifier. The
		 * classifiers collection can be changed: it is cleared for ":" references and can gain the
		 * import context. Nothing is added for rename nodes, for unmatched names without a
		 * connection package, or for removed unknown files.
		 */
		public void getSrcElements(
				LookupOptions options, 
				Collection<MIRClassifier> classifiers, 
				Collection<MIRElement> out) {
			MIRElementNode node = options.getNode();
			
			// Unquoted names are canonicalized for the database type before any lookup. Quoted
			// names are kept exactly as written.
			String name = options.isQuoted() ? options.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(options.getName(), getDatabaseType());
		
			if (node.getDestinationElementType() == 75) {				
				MIRObject classifier;
				MIRConnectionPackage cp = getConnectionPackage(node, true);
			
				// A RENAME TABLE is handled over two calls. The node at position 0 collects
				// matches from namespace elements, imported elements and classifiers. The node at
				// position 1 renames them. The position-0 node must come first, or the rename acts
				// on an earlier list.
				if(MIRExpressionAnalyzerHelper.isRenameTable(node)) {
					if (node.getPosition() == 0) {
						namespaceElementsToRename.clear();
						namespaceElementsToRename = MIRExpressionAnalyzerHelper.getItems(name, options.isQuoted(), cp.getNamespaceElements(), getCollationMode());
						namespaceElementsToRename.addAll(MIRExpressionAnalyzerHelper.getItems(name, options.isQuoted(), cp.getImportedNamespaceElements(), getCollationMode())); 
						namespaceElementsToRename.addAll(MIRExpressionAnalyzerHelper.getItems(name, options.isQuoted(), cp.getClassifiers(), getCollationMode()));
					} else if (node.getPosition() == 1) {
						MIRElementNamePart elementNamePart = MIRDecorUtil.getLastPart(node);
						String connectionName = elementNamePart.getName();
						renameTables(connectionName); 
					}
					classifier = null;
				} else {
					// Tries, in order: a plain classifier lookup, a namespace element for %ROWTYPE
					// references, a TEMPORARY table defined earlier in the script, and finally a
					// new placeholder data set in the package.
					classifier = getClassifier(name, options.isQuoted(), cp);
					
					if (classifier == null && "%ROWTYPE".equalsIgnoreCase(node.getDataType())) {
						classifier = getItem(cp, name, options.isQuoted());
					}
					
					if (classifier == null) {													
						MIRQueryTable table = (MIRQueryTable) MIRExpressionAnalyzerHelper.getItem(name, options.isQuoted(), fullyDefinedTables, getCollationMode());
						if (table != null && TEMPORARY.equals(table.getNativeType())) {
							classifier = table;
						}
					}
					
					if (cp != null) {
						if (classifier == null) {
							// The placeholder copies the lineage options of a same-named item
							// already in the package. setLineageOptions replaces the whole set,
							// including the collation option set just before it.
							MIRConnectionDataSet table = new MIRConnectionDataSet();					
							table.setName(name);
							setCollationLineageOption(table, options.isQuoted());
							MIRNamespaceElement ne = getItem(cp, name, options.isQuoted());
							if (ne instanceof MIRClassifier) {
								MIRClassifier c = (MIRClassifier) ne;
								table.setLineageOptions(c.getLineageOptions());
							}
							
							Set<String> plsReserved = plsTypesReservedKeywords.get(getDatabaseType());
							if (plsReserved != null && plsReserved.contains(name.toUpperCase())) {
								table.setLineageOption(1);
							}
							// Adding the placeholder to the package means a later reference to the
							// same name finds it instead of creating another one.
							cp.addNamespaceElement(table);	
							classifier = table;							
						}
					}
				}
									
				if (classifier != null) {
					((Collection) out).add(classifier);
				}
				
			} else {
				// The statement type is computed once here. It drives both the export-context
				// choice and the file-context binding below.
				int statementType = getStatementType(node);
				
				if (node.getDestinationElementType() == 77) {
					List<MIRFeature> features = new LinkedList<>();
					
					// For a star, each classifier contributes only its first feature flagged 256.
					// That is the "*" marker that isClassifierDefined, move and getDstFeature
					// create.
					if (options.hasStar()) {
						for (MIRClassifier classifier : classifiers) {
							for (MIRFeature feature : classifier.getFeatures()) {
								if (feature.hasLineageOption(256)) {									
									features.add(feature);
									break;
								}					
							}
						}
					} else if (options.isPositionBased()) {
						for (MIRClassifier classifier : classifiers) {
							MIRFeature feature = getFeatureByPosition(classifier, options.getPosition());
							if (feature != null) {
								features.add(feature);
							}
						}
					} else {
						features.addAll(getFeatures(name, options.isQuoted(), classifiers));
					}
										
					// The context fallback runs only when nothing matched and the parser type is
					// 18, 19 or 20, or the database type is 20.
					if (features.isEmpty() && (
							getParserType() == 19 ||
							getParserType() == 20 || 
							getDatabaseType() == 20 ||
							getParserType() == 18)) {			
						
						MIRClassifier importContext = this.importContext;
						
						// the feature could be defined in the export context
						if (getParserType() == 20
								|| (getParserType() == 18
										&& exportContext != null
										&& (statementType == 2
												|| statementType == 1))
								) {
							
							importContext = exportContext;
						}
						
						if (importContext != null) {
							// A leading ":" marks a bind-style reference, for example ":COL"
							// looked up as "COL". The search uses the chosen context, and the
							// caller's classifier collection is cleared.
							if (name.startsWith(":")) {
								name = name.substring(1);
								List<MIRClassifier> candidateList = new ArrayList<>(1);
								candidateList.add(importContext);
								features = getFeatures(name, options.isQuoted(), candidateList);
								classifiers.clear();
							} else if (classifiers.isEmpty() && name.equals("*") && 
								 (getParserType() == 19 ||
										  getParserType() == 20)) {
								
								features = importContext.getFeatureByPosition();
							} else if (classifiers.isEmpty() && (
									getParserType() == 18 ||
									getDatabaseType() == 20)) {
								
								MIRFeature feature = getFeatureByPosition(importContext, options.getPosition());
								if (feature != null) {
									features.add(feature);
								}
								classifiers.add(importContext);
							}
						}		
					}				

					// Each classifier gets a placeholder feature when nothing resolved. When more
					// than one classifier is in scope, every feature created here gets lineage
					// option 1.
					if (features.isEmpty()) {
						boolean isStar = classifiers.size() > 1;
						for (MIRClassifier classifier : classifiers) {
							MIRFeature feature = null;
							if (classifier instanceof MIRQueryTable) {
								// Query tables under a store connection of type 2, which
								// getFileConnection sets, always get a new position-based column.
								// It is named by the name, or ":" + position when the name is
								// empty. It is added with a unique name so repeated references do
								// not collide.
								boolean isStorePolicyBased = false; 
								MIRConnectionDataPackage dataPackage = classifier.getConnectionDataPackage();
								if (dataPackage != null) {																		
									MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection(dataPackage);
									isStorePolicyBased = storeConnection != null && storeConnection.getStoreType() == 2;									
								}
								
								if (!isStorePolicyBased) {
									// Other query tables reuse the first same-named feature and
									// add a new column only when none exists.
									List<MIRFeature> candidates = MIRExpressionAnalyzerHelper.getItems(name, options.isQuoted(), classifier.getFeatures(), getCollationMode());
									if (candidates.isEmpty()) {
										feature = new MIRQueryColumn();
										feature.setName(name);	
										classifier.addFeature(feature);
									} else {
										feature = candidates.get(0);
									}
								} else {
									feature = new MIRQueryColumn();
									feature.setLineageOption(512);									
									feature.addType(getType(options));
									feature.setPosition(getPosition(classifier, options));
									
									if (!name.isEmpty()) {
										feature.setName(name);
									} else {
										feature.setName(":" + feature.getPosition());
									}
									
									classifier.addFeatureUniqueName(feature);
								}
							} else {
								// Non-query-table classifiers always get a new attribute with the
								// undefined base type. A position-based reference at position 2,
								// for example, gets the name ":2", position 2 and lineage option
								// 512.
								feature = new MIRConnectionDataAttribute();
								feature.addType(MIRTypeLib.getUndefinedBaseType(model));
								
								if (options.isPositionBased()) {
									feature.setPosition((short) (options.getPosition()));
									feature.setLineageOption(512);
									feature.setName(":" + options.getPosition());
								} else {
									feature.setName(name);
								}
								classifier.addFeature(feature);
							}	
							setCollationLineageOption(feature, options.isQuoted());
							// FIRST, LAST, COUNT reserved keywords
							Set<String> reserved = collectionReservedKeywords.get(getDatabaseType());
							// Under database type 1, a created feature named "count" uppercases to
							// "COUNT", matches, and gets lineage option 1.
							if (isStar || (reserved != null && reserved.contains(feature.getName().toUpperCase()))) {
								feature.setLineageOption(1);
							}	
							// temporary classifier and features
							if (classifier.hasLineageOption(1024)) {
								feature.setLineageOption(1024);
							}
							features.add(feature);
						}
					}
					out.addAll(features);	
				} else if (node.getDestinationElementType() == 209){
					String fileName = options.getName();
					if (fileName.endsWith("/")) {
						fileName = fileName.substring(0, fileName.length()-1);
					}
					StringBuilder shortcutName = new StringBuilder();
					MIRConnectionNamespace namespace = null;
					if (fileName.startsWith("@") && getDatabaseType() == 20) {
						fileName = fileName.substring(1);
						int slashIndex = fileName.indexOf("/");
						String dir = fileName.substring(0, slashIndex);
						String inputFileName = fileName.substring(slashIndex+1);
						namespace = MIRBridgeLib.getConnectionNamespace(model, inputFileName, dir, "", shortcutName, false);
					} else {
						namespace = MIRBridgeLib.getConnectionNamespace(model, node.getName(), shortcutName);
					}
					
					fileName = shortcutName.toString();
					MIRStoreConnection sc = MIRBridgeLib.getStoreConnection(namespace);
					
					// Makes sure the namespace's store connection exists as a source flat-file
					// connection before any classifier is placed in it.
					getFileConnection(sc.getName());
					
					// Walks a copy of the imported elements. Each element of type 75 still named
					// "$OUTFILE" takes the shortcut name.
					for (MIRNamespaceElement element : new LinkedList<>(namespace.getImportedNamespaceElements())) {
						if (element.isInstanceOf((short) 75) && DEFAULT_FILE_NAME.equals(element.getName())) {
							element.setName(fileName);
						}
					}
						
					MIRClassifier mirc = (MIRClassifier) namespace.getClassifier(fileName);
					
					// For a remove-file node, an unknown file produces nothing. A known file is
					// renamed with the digest and a counter, for example "f" to "f_D_1", so a
					// later reference to the same path creates a fresh classifier.
					boolean removeFile = MIRExpressionAnalyzerHelper.isRemoveFile(node);
					
					if (mirc == null) {					
						if (removeFile) {
							return;
						}
						
						MIRQueryTable flatTextFile = new MIRQueryTable();
						flatTextFile.setName(fileName);
						setFlatFileDescriptor(flatTextFile);		
						namespace.addClassifier(flatTextFile);
						
						// A newly seen file becomes the import context under statement type 23 or
						// the export context under type 24. Under database type 20 an "@" path
						// also becomes the import context and is added to classifiers for the
						// caller.
						if (statementType == 23) {
							importContext = flatTextFile;
						} else if (statementType == 24) {
							exportContext = flatTextFile;
						} 
						
						if (options.getName().startsWith("@") && getDatabaseType() == 20) {
							importContext = flatTextFile;
							classifiers.add(importContext);
						}
						
						mirc = flatTextFile;
					} else { 
						// A known file that is the current export context becomes the import
						// context as well when referenced under type 23, and the reverse holds
						// under type 24.
						if (statementType == 23 && exportContext == mirc) {
							importContext = mirc;
						} 
						
						if (statementType == 24 && importContext == mirc) {
							exportContext = mirc;
						}
					}
					
					if (removeFile) {
						uniqueRemovedFile++;
						mirc.setName(mirc.getName() + "_" + modelDigest + "_" + uniqueRemovedFile);
					}
					
					out.add(mirc);
				} 
			}
		}
				
		/**
		 * Drops the classifier map output for destination element type 66, the type definitions
		 * that getDstClassifier builds with native type TYPE.
		 */
		@Override
		public MIRClassifierMap getOutput(MIRElementNode node, Collection<MIRClassifier> classifiers, byte exprUsage) {
			MIRClassifierMap rc = super.getOutput(node, classifiers, exprUsage);
			if (node.getDestinationElementType() == 66) {
				rc = null;
			}
			return rc;
		}
		
		/**
		 * Returns the class type registered under this exact type name by getDstClassifier, or
		 * null when there is none.
		 */
		public MIRType getDataType(String tableName){
			return tableTypes.get(tableName);
		}
		
		/**
		 * Package-level hooks. Here the type is always the model's undefined base type, the
		 * position is the option's raw position, and files get a delimited descriptor.
		 */
		MIRType getType(LookupOptions opt) {
			return MIRTypeLib.getUndefinedBaseType(model);
		}
		
		void setFlatFileDescriptor(MIRFlatTextFile table) {
			table.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
		}
		
		void setFlatFileDescriptor(MIRQueryTable table) {
			table.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
		}	
		
		short getPosition(MIRClassifier classifier, LookupOptions opt) {
			return (short) opt.getPosition();
		}
		
		/**
		 * Finds or creates the store connection by name. It then forces store type 2 and system
		 * type "Flat file", even on an existing connection, and registers it as a source unless it
		 * is already the source of a mapping model. Repeated calls leave a single connection.
		 */
		private MIRStoreConnection getFileConnection(String name) {						
			MIRStoreConnection fsc = model.getStoreConnection(name);
			if (fsc == null) {									
				fsc = new MIRStoreConnection();
				fsc.setName(name);
				model.addStoreConnection(fsc);		
			}
			fsc.setStoreType((byte) 2);
			fsc.setSystemType("Flat file");
			if (fsc.getSourceOfMappingModel() == null) {
				model.addSourceStoreConnection(fsc);		
			}
			
			return fsc;
		}

		/**
		 * A linear scan that returns the first feature at the given position, or null when none
		 * matches.
		 */
		private MIRFeature getFeatureByPosition(MIRClassifier classifier, int position) {
			for (MIRFeature feature : classifier.getFeatures()) {
				if (feature.getPosition() == position) {
					return feature;
				}
			}
			return null;
		}
		
		/**
		 * Resolves a destination feature. A star reuses the position-0 feature flagged 256, or
		 * else creates one named by the option name or "*". A position-based reference is named
		 * ":" + position and looked up by position. Any other reference is looked up by canonical
		 * name. A feature that is still missing is created and added with a unique name.
		 */
		public MIRFeature getDstFeature(MIRClassifier classifier, LookupOptions opt) {
			MIRFeature feature = null;
			
			String name;
			short position = 0;			
						
			if (opt.hasStar()) {
				
				name = (opt.getName() != null && !opt.getName().isEmpty()) ? opt.getName() : "*";
				
				for (MIRFeature f : classifier.getFeatures()) {
					if (f.getPosition() == position && f.hasLineageOption(256)) {
						feature = f;
						break;
					}
				}
				
				if (feature == null) {
					feature = new MIRQueryColumn();
					feature.setName(name);
					feature.setLineageOption(256);				
					classifier.addFeatureUniqueName(feature);
				} 			
			} else if (opt.isPositionBased()) {
				position = (short) opt.getPosition();
				name = ":" + position;
				feature = getFeatureByPosition(classifier, position);
			} else {
				name = (opt.isQuoted()) ? opt.getName() : MIRExpressionAnalyzerHelper.getCanonicalName(opt.getName(), getDatabaseType());
				feature = (MIRFeature) getItem(name, opt.isQuoted(), classifier.getFeatures());
			}
		

			if (feature == null) {
				feature = new MIRQueryColumn();
				// Created position-based features keep the position and get lineage option 512,
				// the marker isClassifierDefined treats as a defined column.
				if (opt.isPositionBased()) {
					feature.setPosition(position);
					feature.setLineageOption(512);
				} 
					
				if (name.isEmpty()) {
					name = OUTPUT + position;
					feature.setName(name);
				} else {
					feature.setName(name);
					setCollationLineageOption(feature, opt.isQuoted());
					// Only tables created in this script take the option's position for new named
					// columns. This keeps their column order.
					if (fullyDefinedTables.contains(classifier)) {
						feature.setPosition((short) opt.getPosition());
					}	
				}
				classifier.addFeatureUniqueName(feature);
			}

			// temporary classifier and features
			if (classifier.hasLineageOption(1024)) {
				feature.setLineageOption(1024);
			}
			
			return feature;
		}	
	
		/**
		 * Each classifier gets one "SQL CONDITION" filter feature. A new one is created when none
		 * exists or when the existing one is not element type 333. '_' unique naming lets it sit
		 * beside a column of the same name. Lineage option 128 marks it.
		 */
		public MIRFeature getDstCondition(MIRClassifier classifier) {
			MIRFeature feature = classifier.getFeature("SQL CONDITION");
			if (feature == null || !feature.isInstanceOf((short) 333)) {
				MIRFeature filterFeature = new MIRQueryFilter();
				filterFeature.setName("SQL CONDITION");
				
				classifier.addFeatureUniqueName(filterFeature, '_');
				
				// Keep filter features at the end of the list
				filterFeature.setPosition(Short.MAX_VALUE);
				filterFeature.setLineageOption(128);
				
				feature = filterFeature;
			} 
			
			return feature;
		}
	
		/**
		 * Builds the destination classifier from the last name part. The four cases are
		 * "$OUTFILE", a file path (type 209), a type definition (type 66), and an ordinary table
		 * whose CREATE, DROP and temporary status are tracked.
		 */
		protected MIRClassifier getDstClassifier(MIRElementNode node) {		
			MIRQueryTable table = new MIRQueryTable();		
			List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
			MIRElementNamePart tableNamePart = parts.get(parts.size()-1);		
							
			// A quoted "$OUTFILE" is treated as an ordinary name. Unquoted, the table joins the
			// export context's namespace under its name. Without an export context, the
			// placeholder itself is resolved to a file namespace.
			if (tableNamePart.getName().equals(DEFAULT_FILE_NAME) && !tableNamePart.getQuoted()) {
				// Prepare default file name if no export context defined
				if(exportContext != null){
					table.setName(exportContext.getName());
					((MIRConnectionNamespace)exportContext.getParent()).addClassifier(table);
				} else {
					
					StringBuilder shortcutName = new StringBuilder();
					
					MIRConnectionNamespace namespace = MIRBridgeLib.getConnectionNamespace(model, tableNamePart.getName(), shortcutName);
					getFileConnection(MIRBridgeLib.getStoreConnection(namespace).getName());
					table.setName(shortcutName.toString());
					namespace.addClassifier(table);
				}
			} else if (node.getDestinationElementType() == 209) {	
				StringBuilder shortcutName = new StringBuilder();
				String fileName = node.getName();
				if (fileName.endsWith("/")) {
					fileName = fileName.substring(0, fileName.length()-1);
				}
				MIRConnectionNamespace namespace = null;
				// Unlike getSrcElements, the "@dir/file" form is split here for any database type.
				if (fileName.startsWith("@")) {
					fileName = fileName.substring(1);
					int slashIndex = fileName.indexOf("/");
					String dir = fileName.substring(0, slashIndex);
					String inputFileName = fileName.substring(slashIndex+1);
					namespace = MIRBridgeLib.getConnectionNamespace(model, inputFileName, dir, "", shortcutName, false);
				} else {
					namespace = MIRBridgeLib.getConnectionNamespace(model, node.getName(), shortcutName);
				}
				MIRStoreConnection sc = MIRBridgeLib.getStoreConnection(namespace);			
				getFileConnection(sc.getName());
				
				table.setName(shortcutName.toString());
				setFlatFileDescriptor(table);
				
				MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
				flatTextFile.setName(shortcutName.toString());
				setFlatFileDescriptor(flatTextFile);
				
				namespace.addClassifier(table);
				
			} else if (node.getDestinationElementType() == 66) {
				// A type definition becomes a TYPE table in the package. A matching class and
				// class type are registered in tableTypes under the raw name, with no
				// canonicalization.
				MIRConnectionPackage connectionPackage = getConnectionPackage(node, false);				
				
				table.setNativeType("TYPE");
				
				String typeName = tableNamePart.getName();				
				
				table.setName(typeName);							
				
				connectionPackage.addClassifier(table);
				
				MIRClass mirClass = new MIRClass();
				mirClass.setNativeType("TYPE");
				mirClass.setName(typeName);			
				MIRClassType classType = new MIRClassType();
				classType.setName(typeName);			
				classType.addAssociatedClass(mirClass);
				
				tableTypes.put(typeName, classType);		
			} else {
				MIRConnectionPackage connectionPackage = getConnectionPackage(node, false);				
				String name =  tableNamePart.getQuoted() ?  tableNamePart.getName() : MIRExpressionAnalyzerHelper.getCanonicalName( tableNamePart.getName(), getDatabaseType());
			
				table.setName(name);			
				setCollationLineageOption(table, tableNamePart.getQuoted());
				// Only the first same-named created table whose package is absent or is this
				// package is used, so same-named tables in other packages stay separate.
				List<MIRQueryTable> tables = MIRExpressionAnalyzerHelper.getItems(table.getName(), tableNamePart.getQuoted(), fullyDefinedTables, getCollationMode());			
				
				MIRQueryTable fullyDefinedTable = null;
				if(tables!=null){ 
					// Skip tables that belong to another connection package
					for(MIRQueryTable t :tables) {
						if(t.getConnectionDataPackage()==null||t.getConnectionDataPackage()==connectionPackage) {
							fullyDefinedTable = t;
							break;
						}
					}
				}
						
				// A TEMPORARY definition is reused as the same object, so every statement shares
				// it. Otherwise the new table copies its lineage options and native type and gets
				// cloned columns.
				if (fullyDefinedTable != null) {					
					if (TEMPORARY.equals(fullyDefinedTable.getNativeType())) {
						table = fullyDefinedTable;
					} else {
						table.setLineageOptions(fullyDefinedTable.getLineageOptions());
						table.setNativeType(fullyDefinedTable.getNativeType());					
						copyFeatures(fullyDefinedTable, table);
					}	
				}
							
				// Creating a table
				if (MIRExpressionAnalyzerHelper.isCreateTable(node)) {
					if (MIRExpressionAnalyzerHelper.isCreateTmpTable(node, getDatabaseType())) {					
						setTemporary(table);
						table.setNativeType(TEMPORARY);
					
						if (fullyDefinedTable != null) {
							// Check if this table is tmp table, defined in this script.
							MIRQueryTable tmpTable = (MIRQueryTable)  MIRExpressionAnalyzerHelper.getItem(table.getName(), tableNamePart.getQuoted(), fullyDefinedTables, getCollationMode());
							if (tmpTable != null) {
								renameTmpTable(tmpTable);								
							} 
						}			
					}
					
					// Every CREATE appends, so a name defined twice appears twice. Lookups keep
					// taking the first entry.
					fullyDefinedTables.add(table);
				} else if (MIRExpressionAnalyzerHelper.isDropTable(node)) {
					if (fullyDefinedTable != null) {
						for (MIRClassifier connectionTable : MIRExpressionAnalyzerHelper.getItems(table.getName(), tableNamePart.getQuoted(), connectionPackage.getClassifiers(), getCollationMode())) {
							setTemporary(connectionTable);					
						}	
					}
					MIRNamespaceElement dataSet = connectionPackage.getNamespaceElement(table.getName());
					if (dataSet instanceof MIRConnectionDataSet) {
						setTemporary((MIRConnectionDataSet) dataSet);
					}
					
					setTemporary(table);
					
					// Check if this table is tmp table, defined in this script.
					MIRQueryTable tmpTable = (MIRQueryTable) MIRExpressionAnalyzerHelper.getItem(table.getName(), tableNamePart.getQuoted(), fullyDefinedTables, getCollationMode());
					if (tmpTable != null) {									
						setTemporary(tmpTable);
						renameTmpTable(tmpTable);
					} 						
				}
				
				// Only non-temporary tables join the connection package, so temporary ones stay
				// out of the package contents.
				if (!TEMPORARY.equals(table.getNativeType())) {					
												
					connectionPackage.addClassifier(table);
				}
			}		
			
			return table;
		}
		
		/**
		 * Sets 1024 on the classifier and its current features. Features added later get the flag
		 * through the 1024 checks in getSrcElements and getDstFeature.
		 */
		private void setTemporary(MIRClassifier element) {
			element.setLineageOption(1024);
			
			for (MIRFeature feature : element.getFeatures()) {
				feature.setLineageOption(1024);				
			}
		}
		
		/**
		 * Get namespace element from Source or Import connection package
		 */
		private MIRNamespaceElement getItem(MIRConnectionPackage cp, String name, boolean quoted) {
			MIRNamespaceElement ne = (MIRNamespaceElement) getItem(name, quoted, cp.getNamespaceElements());
			if (ne == null) {
				ne = (MIRNamespaceElement) getItem(name, quoted, cp.getImportedNamespaceElements());
			}
			if (ne == null) {
				ne = (MIRNamespaceElement) getItem(name, quoted, cp.getClassifiers());
			}
			return ne;
		}
		
		/**
		 * Every source feature must be a MIRQueryColumn, as the cast requires. Each clone gets
		 * options 512 and 1024 and is added with a unique name.
		 */
		private void copyFeatures(MIRClassifier srcClassifier, MIRClassifier dstClassifier) {
			for (MIRFeature feature : srcClassifier.getFeatures()) {
				MIRQueryColumn clonedFeature = new MIRQueryColumn((MIRQueryColumn)feature);
				clonedFeature.setLineageOption(512);
				clonedFeature.setLineageOption(1024);				
				
				dstClassifier.addFeatureUniqueName(clonedFeature);
			}
		}
		
		/**
		 * Returns false only for null. A classifier that is not a created table and has no 512 or
		 * 256 feature gains a "*" feature flagged 256, typed to match its kind, and then counts as
		 * defined.
		 */
		public boolean isClassifierDefined(MIRClassifier classifier) {
			if (classifier == null) {
				return false;
			}
			
			if (fullyDefinedTables.contains(classifier)) {
				return true;
			}
			
			// Check if at least one feature is defined
			for (MIRFeature feature : classifier.getFeatures()) {
				if (feature.hasLineageOption(512) ||
						feature.hasLineageOption(256)) {
					return true;
				}				
			}			
			
			MIRFeature feature; 
			if (classifier instanceof MIRQueryTable) {
				feature = new MIRQueryColumn();
			} else if (classifier instanceof MIRFlatTextFile) {
				feature = new MIRAttribute();
				feature.addType(MIRTypeLib.getUndefinedBaseType(model));
			} else {
				feature = new MIRConnectionDataAttribute();
			}
			feature.setName("*");
			feature.setLineageOption(256);		

			classifier.addFeature(feature);
			
			return true;
		}	
		
		/**
		 * Under a star, a candidate qualifies when it has a position above 0 or is a star marker.
		 */
		public boolean isStarCandidate(MIRFeature candidate, boolean isStar) {		
			return isStar && (candidate.getPosition() > 0 || candidate.hasLineageOption(256));
		}
		
		public boolean captureConstantExpressions() {
			return true;
		}
				
		/**
		 * When dst has no features, it is filled from src. First come positioned features from the
		 * first same-named classifier in src's package that has any. If there are none, src's star
		 * marker is used, or a new one is created. Each src feature, in position order, is then
		 * copied to dst and linked by a feature map. Star features get bulk maps. src's namespace
		 * must be a MIRConnectionDataPackage.
		 */
		public void move(MIRClassifier src, MIRClassifier dst) {
			if (dst != null && dst.getFeatureCount() == 0) {			
				List<MIRFeature> positionBasedFeatures = new LinkedList<>();
				
				MIRConnectionDataPackage connectionDataPackage = (MIRConnectionDataPackage) src.getNamespace();
				// Lineage option 4096 is passed as the quoted flag for name matching, both here
				// and in the feature lookup below.
				List<MIRClassifier> classifiers = MIRExpressionAnalyzerHelper.getItems(src.getName(), src.hasLineageOption(4096), connectionDataPackage.getClassifiers(), getCollationMode());
				for (MIRClassifier c : classifiers) {
					for (MIRFeature feature : c.getFeatures()) {
						if (feature.getPosition() > 0) {
							positionBasedFeatures.add(feature);
						}
					}
					
					if (!positionBasedFeatures.isEmpty()) {
						break;
					}
				}
				
				if (positionBasedFeatures.isEmpty()) {					
					List<MIRFeature> features = src.getFeatureByPosition();
					for (MIRFeature feature : features) {
						if (feature.hasLineageOption(256)) {
							positionBasedFeatures.add(feature);
							break;
						}
					}
					
					if (positionBasedFeatures.isEmpty()) {
						MIRFeature feature = new MIRConnectionDataAttribute();
						feature.setName("*");
						feature.setLineageOption(256);						
						src.addFeature(feature);
						
						positionBasedFeatures.add(feature);
					}
				} else {
					// Makes sure src itself carries each positioned feature found on the sibling
					// classifier, so the copy loop below includes it.
					for (MIRFeature feature : positionBasedFeatures) {
						MIRFeature dstFeature = null;
						if (feature.getPosition() > 0) {
							dstFeature = getFeatureByPosition(src, feature.getPosition());
						} else {
							dstFeature = (MIRFeature) MIRExpressionAnalyzerHelper.getItem(feature.getName(), feature.hasLineageOption(4096), src.getFeatures(), getCollationMode());
						}
						
						if (dstFeature == null) {
							dstFeature = new MIRConnectionDataAttribute();
							dstFeature.setName(feature.getName());
							dstFeature.setLineageOptions(feature.getLineageOptions());
							dstFeature.setPosition(feature.getPosition());
							
							if (feature.getPosition() > 0) {
								src.addFeatureUniqueName(dstFeature);
							} else {
								src.addFeature(dstFeature);
							}
						}
						
					}
				}			
				
				for (MIRFeature positionBasedFeature : src.getFeatureByPosition()) {										
					MIRFeature feature = new MIRQueryColumn();
					feature.setName(positionBasedFeature.getName());
					feature.setLineageOptions(positionBasedFeature.getLineageOptions());
					feature.setPosition(positionBasedFeature.getPosition());
					dst.addFeature(feature);
					
					MIRFeatureMap fMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					if (positionBasedFeature.hasLineageOption(256)) {
						fMap.setBulk(true);
					}
					MIRBridgeLib.addSourceFeature(fMap, positionBasedFeature);
				}					
			}								
			
			// src is flagged temporary whenever a table created in the script shares its name,
			// even when dst already had features.
			List<MIRQueryTable> tmpClassifiers = MIRExpressionAnalyzerHelper.getItems(src.getName(), src.hasLineageOption(4096), fullyDefinedTables, getCollationMode());	
			if (tmpClassifiers != null && !tmpClassifiers.isEmpty()) {
				setTemporary(src);
			}
		}
	
	    /**
	     * Canonicalizes an unquoted schema name. When a granularity is configured, the catalog is
	     * replaced by the connection name it derives from catalog and schema.
	     */
	    @Override
	    protected MIRDataPackage getDataPackage(String catalog, String schema, boolean quoted, boolean checked) {
	    	if (!quoted) {
	    		schema= MIRExpressionAnalyzerHelper.getCanonicalName(schema, getDatabaseType());
			}	    	
	    	
	    	String grn = catalog;
			if (guiderConnectionGranularity != null) {
				grn = guiderConnectionGranularity.getGrnConnectionName(catalog, schema);
			}
	    	
	    	return super.getDataPackage(grn, schema, quoted, checked);
	    }

	}

	/**
	 * Bridge option values captured once per test or run call. The incremental flag is true only
	 * for "True", compared case-insensitively, and absent values default to "false".
	 */
	protected static class Options {
		final String misc;
		
		protected String includeFilter = null;
		protected String excludeFilter = null;
		
		private boolean metadataIncremental;

		Options(BridgeOptions options) throws MIRException{	
			this.misc = options.getValue(MBI_SQLSCRPT.BP_MISCELLANEOUS);
			this.includeFilter = options.getValue(MBI_SQLSCRPT.BP_INCLUDE_FILTER);
			this.excludeFilter = options.getValue(MBI_SQLSCRPT.BP_EXCLUDE_FILTER);
			this.metadataIncremental = options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false).equalsIgnoreCase("True");
		}
	}
	
	/**
	 * The base class reads only the script directory path. This runs after Options is built, in
	 * both test and run.
	 */
	protected void processOptions(BridgeOptions options) throws MIRException {
		this.directoryPath = options.getValue(MBI_SQLSCRPT.BP_SCRIPT_DIRECTORY_PATH);
	}
	
	/**
	 * The script directory must exist.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		this.options = new Options(options);
		processOptions(options);
		getDirectoryTraversal(directoryPath, new MIRDirectoryStructureModel()).checkExists();
		return true;
	}
	
	/*--- Members ---*/	
	protected Options options;	
	/**
	 * Shell variable values from the -s file, keyed by name without "$" or "${}".
	 * processShellParameters uses them.
	 */
	protected Map<String, String> misc_shellParameters;
    /**
     * Charset for decoding script bytes: UTF-8 unless -e names a supported charset.
     */
    protected String misc_charset;
    /**
     * Set by -d. It names the connection package each script's parser uses as its default.
     */
    protected String misc_defaultSchema;
        
    protected MIRMixManager mixManager;
    protected String directoryPath;
    protected DesignTreeProcessor.GuiderConnectionGranularity guiderConnectionGranularity;
    
	/**
	 * Registers three shell forms, %NAME%, ${NAME} and $NAME (which has no closing marker), and
	 * "\$" as an escape. Instance field initializers run before this body, so the lists already
	 * exist.
	 */
	public MIRSqlScriptImportBase() {
		super();
		misc_shellParameters = new HashMap<>();	
		misc_charset = StandardCharsets.UTF_8.name();

		shellPatternPairs.add(new Pair<>("%","%"));
		shellPatternPairs.add(new Pair<>("${","}"));
		shellPatternPairs.add(new Pair<>("$",null));
		escapePatterns.add("\\$");
	}
	
	/**
	 * Set by traversDirectory. processScripts reads script text through it, so run must traverse
	 * before processing.
	 */
	DirectoryTraversalBase traversal;
	
	protected DirectoryTraversalBase getDirectoryTraversal(String path, MIRDirectoryStructureModel directoryModel) {
		return new ScriptDirectoryTraversal(path, options.includeFilter, options.excludeFilter, directoryModel);
	}

	private int traversDirectory(MIRDirectoryStructureModel directoryModel, String path) throws MIRException {
		traversal = getDirectoryTraversal(path, directoryModel);
		traversal.traverse();
		return traversal.getCounter();
	}	
		
	/**
	 * The order matters. Options, the directory path, the mix manager and the miscellaneous
	 * arguments come first. Then come the traversal, per-script processing and removal of empty
	 * top-level folders, and finally the design tree processor over the finished directory model.
	 */
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		this.options = new Options(options);		
		processOptions(options);
		this.mixManager = mixManager;
		processMiscellaneous();

		final MIRDirectoryStructureModel directoryModel = new MIRDirectoryStructureModel();
		directoryModel.setName(directoryPath);
		directoryModel.setType((byte) 0);
		directoryModel.addMetadataOrigin(generateMetadataOrigin());
		directoryModel.getMetadataOrigin().setProfileId(ProfileIds.SQLSCRIPT__DIRECTORY);
		
		MBI_SQLSCRPT.STS_PROCESSING_DIRECTORY.log(directoryPath);

		int parsingCounter = traversDirectory(directoryModel, directoryPath);
		
		MBI_SQLSCRPT.STS_PARSING_OPERATIONS.log(String.valueOf(parsingCounter));
		processScripts(directoryModel);	
		cleanup(directoryModel);		
		
		// The anonymous processor takes each model's profile id from its metadata origin. It turns
		// on imvExecuteEmptyDesigns before delegating to the normal execution.
		new DesignTreeProcessor(MIRLogger.getLogger(), mixManager, null, 0, directoryModel, this.options.misc){
			protected int getModelProfileId(MIRModel model) { return model.getMetadataOrigin().getProfileId(); }
			
			@Override
			public void execute() throws MIRException {	
				super.imvExecuteEmptyDesigns = true;
				super.execute();
			}			
		}
		.execute();
		
		return directoryModel;
	}
	
	/**
	 * Walks folder contents depth-first with a stack. Type 157 pushes the folder's children and
	 * type 278 is a script file. Cache entries are keyed by native id and last modification time,
	 * so an edited file misses the cache.
	 */
	protected void processScripts(MIRDirectoryStructureModel directoryModel) throws MIRException
	{
		MIMBCache mibCache = new MIMBCache("SqlScriptImport", directoryPath, 10, 0);
		
		Stack<MIRFolderContent> folderContents = new Stack<>(); 
		folderContents.addAll(directoryModel.getFolderContents());
		
		while (!folderContents.isEmpty()) {
			MIRFolderContent folderContent = folderContents.pop();
			if (folderContent.getElementType() == 157) {
				folderContents.addAll(((MIRFolder) folderContent).getFolderContents());
			} else if (folderContent.getElementType() == 278) {				
				String filePath = folderContent.getDescription();
				MIMBCacheResourceFile xmiFile = mibCache.getXmiFile(folderContent.getNativeId(), folderContent.getLastModificationTime());
				File cacheFile = xmiFile.getFile();
				
				try {					
					// On an incremental run with a cached copy, the saved model is restored and
					// reloaded only to rebuild its connections. It is then cleaned and deleted,
					// and parsing is skipped.
					if (xmiFile.isWritten() && options.metadataIncremental) {
						File file = mixManager.getFile((MIRContent) folderContent);							
						if (!MIRBridgeLib.copyFile(cacheFile, file)) {
							throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), cacheFile.getAbsolutePath()));
						}				
						
						MBI_SQLSCRPT.STS_RESTORE_MODEL_FROM_CACHE.log(filePath);
						MIRDiModel model = (MIRDiModel) mixManager.loadModel((MIRContent) folderContent);
						createConnections((MIRContent)folderContent, (MIRDirectoryStructureModel)folderContent.getRootModel(), model);
						cleanup(model);					
						model.delete();
						// The description held the source path only for this step. It is cleared
						// before the content is saved.
						folderContent.setDescription("");
						
						continue;
					}
					
					MIRDiModel model = new MIRDiModel();
					MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
					metadataOrigin.setProfileId(ProfileIds.SQLSCRIPT__SQLSCRIPT);
					metadataOrigin.setSource(folderContent.getDescription());
					model.setName(folderContent.getName());
					model.setSystemType("Script");
					model.addMetadataOrigin(metadataOrigin);

					((MIRContent) folderContent).addModel(model);
					
					byte[] scriptText = traversal.readScriptText(folderContent.getDescription());
					// A null script text still produces a saved model with its connections. Only
					// parsing and post-processing are skipped.
					folderContent.setDescription("");
					if (scriptText != null) {
						MBI_SQLSCRPT.STS_PARSING_FILE.log(filePath);
						if (processScript(model, scriptText)) {
							if (model.getTransformationCount() == 0) {
								MBI_SQLSCRPT.WRN_NOTRANSFORMATIONS.log();
							}
						}

						// move the classifier map operation to the "QueryScript" property of the transformation
						for (MIRTransformation transformation : model.getTransformations()) {
							if (transformation.getClassifierMapCount() == 1) {
								MIRClassifierMap classifierMap = transformation.getClassifierMapIterator().next();

								if (!classifierMap.getOperation().isEmpty()) {
									String nativeClassName = "QueryScript";
									MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(
											model,
											transformation.getElementType(),
											nativeClassName,
											(byte) 0,
											"",
											"",
											"SQL_VARCHAR",
											true), classifierMap.getOperation(), transformation);
									classifierMap.setOperation("");
								}
							}
						}

						postProcess(model);
					}
					
					createConnections((MIRContent)folderContent, (MIRDirectoryStructureModel)folderContent.getRootModel(), model);
					MIRTypeLib.factorizeTypes(model);
					cleanup(model);

					mixManager.saveModel((MIRContent) folderContent);					
					model.delete();				
										
					File file = mixManager.getFile((MIRContent) folderContent);
					// After saving, the model file is copied into the cache and marked written.
					// The next incremental run with the same modification time restores it instead
					// of parsing.
					if (!MIRBridgeLib.copyFile(file, cacheFile)) {
						throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), cacheFile.getAbsolutePath()));
					}
					xmiFile.setWritten();
				} catch (IOException x) {
					MBI_SQLSCRPT.ERR_FAILED_LOAD_FILE.log(filePath);
				} catch (Exception x) {
					MBI_SQLSCRPT.ERR_FILE_CORRUPTED.log(filePath);
				    StringWriter sw = new StringWriter();
				    PrintWriter pw = new PrintWriter(sw);
				    x.printStackTrace(pw);
					MBI_SQLSCRPT.DBG_FILE_CORRUPTED.log(x.getMessage(),sw.toString());
				}
			}
		}
	}
	
	/**
	 * A query table that feeds classifier maps is attached as an input data set of the first such
	 * map's owner, but only when that owner is a SQL query.
	 */
	private void postProcessQueryTable(MIRNamespaceElement namespaceElement) {
		if (namespaceElement instanceof MIRQueryTable) {
			MIRQueryTable queryTable = (MIRQueryTable) namespaceElement;
			if (queryTable.getSourceOfClassifierMapCount() != 0) {
				MIRClassifierMap classifierMap = queryTable.getSourceOfClassifierMaps().first();
				if (classifierMap != null) {
					MIRObject inputOwner = classifierMap.getParent();
					if (inputOwner != null && inputOwner instanceof MIRSqlQuery) {
						MIRSqlQuery sqlQuery = (MIRSqlQuery) inputOwner;
						sqlQuery.addInputTransformationDataSet(queryTable);
					}
				}
			}
		}
	}

	/**
	 * Recurses into nested namespaces before handling each element. It then visits the namespace's
	 * classifiers, which are kept apart from its namespace elements.
	 */
	private void postProcessConnectionNamespace(MIRDiModel model, MIRConnectionNamespace connectionNamespace) {
		for (MIRNamespaceElement namespaceElement : connectionNamespace.getNamespaceElements()) {
			if (namespaceElement instanceof MIRConnectionNamespace) {
				postProcessConnectionNamespace(model, (MIRConnectionNamespace) namespaceElement);
			}

			postProcessQueryTable(namespaceElement);
		}

		for (MIRNamespaceElement namespaceElement : connectionNamespace.getClassifiers()) {
			postProcessQueryTable(namespaceElement);
		}
	}

	/**
	 * Only file connections (store type 2) are visited, starting from their "Fake Root" namespace.
	 * Connections without it are skipped.
	 */
	private void postProcess(MIRDiModel model) {
		for (MIRStoreConnection storeConnection : model.getStoreConnections()) {
			if (storeConnection.getStoreType() == 2) {
				MIRConnectionNamespace connectionNamespace = storeConnection.getConnectionNamespace("Fake Root");
				if (connectionNamespace != null) {
					postProcessConnectionNamespace(model, connectionNamespace);
				}
			}
		}
	}

	/**
	 * Each script gets a "Database" store connection of type 0 and one package, named by -d when
	 * given. The decoded text, after shell substitution, becomes the classifier map operation the
	 * parser reads. The unsubstituted text is stored in the model's "Script" property. Returns the
	 * parser's result.
	 */
	protected boolean processScript(MIRDiModel model, byte[] scriptText) throws UnsupportedEncodingException, MIRException {
		MIRStoreConnection storeConnection = new MIRStoreConnection();
		storeConnection.setName("Database");
		storeConnection.setStoreType((byte) 0);
		ParserBase.setSystemType(getLangType(), 
					storeConnection);
		model.addStoreConnection(storeConnection);
		
		MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
		if(misc_defaultSchema != null) {
			connectionPackage.setName(misc_defaultSchema);
		}		
		storeConnection.addConnectionPackage(connectionPackage);
		
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		
		String scriptTextAsString = new String(scriptText, misc_charset);
		String script = processShellParameters(scriptTextAsString);
		classifierMap.setOperation(script);
		model.addClassifierMap(classifierMap);	
		
		// Populate "Script" property
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(
				model,
				model.getElementType(),
				"Script",
				(byte) 0,
				"",
				"",
				"SQL_VARCHAR",
				true), scriptTextAsString, model);
		
		ScriptParser parser = new ScriptParser(MIRLogger.getLogger(), getToolType(), getLangType(), guiderConnectionGranularity);
		parser.init(model, connectionPackage);
		
    	return parser.parse(classifierMap);
	}   	

	/**
	 * Adds one connection per store connection name not yet on the content. Usage is 2 when the
	 * connection is both source and destination of a mapping model, 1 when only destination, and 0
	 * otherwise. The store content is shared across the directory model and saved once when first
	 * created.
	 */
	private void createConnections(MIRContent modelContent, 
			MIRDirectoryStructureModel directoryModel,
			MIRModel model) throws MIRException {
		for (MIRStoreConnection mirsc : model.getStoreConnections()) {
			String storeConnectionName = mirsc.getName();
			MIRConnection connection = modelContent.getClientOfConnection(storeConnectionName);
			if (connection == null) {
				connection = new MIRConnection();
				connection.setName(storeConnectionName);
				int usage = (mirsc.getSourceOfMappingModel() != null && mirsc.getDestinationOfMappingModel() != null) ? 
						2 : (mirsc.getDestinationOfMappingModel() != null) ? 
								1 : 0;
				connection.setMatchingRule((short) 14);
				connection.setUsage((byte) usage);
				modelContent.addClientOfConnection(connection);
				
				MIRStoreContent storeContent = directoryModel.getConnectionStoreContent(storeConnectionName);
				if (storeContent == null) {
					
					storeContent = new MIRStoreContent();				
					storeContent.setLastModificationTime(MIRDate.getCurrentDate());
					storeContent.setModelKey(modelContent.getModelKey());
					storeContent.setName(storeConnectionName);
					storeContent.setNativeType("Connection");
					directoryModel.addConnectionStoreContent(storeContent);
					
					MIRStoreModel storeModel = new MIRStoreModel();
					MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
					metadataOrigin.setEncoding("UTF-8");
					storeModel.addMetadataOrigin(metadataOrigin);
					metadataOrigin.setProfileId(ProfileIds.META_INTEGRATION_ETL_SUMMARY__DATA_STORE);
					storeModel.setName(storeConnectionName);
					storeModel.setSystemType(mirsc.getSystemType());
					storeModel.setStoreType(mirsc.getStoreType());					
					storeContent.addModel(storeModel);					
					mixManager.savePartialModel(storeContent);					
				}
			
				storeContent.addSupplierOfConnection(connection);
			}
		}
	}
	
	/**
	 * Handles the -s, -e, -d and -cs arguments. Any other key is ignored, and empty or absent text
	 * returns at once.
	 */
	private void processMiscellaneous() throws MIRException {
		String misc = options.misc;
		if(misc == null || misc.isEmpty()) {
			return;
		}
		
        Map<String, String> arguments = Exec.getArguments(misc);
        
        for (Map.Entry<String, String> arg : arguments.entrySet()) {
        	String key   = arg.getKey();
        	String value = arg.getValue();
        	if("-s".equals(key)) { // Shell variables			
                // Surrounding double quotes are stripped from the -s path before the file is
                // opened. A read failure is rethrown as MIRException.
                if (arg.getValue().startsWith("\"") && arg.getValue().endsWith("\"")) {
                	arg.setValue(arg.getValue().substring(1, arg.getValue().length() - 1));
                }
                try (BufferedReader br = new BufferedReader(new FileReader(arg.getValue()))) {                
    	            String line;
	                while((line = br.readLine()) != null) {
                		// Splits on colons not preceded by a backslash. For "${HOME}:/data", name
                		// is "${HOME}" and the value is the rest after the first separator,
                		// trimmed, so "/data". The stored key is "HOME". A line with no separator
                		// yields no value and is skipped.
                		String[] values = line.split("(?<!\\\\):");
                		String name = (values != null && values.length > 0) ? values[0] : null;
                		// lines without a name/value separator are skipped
                		String val = (name != null && name.length() < line.length()) ? line.substring(name.length()+1,line.length()).trim() : null;
                		if(name != null && val != null) {
                			name = name.replaceAll("\\\\:", ":");                    		
                			misc_shellParameters.put(getShellParameter(name.trim()),val);
                		}                 
                    }
                } catch (IOException e) {
                    throw new MIRException(e.getMessage(), e );
	            }                
            } else if("-e".equals(key)) { // Encoding				
        		// An unsupported charset is only logged. The previous charset, UTF-8 by default,
        		// stays in effect.
        		if (Charset.isSupported(value)) {
        			misc_charset = value;
                } else {
    				MBI_SQLSCRPT.WRN_UNSUPPORTED_ENCODING.log(value);
                }            	
            } else if("-d".equals(key)) { // Default schema
    			misc_defaultSchema = value;
            } else if ("-cs".equals(key)){
            	// The granularity is built from the value prefixed with "-cs ". Each ScriptParser
            	// and getGuiderConnectionGranularity receive it.
            	guiderConnectionGranularity = new DesignTreeProcessor.GuiderConnectionGranularity("-cs "+ value);
            }
        }
	}
	
	/**
	 * Strips shell decoration: "${X}" and "$X" both become "X", and any other name is returned
	 * unchanged.
	 */
	private String getShellParameter(String name) {
		if(name.startsWith("${") && name.endsWith("}")){
			name = name.substring(2,name.length()-1);
		} else if(name.startsWith("$")){
			name = name.substring(1,name.length());
		}
		return name;
	}
	
	/**
	 * Deletes only empty folders directly under the directory model, one level deep. Deletion is
	 * deferred until the scan ends.
	 */
	private void cleanup(MIRDirectoryStructureModel directoryModel) {		
		List<MIRFolderContent> contentToDelete = new ArrayList<>();
		for (MIRFolderContent content : directoryModel.getFolderContents()) {
			if (content.getElementType() == 157) {
				MIRFolder folder = (MIRFolder) content;
				if (folder.getFolderContentCount() == 0) {
					contentToDelete.add(content);
				}
			}
		}
			
		for (MIRFolderContent folderContent : contentToDelete) {
			folderContent.delete();
		}
	}		

	// Remove connection level entities
	private void cleanup(MIRDiModel model) {
		cleanupConditionalClassifiers(model);	
		
		List<MIRObject> elementToDelete = new ArrayList<>(); 
		for (MIRClassifierMap classifierMap : model.getClassifierMaps()) {
			if (classifierMap.getDestinationClassifier() == null) {
				elementToDelete.add(classifierMap);
			}
		}		
		for (Iterator<MIRObject> iterator = elementToDelete.iterator(); iterator.hasNext();) {
			MIRObject object = iterator.next();
			object.delete();
			// Removing each entry empties the list, so it can be reused for store connections
			// below.
			iterator.remove();
		}
		
		for (MIRStoreConnection storeConnection : model.getStoreConnections()) {
			cleanup(storeConnection);			
			
			if (storeConnection.getConnectionPackageCount() == 0 && storeConnection.getConnectionNamespaceCount() == 0) {
				elementToDelete.add(storeConnection);
			}
		}

		for (Iterator<MIRObject> iterator = elementToDelete.iterator(); iterator.hasNext();) {
			MIRObject object = iterator.next();
			object.delete();
			iterator.remove();
		}
	}

	// Remove control classifiers not used by any feature map
	private void cleanupConditionalClassifiers(MIRDiModel model) {						
		List<MIRObject> elementToDelete = new ArrayList<>();
		
		for(MIRTransformation transformation : model.getTransformations()) {			
			for(MIRClassifierMap classifierMap : transformation.getClassifierMaps()) {
				
				Set<MIRClassifier> pureConditionalClassifiers = new HashSet<>();
				pureConditionalClassifiers.addAll(classifierMap.getControlClassifiers());
								
				for (MIRFeatureMap featureMap : classifierMap.getFeatureMaps()) {
					for(MIRFeature conditionFeature: featureMap.getControlFeatures()) {	
						pureConditionalClassifiers.remove(conditionFeature.getClassifier());
					}
					
					for(MIRFeature sourceFeature : featureMap.getSourceFeatures()) {
						pureConditionalClassifiers.remove(sourceFeature.getClassifier());
					}
				}				
				
				for(MIRClassifier classifier: pureConditionalClassifiers) {
					classifierMap.removeControlClassifier(classifier);
				}				
				
				if (classifierMap.getSourceClassifierCount() == 0 && classifierMap.getControlClassifierCount() == 0) {
					elementToDelete.add(classifierMap);
				}										
			}
			
			if (transformation.getClassifierMapCount() == 0) {
				elementToDelete.add(transformation);
			}
		}
		
		for (MIRObject e : elementToDelete) {
			e.delete();
		}
	}
	
	/**
	 * Deletes packages of this connection that have neither namespace elements nor classifiers,
	 * after the scan ends.
	 */
	private void cleanup(MIRStoreConnection storeConnection) {
		List<MIRObject> packagesToDelete = new ArrayList<>();
		for (MIRConnectionPackage connectionPackage : storeConnection.getConnectionPackages()) {
			if (connectionPackage.getNamespaceElementCount() == 0 && connectionPackage.getClassifierCount() == 0) {
				packagesToDelete.add(connectionPackage);
			}
		}
		for (MIRObject object : packagesToDelete) {
			object.delete();
		}
	}

	/*--- Recognition Helpers ---*/
	private List<Pair<String, String>> shellPatternPairs = new LinkedList<Pair<String, String>>();
	private List<String> escapePatterns                  = new LinkedList<String>();

	protected List<Pair<String, String>> getPatternPairs(){
		return shellPatternPairs;
	}
	
	protected List<String> getEscapePatterns() {
		return escapePatterns;
	}
	
    /**
     * Registers the shell pattern pairs and escape patterns, plus single- and double-quote escape
     * pairs. It then substitutes values from misc_shellParameters and logs each substitution as
     * "key=value;".
     */
    protected String processShellParameters(String scriptText) throws MIRException {        
		LiteralMatcher literalMatcher = new LiteralMatcher(scriptText);
		
		for(Pair<String,String> pp: getPatternPairs()){
			literalMatcher.addPatternPair(pp.obj1, pp.obj2);
		}		
		
		for(String ep: getEscapePatterns()){
			literalMatcher.addEscapePattern(ep);
		}	
		
		literalMatcher.addEscapePair('\'','\'','\'');
		literalMatcher.addEscapePair('"','"','\\');		
		
		ShellParameters shellParameters = new ShellParameters(scriptText,literalMatcher, misc_shellParameters);
							
		String result = shellParameters.processShellParameters();
		MBI_SQLSCRPT.DBG_SUBSTITUTIONS.log(print(shellParameters.getSubstitutions(),"=",";"));
		return result;
    }	
    
    /**
     * Joins entries in map iteration order with a terminator after each. For example {A=1, B=2}
     * gives "A=1;B=2;", and an empty map gives "".
     */
    protected String print(Map<String, String> map, String delimiter, String lineBreak) {
    	StringBuilder sb = new StringBuilder();
    	for (Map.Entry<String, String> entry : map.entrySet()) {
    		sb.append(entry.getKey() + delimiter + entry.getValue() + lineBreak);
		}
    	return sb.toString();
    }
	
	/*--- IMPLEMENT ME --*/
	protected abstract int getLangType();
	/**
	 * Passed to ScriptParser as the parser type. The base value is 0, and the parser-type checks
	 * in getSrcElements use it.
	 */
	public int getToolType(){return 0;}

	/**
	 * A checksum is computed only for directory-structure models. Any other model returns null.
	 */
	public MixChecksum compute(MIRModel model) throws MIRException {
		if (model instanceof MIRDirectoryStructureModel) {
			return DirectoryChecksum.compute((MIRDirectoryStructureModel) model);
		}
		
		return null;
	}

	/**
	 * Null unless a -cs argument was read during run.
	 */
	public DesignTreeProcessor.GuiderConnectionGranularity getGuiderConnectionGranularity() {
		return guiderConnectionGranularity;
	}

}
