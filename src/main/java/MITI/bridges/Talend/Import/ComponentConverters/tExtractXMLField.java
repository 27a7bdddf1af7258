/*
 * Maps a component that extracts columns from an XML field into a lineage model. The XMLPath
 * helper turns XPath loop and column queries into dot-joined paths. internalConvert first calls
 * internalConvertGeneric, which builds the output and input data sets and one classifier map per
 * output. It then creates a connection data set named after the loop query's root node and adds
 * one attribute per mapped column path. Each attribute is wired by feature maps into the output
 * columns of the same name. The trace package gathered along the way is registered with the JSON
 * post-processor only after every mapping row has been handled.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.LoaderLog;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.JSONPostProcessor;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public class tExtractXMLField extends AbstractComponentConverter {
    /**
     * A parsed XPath: element names in order, plus at most one attribute name, where an empty
     * string means no attribute.
     */
    public static class XMLPath {
        List<String> nodes = new ArrayList<String>();
        String attributeName = "";

        public static final String separator = "."; // separator for output.

        public String getRootNodeName() {
            String rootNodeName = "";
            if (nodes.size() > 0) {
                rootNodeName = nodes.get(0);
            }
            return rootNodeName;
        }

        public String toString() {
            String result = "";
            for (int i = 0; i < nodes.size(); i++) {
                result += nodes.get(i);
            }
            return result;
        }

        /**
         * Equality and hashing compare only the concatenated node names, so the attribute is
         * ignored, and node lists such as [ab, c] and [a, bc] count as equal.
         */
        public boolean equals(Object obj) {
            if (obj instanceof XMLPath) {
                XMLPath p = (XMLPath) obj;
                return toString().equals(p.toString());
            }
            return false;
        }

        public int hashCode() {
            return toString().hashCode();
        }

        /**
         * Changes nodes in place. It first collapses the back-step markers and then joins what is
         * left with the separator, putting the attribute name last.
         */
        public String encodePathToString() {
            String outPath = "";

            for (int i = 0; i < nodes.size(); i++) {
                String node = nodes.get(i);

                // For "^": at index 0 only the marker is dropped; as the last node it drops itself
                // and the node before it; anywhere else it drops itself and the node after it. The
                // index is moved back so that the next pass lands on the first shifted element.
                if (node.equals("^")) {
                    if (i == 0) {
                        nodes.remove(i);
                        i -= 1;
                        continue;
                    } else if (i == (nodes.size() - 1)) {
                        nodes.remove(i - 1);
                        nodes.remove(i - 1);
                        i -= 2;
                    } else {
                        nodes.remove(i);
                        nodes.remove(i);
                        i -= 2;
                    }
                }
                // "^^" drops itself together with the node before it. For example, "a/../b" parses
                // to [a, ^^, b]; at i=1 both "a" and "^^" are removed, i becomes -1, and the final
                // path is "b".
                if (node.equals("^^")) {
                    if (i == 0) {
                        nodes.remove(i);
                        i -= 1;
                    } else {
                        nodes.remove(i - 1);
                        nodes.remove(i - 1);
                        i -= 2;
                    }
                }
            }

            for (int i = 0; i < nodes.size(); i++) {
                if (outPath.isEmpty()) {
                    outPath = nodes.get(i);
                } else {
                    outPath += tExtractXMLField.XMLPath.separator + nodes.get(i);
                }
            }

            // The attribute becomes the last path segment. For example, nodes [item] with
            // attribute id give "item.id", and an attribute with no nodes gives just "id".
            if (!attributeName.isEmpty()) {
                if (!outPath.isEmpty()) {
                    outPath += tExtractXMLField.XMLPath.separator + attributeName;
                } else {
                    outPath = attributeName;
                }
            }

            return outPath;
        }

        public String getLastNodeName() {
            return nodes.size() > 0 ? nodes.get(nodes.size() - 1) : "";
        }

        // prepends the nodes of the given path to this path's nodes, skipping "." and "*"
        public XMLPath buildAbsolutePath(XMLPath fullPath) {
            // Returns a new path and leaves both inputs unchanged; the attribute comes only from
            // this path, and prefix nodes keep any quotes and empty entries.
            List<String> absolutePathList = new ArrayList<>();
            for (String node : fullPath.nodes) {
                if (node.equals(".") || node.equals("*")) {
                    continue;
                } else {
                    absolutePathList.add(node);
                }
            }

            for (String node : this.nodes) {
                if (!node.equals(".") && !node.equals("*") && !node.isEmpty()) {
                    String cleandNode = node.replaceAll("\"", "");
                    absolutePathList.add(cleandNode);
                }

            }
            XMLPath p = new XMLPath();
            p.attributeName = this.attributeName;
            p.nodes = absolutePathList;
            return p;
        }

        static public XMLPath parseXpathLoopQuery(String queryPath) {

            String cleanedXPath = queryPath.replaceAll("\"", "");


    /*
         Replace all instances of "//" and ".." with "^^/"
         "^" represents going back one level.
         Then we split on "/".
        */
            cleanedXPath = cleanedXPath.replaceAll("//", "^^/");
            cleanedXPath = cleanedXPath.replace("..", "^^/");
            XMLPath outXPath = new XMLPath();

            String[] split = cleanedXPath.split("/");
            for (String level : split) {
                if (level.isEmpty()) {
                    continue;
                }
                // Cutting at the first "[" removes predicates, so "item[2]" becomes "item", and a
                // segment that starts with "[" becomes an empty node.
                int firstBracketPos = level.indexOf("[");
                if (firstBracketPos >= 0) {
                    level = level.substring(0, firstBracketPos);
                }
                //Ignore "*"
                if (level.equals("*")) {
                    continue;
                }
                // If several "@" segments appear, the last one sets the attribute.
                if (level.startsWith("@")) {
                    String attributeName = level.substring(1);
                    outXPath.attributeName = attributeName;
                } else {
                    outXPath.nodes.add(level);
                }
            }

            return outXPath;
        }
    }

    @Override
    protected MIRTransformation createMirTransformation(INodeType componentNode) {
        return new MIRGenericConnectedTransformation();
    }
    @Override
    protected void internalConvert(MIRTransformation transformation,INodeType component,MIRDiModel model)
    {
        // This must run first: the classifier maps it creates on each output data set are what the
        // column wiring below extends.
        internalConvertGeneric(transformation,component,model);
        String xPathRoot = component.getParameter("XMLFIELD").getValue();
        String loopQuery = component.getParameter("LOOP_QUERY").getValue();
        loopQuery = contextProcessor.removeQuotes(component, loopQuery);
        XMLPath loopXpath = XMLPath.parseXpathLoopQuery(loopQuery);
        // The first loop node names the connection data set, and it is removed so that later
        // column paths start below it. This requires the loop query to yield at least one node.
        String rootXmlDataset = loopXpath.nodes.get(0);
        loopXpath.nodes.remove(0);

        // The input column named by XMLFIELD is looked up in the first input data set and recorded
        // as the trace source.
        MIRFeature inFeature = ((MIRTransformationDataSet)transformation.getInputTransformationDataSets().first()).getFeature(xPathRoot);
        MIRGenericConnectedTransformation transformation1 = (MIRGenericConnectedTransformation)transformation;

        JSONPostProcessor.TraceToPackage traceToPackage = new JSONPostProcessor.TraceToPackage(component.getLabel(),transformation1);
        traceToPackage.addTraceFeatureFrom(inFeature);

        MIRConnectionDataSet cust = new MIRConnectionDataSet();
        cust.setName(rootXmlDataset);
        transformation1.addConnectionDataSet(cust);
        traceToPackage.addInheritedDataSet(cust);
        // MAPPING values come in groups of three: column name, XPath, and get-nodes flag. The step
        // of 3 and the i+1/i+2 reads assume the list length is a multiple of 3.
        List<INodeParameter> pList = component.getParameter("MAPPING").getSubElementsByTagName("elementValue");
        for (int i = 0; i < pList.size(); i += 3) {
            INodeParameter columnName = pList.get(i);
            String colName = columnName.getValue();
            if (colName == null || colName.isEmpty()) {
                continue;
            }

            INodeParameter xpathParameter = pList.get(i + 1);
            INodeParameter get_NodeParameter = pList.get(i + 2);
            String xpath = xpathParameter.getValue();
            xpath = contextProcessor.removeQuotes(component, xpath);

            if (xpath.isEmpty()) {
                continue;
            }

            XMLPath colXpath = XMLPath.parseXpathLoopQuery(xpath);
            // Example: loop "/root/items/item" leaves [items, item]; column "name" then becomes
            // [items, item, name], which encodes as "items.item.name".
            colXpath = colXpath.buildAbsolutePath(loopXpath);

            String output = "";

            // With get-nodes set and no nodes in the absolute path (say loop "/root" and column
            // "."), output stays empty. The input XML column is then mapped straight into every
            // output column with this name, and the row is then skipped by the empty-output check.
            if (get_NodeParameter.getValue().equals("true")) {

                if (colXpath.nodes.size() > 0) {
                    output = colXpath.encodePathToString();
                } else {
                    if (transformation.getInputTransformationDataSetCount() > 0) {
                        SortedSet<MIRTransformationDataSet> outputDataSets = (SortedSet<MIRTransformationDataSet>) (SortedSet) transformation.getOutputTransformationDataSets();
                        for (MIRTransformationDataSet dataSet : outputDataSets) {
                            MIRFeature inputFeature = ((MIRTransformationDataSet)transformation.getInputTransformationDataSets().first()).getFeature(xPathRoot);
                            MIRFeature outputFeature = dataSet.getFeature(colName);
                            if(inputFeature != null && outputFeature != null) {
                                //First feature map - assignment !!!

                                MIRFeatureMap firstFeatureMap = outputFeature.getDestinationOfFeatureMap();
                                //If null, then create .
                                if(firstFeatureMap == null) {
                                    //This is a special feature map used to create assignments!
                                    firstFeatureMap = new MIRFeatureMap();
                                    // An existing feature map that already targets the output
                                    // column is reused, so repeated rows add further sources to it
                                    // instead of making a second map.
                                    dataSet.getDestinationOfClassifierMap().addFeatureMap(firstFeatureMap);
                                    firstFeatureMap.addDestinationFeature(outputFeature);
                                }

                                firstFeatureMap.addSourceFeature(inputFeature);
                            }
                        }
                    }
                }

            } else {
                output = colXpath.encodePathToString();
            }

            if (output.isEmpty()) {
                continue;
            }

            // Rows that resolve to the same path share one attribute on the connection data set.
            MIRFeature dbf = cust.getFeature(output);
            if (null == dbf) {
                dbf = new MIRConnectionDataAttribute();
                dbf.setName(output);
                dbf.setLineageOption(8192);
                dbf.addType(TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, "id_String", 0L, 0L, null));
                cust.addFeature(dbf);
            }

            Set<MIRFeature> outColumns = findOutputFeature(columnName.getValue(), transformation);
            for (MIRFeature fObj : outColumns) {
                MIRClassifierMap destinationOfClassifierMap = ((MIRClassifier)fObj.getParent()).getDestinationOfClassifierMap();

                // The check keeps the connection data set from being added twice as a source when
                // several columns feed the same output data set.
                if (!destinationOfClassifierMap.containsSourceClassifier(cust)) {
                    destinationOfClassifierMap.addSourceClassifier(cust);
                }
                // Each row adds a new feature map, so one attribute can feed several output
                // columns and one column can receive several maps.
                MIRFeatureMap zz = new MIRFeatureMap();
                zz.addDestinationFeature(fObj);

                destinationOfClassifierMap.addFeatureMap(zz);
                zz.addSourceFeature(dbf);

            }

        }
        JSONPostProcessor.getInstance().addTracePackage(traceToPackage);
    }


    /*
     * Finds the output features with the given column name.
     */
    private static Set<MIRFeature> findOutputFeature(String colName, MIRTransformation t) {
        // Searches every output data set; because the result is a set, the same feature is never
        // returned twice, and it is empty when no data set has the column.
        Set<MIRFeature> retSet = new HashSet<>();

        SortedSet<MIRTransformationDataSet> outputDataSets = (SortedSet<MIRTransformationDataSet>) (SortedSet) t.getOutputTransformationDataSets();
        for (MIRTransformationDataSet dataSet : outputDataSets) {
            MIRFeature f = dataSet.getFeature(colName);
            if (null != f) {
                retSet.add(f);
            }

        }
        return retSet;
    }
    /**
     * Output metadata becomes output data sets and input metadata becomes input data sets; null
     * conversions are dropped.
     */
    private void internalConvertGeneric(MIRTransformation transformation,INodeType componentNode,MIRDiModel model)
    {
        MIRGenericConnectedTransformation pt = (MIRGenericConnectedTransformation) transformation;

        LoaderLog.getInstance().LogComponent(componentNode.getComponentName());
        List<IMetadata> outputMetadataList = componentNode.getOutputMetadataList();
        for (int i = 0; i < outputMetadataList.size(); i++) {
            IMetadata inputMetadata = outputMetadataList.get(i);
            MIRTransformationDataSet outTable = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputMetadata, componentNode);
            if (outTable != null) {
                pt.addOutputTransformationDataSetUniqueName(outTable);

            }
        }

        List<IMetadata> inputMetadataList = componentNode.getInputMetadataList();
        List<MIRTransformationDataSet> inputDatasets = new ArrayList<>();
        for (int i = 0; i < inputMetadataList.size(); i++) {
            IMetadata inputMetadata = inputMetadataList.get(i);
            MIRTransformationDataSet inTable = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputMetadata, componentNode);
            if (inTable != null) {
                pt.addInputTransformationDataSetUniqueName(inTable);
                inputDatasets.add(inTable);
            }
        }

        // Classifier maps are built only when there is at least one input data set, so with no
        // inputs the outputs get none.
        if (pt.getInputTransformationDataSetCount() > 0) {
            Iterator<MIRTransformationDataSet> outputTransformationDataSetIterator = pt.getOutputTransformationDataSetIterator();
            while (outputTransformationDataSetIterator.hasNext()) {

                MIRTransformationDataSet tableDataSet = outputTransformationDataSetIterator.next();

                // Each output data set gets its own map, named after the transformation, with
                // every input data set as a source.
                MIRClassifierMap classifierMap = new MIRClassifierMap();
                classifierMap.setName(pt.getName());
                classifierMap.addDestinationClassifier(tableDataSet);

                Iterator<MIRTransformationDataSet> inputTransformationDataSetIterator = pt.getInputTransformationDataSetIterator();
                while (inputTransformationDataSetIterator.hasNext()) {
                    MIRTransformationDataSet inputDataset = inputTransformationDataSetIterator.next();
                    classifierMap.addSourceClassifier(inputDataset);
                }

               pt.addClassifierMap(classifierMap);

            }
        }
    }
}
