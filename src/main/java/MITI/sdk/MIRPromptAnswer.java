/*
 * Prompt answer: a feature that adds no members of its own.
 */
package MITI.sdk;

public class MIRPromptAnswer extends MIRFeature
{
}
