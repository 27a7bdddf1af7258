/*
 * A structural feature subtype for view attributes, with no members of its own.
 */
package MITI.sdk;

public class MIRSQLViewAttribute extends MIRStructuralFeature
{
}
