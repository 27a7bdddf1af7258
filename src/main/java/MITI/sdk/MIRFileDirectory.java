/*
 * Makes a file directory a MIRDataPackage with no members of its own.
 */
package MITI.sdk;

public class MIRFileDirectory extends MIRDataPackage
{
}
