/*
 * Reads a Parquet file's schema into a tree of ColumnData under the current folder's FileData and,
 * when data profiling is enabled, feeds record values into those columns. preProcessFolder sets
 * lastFolder, and processFile attaches each file to it. processFile copies any stream that is not
 * an FSDataInputStream to a local temp file, then reads the footer. It builds one column branch
 * per root field with buildColumnBranchRecursive and flattens list and element wrappers with
 * cleanColumnBranchRecursive. It then reads records through readGroup. System.out is silenced for
 * the whole call and restored before each return.
 */
package MITI.bridges.file.parquet;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SimpleTimer;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.dataquality.HierarchicalDataProfiler;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.parquet.format.FileFormatRecognizerParquet;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRParquet.MBI_PARQUET;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.apache.parquet.column.page.PageReadStore;
import org.apache.parquet.example.data.Group;
import org.apache.parquet.example.data.simple.convert.GroupRecordConverter;
import org.apache.parquet.format.converter.ParquetMetadataConverter;
import org.apache.parquet.hadoop.ParquetFileReader;
import org.apache.parquet.hadoop.metadata.ParquetMetadata;
import org.apache.parquet.io.ColumnIOFactory;
import org.apache.parquet.io.MessageColumnIO;
import org.apache.parquet.io.RecordReader;
import org.apache.parquet.schema.MessageType;
import org.apache.parquet.schema.Type;

public class FileProcessorParquet extends FileProcessorAbstract {

    /**
     * cleanColumnBranchRecursive dissolves a wrapper with this name (or the next one) when it has
     * a parent and children, handing the children to that parent.
     */
    final String PARQUET_RESERVERD_LIST_NAME = "list";      //name for LIST objects inside ARRAY for parquet
    final String PARQUET_RESERVERD_ELEMENT_NAME = "element";//name for ELEMENT objects inside ARRAY for parquet
    
    /**
     * Joins parent and child field names into path strings, e.g. "address | city".
     */
    private static final String PATH_SEPARATOR = " | ";
    
    /**
     * Stays null until preProcessFolder runs; every FileData built in processFile is attached to
     * it.
     */
    private FolderData lastFolder = null;
    /**
     * Work queue shared by all recursive calls of cleanColumnBranchRecursive, so an inner call may
     * drain entries an outer call queued; remove() still takes each entry out once.
     */
    private Queue<ColumnData> cleanedColumnsQueue = new LinkedList<>();
    /**
     * Cleared at the start of each schema pass and given one path per primitive leaf, such as
     * "tags | list | element".
     */
    private ArrayList<String> currentSchemaFieldList = new ArrayList<>();
    
    private ImportOptions options;    
    
    /**
     * Reset before profiling starts; counts records taken across all row groups and is logged at
     * the end.
     */
    long totalReadRows = 0;

    @Override
    public FileFormatRecognizer getFileFormatRecognizer() {
        return new FileFormatRecognizerParquet();
    }

    /**
     * The injected configuration is used to read the file in place; an extracted copy is read with
     * a fresh default Configuration instead.
     */
    public FileProcessorParquet(Configuration hadoopConfiguration, ImportOptions options) {
        this.hadoopConfiguration = hadoopConfiguration;
        this.options = options;
    }

    public static class AlphabeticalColumnNamesComparator implements Comparator<ColumnData> {

        @Override
        public int compare(ColumnData a, ColumnData b) {
            // Plain String.compareTo, so the order is case-sensitive: "B" sorts before "a".
            return a.getName().compareTo(b.getName());
        }
    }
    
