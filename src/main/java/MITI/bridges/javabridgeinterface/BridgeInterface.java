package MITI.bridges.javabridgeinterface;

import java.io.File;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

/** What a bridge offers its host: its options, and import (or export), test and browse. */
public interface BridgeInterface
{
	Parameters getParameters() throws MIRException;

	/** Imports into the model file, or for an export bridge exports from it. */
	boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean browse(String bridgeName, File file, String browseId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/** @return the class path of the bridge's own process */
	ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	BridgeSpecification getSpecification(String bridgeName) throws MIRException;
}
