/*
 * A transformation subtype for sorting, with no members of its own.
 */
package MITI.sdk;

public class MIRSortingTransformation extends MIRTransformation
{
}
