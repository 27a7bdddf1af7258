/*
 * Prompt: a classifier that adds no members of its own.
 */
package MITI.sdk;

public class MIRPrompt extends MIRClassifier
{
}
