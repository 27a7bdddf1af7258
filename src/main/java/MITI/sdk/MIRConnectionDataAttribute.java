/*
 * A feature of connection data, with no members of its own.
 */
package MITI.sdk;

public class MIRConnectionDataAttribute extends MIRFeature
{
}
