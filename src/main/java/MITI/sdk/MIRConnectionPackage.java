/*
 * Another connection data package with no members of its own.
 */
package MITI.sdk;

public class MIRConnectionPackage extends MIRConnectionDataPackage
{
}
