/*
 * A database schema is a data package with no members of its own.
 */
package MITI.sdk;

public class MIRDatabaseSchema extends MIRDataPackage
{
}
