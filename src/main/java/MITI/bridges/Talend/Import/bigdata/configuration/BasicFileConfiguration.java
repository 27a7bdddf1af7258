/*
 * Describes a local file system as a store connection with a fixed system type, store type, native
 * type and lineage option, rooted at a quoted path expression. getStoreConnection names the
 * connection by getPathInfo, so subclasses that override getNativeType and getPathInfo get their
 * own connections through the same lookup-or-create step.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IPathInfo;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;

/** The file system of a big data file component with no storage configuration: local files at the component's path. */
public class BasicFileConfiguration extends Configuration implements IPathInfo {
	public BasicFileConfiguration(INodeType node, ContextProcessor contextProcessor) {
		super(node, contextProcessor);
	}

	@Override
	public String getSystemType() {
		return "FILE";
	}

	@Override
	public byte getStoreType() {
		return 2;
	}

	@Override
	public String getNativeType() {
		return "LocalFileSystem";
	}

	@Override
	public int getLineageOption() {
		return 512;
	}

	/** The root; the components add their own path. */
	@Override
	public String getPathInfo() {
		return "\"\"";
	}

	@Override
	public MIRStoreConnection getStoreConnection(MIRDiModel model) {
		String name = getPathInfo();
		// Reuses the model's connection of that name, so the types set by the first caller for
		// that path stay in place.
		MIRStoreConnection result = model.getStoreConnection(name);
		if (result == null) {
			result = new MIRStoreConnection();
			result.setName(name);
			result.setSystemType(getSystemType());
			result.setStoreType(getStoreType());
			result.setNativeType(getNativeType());
			model.addStoreConnection(result);
		}
		return result;
	}

	@Override
	public String getSchema() {
		return null;
	}

	@Override
	public String getTableName() {
		return "";
	}
}