    /**
     * Returns false when a non-Hadoop stream's file is too large or when any Throwable is caught,
     * and true otherwise. In the size case the FileData is still registered, with no columns.
     */
    public boolean processFile(){
        
        //Silence standard output while the Parquet library reads the file
        PrintStream originalOut = System.out;
        // The replacement is process-wide, so output from any thread is discarded until
        // originalOut is put back.
        System.setOut(new PrintStream(new OutputStream() {
                            public void write(int b) {
                            }
                    }));
       
        
        Configuration conf = hadoopConfiguration;
        try (InputStream stream = MetadataReader.getStream(fileSystem, targetFile)) {
            //extract the file if compressed      
            if(stream instanceof FSDataInputStream == false) {
                // This is the stored length on the file system; above 10,000,000 bytes the file is
                // registered empty, a message is logged and nothing is extracted.
                if(fileSystem.getFileStatus(targetFile).getLen() > 10000000) {
                    FileData f = new FileData(lastFolder, targetFile.getName());
                    addFileData(lastFolder, f);
                    addFolderData(lastFolder);
                    MBI_PARQUET.MSG_COMPRESSED_FILE_LIMIT.log(targetFile.toString());
                    System.setOut(originalOut);
                    return false;
                }                    
                //Extract the file into a temp folder
                File tmpDir = MIRBridgeLib.makeTempDir("ParquetExtract");

                File f = new File(tmpDir, targetFile.getName() + "_extract");
                BLIB.DBG_DEBUG.log("Extracting file to " + f.getPath() + " of " + fileSystem.getFileStatus(targetFile).getLen() + " bytes");
                conf = new Configuration();
                try (OutputStream os = new FileOutputStream(f)) {
                    // Copies the whole stream in 1024-byte chunks before any Parquet reading,
                    // because the footer reader needs a seekable path.
                    IOUtils.copyBytes(stream, os, 1024);
                }
                // targetFile is a field, so from here on this object refers to the temp copy; e.g.
                // "data.parquet" becomes "data.parquet_extract", which is also the name given to
                // the FileData below.
                targetFile = new Path(f.getPath());
            }        
            
            // Reads only the footer, meaning the schema and row-group metadata; NO_FILTER keeps
            // every row group.
            ParquetMetadata metadata = ParquetFileReader.readFooter(conf, targetFile, ParquetMetadataConverter.NO_FILTER);

            MessageType parquetSchema = metadata.getFileMetaData().getSchema();

            //Here we extract metadata from file
            FileData f = new FileData(lastFolder, targetFile.getName());
            addFileData(lastFolder, f);
            addFolderData(lastFolder);
            
            //set for new schema field list
            currentSchemaFieldList.clear();
            
            // Root positions count from 1 in schema order and are narrowed to short.
            int columnPosition = 1;
            for (Type rootField : parquetSchema.getFields()) {
                //Details will be added to metadata               
                ColumnData rootColumn = buildColumnBranchRecursive(rootField, rootField.getName(), (short)columnPosition);
                columnPosition++;

                // Flattens wrappers inside this branch before it is attached, so profiling lookups
                // see the flattened tree.
                cleanColumnBranchRecursive(rootColumn);

                // When two root fields share a name, only the first is kept.
                if (f.getColumnByName(rootColumn.getName()) == null)
                    addColumnData(f,rootColumn);
            }

            if (options.isDataProfilingEnabled()) {
                HierarchicalDataProfiler prof = new HierarchicalDataProfiler(options.getDataQualityOptions());
                StringBuilder sample = new StringBuilder();
                f.setHierarhicalDataProfiler(prof);

                //Read records from each row group
                ParquetFileReader r = new ParquetFileReader(conf, targetFile, metadata);
                try {
                    long rows;
                    PageReadStore pages;

                    totalReadRows = 0;
                    SimpleTimer st = new SimpleTimer();
                    st.start();
                    // For example, with a limit of 100 and row groups of 60 rows, 60 records come
                    // from the first group and 40 from the second. At the 41st, totalReadRows
                    // reaches 101, the inner loop breaks, and the outer condition then ends
                    // reading.
                    while (null != (pages = r.readNextRowGroup()) && totalReadRows <= options.getProfilingRowCount()) {
                        rows = pages.getRowCount();

                        // A new RecordReader is built for each row group because it reads from
                        // that group's PageReadStore.
                        MessageColumnIO columnIO = new ColumnIOFactory().getColumnIO(parquetSchema);
                        RecordReader recordReader = columnIO.getRecordReader(pages, new GroupRecordConverter(parquetSchema));

                        for (int j = 0; j < rows; j++) {
                            totalReadRows++;
                            if (totalReadRows > options.getProfilingRowCount())
                                break;
                            Group group = (Group) recordReader.read();
                            // Only the first getSamplingRowCount records go into the sample, each
                            // wrapped in braces and followed by a comma and a newline.
                            if (totalReadRows <= options.getSamplingRowCount()) {
                                sample.append("{\n" + group.toString() + "},");
                                sample.append("\n");
                            }
                            // Starts at the top level with no parent, so root fields are matched
                            // against the file's own columns.
                            readGroup(group, "", null, f);
                        }
                    }
                    BLIB.DBG_DEBUG.log(sample.toString());
                    prof.setSample(sample.toString());
                    BLIB.DBG_DEBUG.log("Data Profiler analyzed " + totalReadRows + " rows in " + st.getElapsedTime() + " miliseconds");
                } finally {
                    // Closes the reader even when reading throws; the exception then goes on to
                    // the outer catch.
                    r.close();
                }
            }
                
        } catch (Throwable th){
            BLIB.DBG_DEBUG.log(th,"Failed to load "+targetFile.toString());
            System.setOut(originalOut);
            return false;
        }
        
        //restore standard output
        System.setOut(originalOut);

        return true;
    }
    
       
    /**
     * For each field of the record's type, finds the matching column under parent, or at file
     * level when parent is null. Only the first occurrence (index 0) of any field is read.
     * Primitives record that value as text or an empty value. Absent groups are passed to
     * addEmptyRecords so every leaf still gets one entry per record. Failures in nested groups are
     * swallowed.
     */
    private void readGroup(Group g, String path, ColumnData parent, FileData f) {

        for (int ii = 0; ii < g.getType().getFieldCount(); ii++) {
            int repeats = g.getFieldRepetitionCount(ii);
            Type t = g.getType().getType(ii);
            String fieldName = t.getName();
            ColumnData tmpColumn = getCurrentCol(parent, f, fieldName);
            if (!t.isPrimitive()) {
                if (repeats == 0) {
                    addEmptyRecords(t, tmpColumn == null ? parent : tmpColumn, f);
                } else if (tmpColumn == null) {
                    try {
                        // No column matches this group, as with a list wrapper removed by
                        // cleaning, so recursion keeps the current parent and the group's children
                        // are looked up one level higher.
                        readGroup(g.getGroup(ii, 0), path + "/" + fieldName, parent, f);
                    } catch (Exception ex) {
                    }
                } else {

                    try {
                        // The column exists, so it becomes the parent for the group's fields.
                        readGroup(g.getGroup(fieldName, 0), path + "/" + fieldName, tmpColumn, f);
                    } catch (Exception ex) {
                    }
                }
                continue;
            }
            // Values of a repeated primitive past the first are not recorded.
            if (repeats != 0) {
                tmpColumn.addDataRecord(g.getValueToString(ii, 0));
            } else {
                tmpColumn.addDataRecord("");
            }

        }
    }

