/*
 * Changes the inherited file connection to HDFS, named by the component's FS_DEFAULT_NAME
 * parameter.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

/** A tHDFSConfiguration component: files on the HDFS name node it names. */
public class HDFSConfiguration extends BasicFileConfiguration {
	public HDFSConfiguration(INodeType node, ContextProcessor contextProcessor) {
		super(node, contextProcessor);
	}

	@Override
	public String getNativeType() {
		return "HDFS";
	}

	@Override
	public String getPathInfo() {
		return node.isParameterExists("FS_DEFAULT_NAME") ? node.getParameter("FS_DEFAULT_NAME").getValue() : "\"hdfs://\"";
	}
}
