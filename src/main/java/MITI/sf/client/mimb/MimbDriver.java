package MITI.sf.client.mimb;

import java.rmi.RemoteException;
import java.util.Map;

import MITI.sf.client.axis.LoggerStreamLog;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.ValidationLevelType;

/**
 * Runs a native bridge: tests its connection, browses its source, or imports with it and exports
 * the result through another bridge. Each call answers whether the bridge succeeded.
 */
public interface MimbDriver
{
	boolean test(String bridgeName, DirectionType direction, InterruptibleEnvironment environment, Map<String, String> options,
		LoggerStreamLog log) throws RemoteException;

	/** Writes the source's structure to outputFile; the options name the folder of the files it extracts. */
	boolean browse(String bridgeName, DirectionType direction, InterruptibleEnvironment environment, Map<String, String> options,
		String browseId, boolean refresh, String outputFile, LoggerStreamLog log, int timeout) throws RemoteException;

	/** @return the description of the bridge that executeImportExport takes */
	String getBridgeInfo(String bridgeName, DirectionType direction) throws RemoteException;

	boolean executeImportExport(String importBridge, String importBridgeInfo, Map<String, String> importOptions, String exportBridge,
		String exportBridgeInfo, Map<String, String> exportOptions, ValidationLevelType validation, LoggerStreamLog log, int timeout)
		throws RemoteException;

	/** Ends the driver's work; it runs no bridge afterwards. */
	void deinit();
}
