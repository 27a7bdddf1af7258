/*
 * Defines the label and help texts of three model processor options (an annotation CSV file, a
 * subset XML file and a diagrams folder) as TextLiteral constants bound to the class's single
 * instance.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/** Texts of the "ModelProcessor" collection: the options of the model processor. */
public class ModelProcessorLiterals extends TextLiteralCollection
{
	/**
	 * Private, so COLLECTION holds the only instance; each key below is its field's name in lower
	 * case.
	 */
	private ModelProcessorLiterals() { super("ModelProcessor"); }

	/** Declared above every literal: the literals are created through it. */
	private static TextLiteralCollection COLLECTION = new ModelProcessorLiterals();

	/**
	 * Each of the three options has only a _NAME and a _DESC text, with no _DEFAULT here.
	 */
	public static final TextLiteral BP_ANNOTATION_FILE_NAME = COLLECTION.new TextLiteral("bp_annotation_file_name", "Annotation file");
	public static final TextLiteral BP_ANNOTATION_FILE_DESC = COLLECTION.new TextLiteral("bp_annotation_file_desc", "A CSV file of annotations (names, descriptions, properties) to apply to the imported model.");
	public static final TextLiteral BP_SUBSET_FILE_NAME = COLLECTION.new TextLiteral("bp_subset_file_name", "Subset file");
	public static final TextLiteral BP_SUBSET_FILE_DESC = COLLECTION.new TextLiteral("bp_subset_file_desc", "An XML file that lists the subset of the model to import.");
	public static final TextLiteral BP_DIAGRAMS_DIR_NAME = COLLECTION.new TextLiteral("bp_diagrams_dir_name", "Diagrams directory");
	public static final TextLiteral BP_DIAGRAMS_DIR_DESC = COLLECTION.new TextLiteral("bp_diagrams_dir_desc", "The folder of the diagrams to add to the imported model.");
}
