/*
 * Makes a level a MIRClassifier with no members of its own.
 */
package MITI.sdk;

public class MIRLevel extends MIRClassifier
{
}
