package MITI.bridges.javabridge;

import MITI.MIRException;

/** A bridge that can check its options and its source without importing. */
public interface ModelTest
{
	boolean test(BridgeOptions options) throws MIRException;
}