    /**
     * Adds "" to every primitive column under an absent group, looked up as in readGroup.
     */
    private void addEmptyRecords(Type t, ColumnData parent, FileData f) {
        for (Type sub : t.asGroupType().getFields()) {
            ColumnData col = getCurrentCol(parent, f, sub.getName());
            if (sub.isPrimitive()) {
                col.addDataRecord("");
            } else {
                addEmptyRecords(sub, col == null ? parent : col, f);
            }
        }
    }

    private ColumnData getCurrentCol(ColumnData parent, FileData f, String fieldName) {
        ColumnData tmpColumn;
        // The file-level lookup result is replaced whenever a parent is given, so the search
        // covers one level only and yields null when nothing matches.
        tmpColumn = f.getColumnByName(fieldName);
        if (parent != null) {
            tmpColumn = parent.getNestedColumnByName(fieldName);
        }
        return tmpColumn;
    }

    /**
     * Mirrors the schema as a ColumnData tree. Positions restart at 1 in each group, and
     * rootFieldName accumulates the " | " path down to each leaf. A primitive type name is
     * uppercased and mapped with FieldType.getFieldType. A nested name that repeats within one
     * group keeps only its first column.
     */
    private ColumnData buildColumnBranchRecursive(Type rootField, String rootFieldName, short position) {
        ColumnData rootColumn = new ColumnData(rootField.getName());
        rootColumn.setPosition(position);

        if (rootField.isPrimitive()) {
            currentSchemaFieldList.add(rootFieldName);

            ColumnDataType.FieldType type = ColumnDataType.FieldType.getFieldType(rootField.asPrimitiveType().getPrimitiveTypeName().toString().toUpperCase());
            rootColumn.setType(new ColumnDataType(type));
        } else {
            // Every group type gets this flag, whether or not it is repeated.
            rootColumn.setArrayObject(true);
            //Group type has nested fields - array
            int subPos = 1;
            for (Type subField : rootField.asGroupType().getFields()) {
                //Recursive call here
                ColumnData newColumn = buildColumnBranchRecursive(subField, rootFieldName + PATH_SEPARATOR + subField.getName(), (short)subPos);
                subPos++;
                if (rootColumn.getNestedColumnByName(newColumn.getName()) == null)
                    rootColumn.addNestedColumnData(newColumn);
            }

        }
        return rootColumn;

    }

    /**
     * For example, tags > list > element: tags is not a wrapper, so list is queued and processed;
     * list hands element to tags and detaches itself. element has no children, so it stays, giving
     * tags > element. Any other column queues its children and drains the queue recursively.
     */
    private void cleanColumnBranchRecursive(ColumnData rootColumn) {
        //reserved list/element wrappers: move their children up to the parent
        if ((rootColumn.getName().equals(PARQUET_RESERVERD_LIST_NAME) || rootColumn.getName().equals(PARQUET_RESERVERD_ELEMENT_NAME))
                && rootColumn.getParentColumnData() != null && rootColumn.getNestedColumns().iterator().hasNext()) {

            // The loop ends only because each pass removes the child it moved.
            while (rootColumn.getNestedColumns().iterator().hasNext()) {
                ColumnData nestedColumnData = rootColumn.getNestedColumns().iterator().next();

                rootColumn.removeNestedColumnData(nestedColumnData);
                rootColumn.getParentColumnData().addNestedColumnData(nestedColumnData);

                cleanedColumnsQueue.add(nestedColumnData);
            }

            //remove old root column
            rootColumn.removeParentColumnData();

        } else {
            cleanedColumnsQueue.addAll(rootColumn.getNestedColumns());

            while (!cleanedColumnsQueue.isEmpty()) {
                cleanColumnBranchRecursive(cleanedColumnsQueue.remove());
            }
        }
    }

    @Override
    public void preProcessFolder(String folderName) {
        // Files processed after this call attach to the new folder.
        lastFolder = new FolderData(folderName);
    }
    
}
