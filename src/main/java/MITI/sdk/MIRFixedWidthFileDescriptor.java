/*
 * Makes a fixed-width file descriptor a MIRFlatFileDescriptor with no members of its own.
 */
package MITI.sdk;

public class MIRFixedWidthFileDescriptor extends MIRFlatFileDescriptor
{
}
