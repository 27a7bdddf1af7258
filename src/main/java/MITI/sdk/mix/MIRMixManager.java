package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.sdk.mix.checksum.ModelChecksum;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.Locale;

/**
 * Saves models to model files and loads them back. A single model is one file (model.xml in the
 * output directory). A multi-model result is a directory: the directory structure model in
 * multiModel.xml, and one file per content beside it, named after the content's path.
 */
public class MIRMixManager
{
	public static final String MODEL_FILE = "model.xml";
	public static final String MULTI_MODEL_FILE = "multiModel.xml";

	private final File multiModelFile;

	/** A manager for single model files only (readFile, writeFile). */
	public MIRMixManager()
	{
		this.multiModelFile = null;
	}

	/** A manager for the multi-model file, or for the directory that holds it. */
	public MIRMixManager(File file)
	{
		this.multiModelFile = getMultiModelFile(file);
	}

	/** The model file for a bridge's file argument: the file itself when it ends in .xml, else model.xml in it as a directory. */
	public static File getModelFile(File file)
	{
		return isXmlFile(file) ? file : new File(file, MODEL_FILE);
	}

	/** The multi-model file for a bridge's file argument: the file itself when it ends in .xml, else multiModel.xml in it. */
	public static File getMultiModelFile(File file)
	{
		return isXmlFile(file) ? file : new File(file, MULTI_MODEL_FILE);
	}

	private static boolean isXmlFile(File file)
	{
		return !file.isDirectory() && file.getName().toLowerCase(Locale.ROOT).endsWith(".xml");
	}

	public File getMultiModelFile()
	{
		return multiModelFile;
	}

	/**
	 * The file of a content's model: beside the multi-model file, named after the content's path
	 * in the directory structure, with a hash that keeps the names of different paths apart.
	 */
	public File getFile(MIRContent content)
	{
		String path = content.getPath(false);
		MIRObject parent = content.getParent();
		if (parent instanceof MIRDirectoryStructureModel && ((MIRDirectoryStructureModel) parent).getConnectionStoreContents().contains(content))
			path = "connection:" + path;
		String name = path.replaceAll("[^A-Za-z0-9._-]+", "_");
		if (name.length() > 60)
			name = name.substring(0, 60);
		return new File(directory(), name + "." + String.format("%08x", path.hashCode()) + ".xml");
	}

	private File directory() throws IllegalStateException
	{
		if (multiModelFile == null)
			throw new IllegalStateException("This manager has no multi-model file.");
		File dir = multiModelFile.getAbsoluteFile().getParentFile();
		return dir == null ? new File(".") : dir;
	}

	/** Saves the content's model with its checksum to the content's file. */
	public File saveModel(MIRContent content) throws MIRException
	{
		return saveModel(content, null);
	}

	/** Saves the content's model to the content's file, with the given checksum or else a computed one. */
	public File saveModel(MIRContent content, MixChecksum checksum) throws MIRException
	{
		MIRModel model = model(content);
		if (checksum == null)
		{
			ModelChecksum computed = new ModelChecksum();
			computed.compute(model);
			checksum = computed;
		}
		File file = getFile(content);
		MIRModelFile.write(model, file, checksum);
		return file;
	}

	/** Saves the content's model as it stands, without a checksum (connection summaries, parts in progress). */
	public void savePartialModel(MIRContent content) throws MIRException
	{
		MIRModelFile.write(model(content), getFile(content), null);
	}

	private static MIRModel model(MIRContent content) throws MIRException
	{
		MIRModel model = content.getModel();
		if (model == null)
			throw new MIRException("The content '" + content.getPath(false) + "' has no model to save.");
		return model;
	}

	/** Loads the content's model from its file and attaches it to the content. */
	public MIRModel loadModel(MIRContent content) throws MIRException
	{
		File file = getFile(content);
		if (!file.isFile())
			throw new MIRException("The model file '" + file + "' of the content '" + content.getPath(false) + "' does not exist.");
		MIRModel model = MIRModelFile.read(file);
		content.addModel(model);
		return model;
	}

	/** Saves the models still attached to contents, then the directory structure to the multi-model file. */
	public void saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException
	{
		for (MIRContent content : new ObjectCollector(new short[] {159}).<MIRContent>collect(model))
			if (content.getModel() != null)
				saveModel(content);
		MIRModelFile.write(model, multiModelFile, DirectoryChecksum.compute(model));
	}

	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException
	{
		MIRModel model = MIRModelFile.read(multiModelFile);
		if (!(model instanceof MIRDirectoryStructureModel))
			throw new MIRException("The file '" + multiModelFile + "' holds no directory structure.");
		return (MIRDirectoryStructureModel) model;
	}

	/** Reads a model file. */
	public static MIRModel readModel(File file) throws MIRException
	{
		return MIRModelFile.read(file);
	}

	/** Reads a model file. */
	public MIRModel readFile(File file) throws MIRException
	{
		return MIRModelFile.read(file);
	}

	/** Writes a single model with its checksum to a model file. */
	public void writeFile(MIRModel model, File file) throws MIRException
	{
		ModelChecksum checksum = new ModelChecksum();
		checksum.compute(model);
		MIRModelFile.write(model, file, checksum);
	}
}
