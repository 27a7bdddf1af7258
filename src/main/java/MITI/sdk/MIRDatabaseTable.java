/*
 * A database table is a class with no members of its own.
 */
package MITI.sdk;

public class MIRDatabaseTable extends MIRClass
{
}
