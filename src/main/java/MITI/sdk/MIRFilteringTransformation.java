/*
 * Makes a filtering transformation a MIRTransformation with no members of its own.
 */
package MITI.sdk;

public class MIRFilteringTransformation extends MIRTransformation
{
}
