/*
 * Describes a Hive connection whose parameter names depend on the job type of the owning process.
 * The converter constructor reads that job type and, for Big Data batch jobs, redirects
 * _connectionNode to the storage configuration node. getPropertyMap then picks database and table
 * parameters by job type, logging an error for any other type.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;

public class tHiveConnection extends AbstractConnectionProperties {

    /**
     * Defaults to Standard, which the node-based constructor never changes.
     */
    ProcessTypeWrapper.JobType jobType = ProcessTypeWrapper.JobType.Standard;
    public tHiveConnection(INodeType node, ProjectStructure structure, ContextProcessor contextProcessor) {
        super(node, structure, contextProcessor);
      }

    public tHiveConnection(AbstractComponentConverter converter) {
        super(converter);

        jobType =_node.getProcess().getJobType();
        // In Big Data batch, the connection node is referenced by the HIVE_STORAGE_CONFIGURATION parameter
        if (jobType == ProcessTypeWrapper.JobType.Big_Data_Batch) {

            String s = _node.getParameter("HIVE_STORAGE_CONFIGURATION").getValue();
            // The parameter value is used as a node id within the same process.
            INodeType n = _node.getProcess().getNode(s);

           // If no node has that id, _connectionNode keeps the value the base constructor gave it.
           if (n != null) {
                _connectionNode = n;
            }

        }
    }

    @Override
    protected PropertyMap getPropertyMap() {
        PropertyMap p = new PropertyMap();
        p.Server = new Property("HOST");
        p.Port = new Property("PORT");
        // Database stays unset for job types other than Big Data batch and Standard; the table
        // lookup below falls back to TABLE for them instead.
        if (jobType == ProcessTypeWrapper.JobType.Big_Data_Batch) {
            p.Database = new Property("HIVE_DATABASE_NAME", Property.Scope.Node);
        }
        else if (jobType == ProcessTypeWrapper.JobType.Standard) {
            p.Database = new Property("DBNAME");
        }
        p.User = new Property("USER");
        if (jobType ==  ProcessTypeWrapper.JobType.Big_Data_Batch){
            p.Table = new Property("HIVE_TABLE_NAME",Property.Scope.Node);
        }
        else if (jobType ==  ProcessTypeWrapper.JobType.Standard){
            p.Table = new Property("TABLE",Property.Scope.Node);
        }
        else {
            MBI_TALEND.ERROR_UNSUPPORTED_JOB_TYPE.log(jobType.toString(),_node.getId());
            p.Table = new Property("TABLE",Property.Scope.Node);
            
        }

        return p;
    }
    @Override
    protected int getConnectionNameMask () {return 0x27;}
    @Override
    public String getSystemType() { return "HIVE"; }

}
