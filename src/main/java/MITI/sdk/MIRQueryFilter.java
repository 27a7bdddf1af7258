/*
 * Query filter: a feature that adds no members of its own.
 */
package MITI.sdk;

public class MIRQueryFilter extends MIRFeature
{
}
