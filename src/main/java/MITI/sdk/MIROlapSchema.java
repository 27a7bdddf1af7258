/*
 * OLAP schema: a data package that adds no members of its own.
 */
package MITI.sdk;

public class MIROlapSchema extends MIRDataPackage
{
}
