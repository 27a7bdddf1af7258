/*
 * Base for file-format detectors, each registering itself in a shared static list when
 * constructed. Subclasses decide whether a file is theirs from its path (isSimilar) or from its
 * metadata (validateFormat). The nested enum turns extension names into lowercase dotted suffixes,
 * and compareBytes checks magic bytes at an offset.
 */
package MITI.bridges.file.common.format;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * class for file type contexts
 * 
 *
 */
public abstract class FileFormatRecognizer {

	public static enum SupportedExtensions {
		PDF, DOC, RTF, HTML, CSS, JS, JAVA, PHP, JPEG, GIF, JPG, ICO, PNG, DWG, DOCX, PPT, PPTX, LOG, LOG_GZ("LOG.GZ"), LOG_ZIP("LOG.ZIP"), LOG_SZ("LOG.SZ"), LOG_LZ4("LOG.LZ4"), LOG_BZ2("LOG.BZ2") , MP3, JSON, AVRO, PARQUET, XLSX, XML, TXT, CFD, ORC, FIXED_WIDTH_FILE_DEFINITION, CSV;

		String alias;

		/**
		 * The alias is the constant's name, so CSV gives ".csv"; the second constructor supplies
		 * dotted aliases, so LOG_GZ gives ".log.gz".
		 */
		SupportedExtensions() {
			this.alias = this.toString();
		}

		SupportedExtensions(String alias) {
			this.alias = alias;
		}

		public String getExtension() {
			return '.' + alias.toLowerCase();
		}

		public boolean isExtensionOf(String fileName) {
			return fileName.toLowerCase().endsWith(this.getExtension());
		}
	}

	private static List<FileFormatRecognizer> formats = new ArrayList<>();

	/**
	 * update formats
	 * 
	 * @param fmt
	 */
	protected static void registerFormat(FileFormatRecognizer fmt) {
		formats.add(fmt);
	}
	
	/**
	 * Is similar to
	 * 
	 * @param filePath
	 * @return boolean
	 */
	public abstract boolean isSimilar(String filePath);

	/**
	 * validate format
	 * 
	 * @param metadataReader
	 * @return boolean
	 */
	public abstract boolean validateFormat(MetadataReader metadataReader);

	/**
	 * constructor
	 */
	public FileFormatRecognizer() {
		// registerFormat appends without a duplicate check, so passing it an already constructed
		// instance lists that instance twice.
		FileFormatRecognizer.formats.add(this);
	}
	
	protected ImportOptions importOptions;
	
	/**
	 * @param importOptions the importOptions to set
	 */
	public void setImportOption(ImportOptions importOptions) {
		this.importOptions = importOptions;
	}

	/**
	 * compareBytes
	 * 
	 * @param fileBytes
	 * @param offset
	 * @param compareTo
	 * @return boolean
	 */
	protected boolean compareBytes(byte[] fileBytes, int offset, byte[] compareTo) {
		for (int i = 0; i < compareTo.length; i++) {
			// Entries of compareTo that are zero or negative are skipped as wildcards; e.g.
			// compareTo {0x50, 0, 0x4B} at offset 2 checks only fileBytes[2] and fileBytes[4]. For
			// each checked entry, fileBytes must reach index offset + i.
			if (compareTo[i] > 0 && compareTo[i] != fileBytes[i + offset])
				return false;
		}
		return true;
	}

}
