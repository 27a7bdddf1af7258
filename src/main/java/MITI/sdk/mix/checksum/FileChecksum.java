/*
 * Loads a stored structure and lineage checksum pair from text holding a <checksum> element, taken
 * either from a string or from the start of a UTF-8 file. Two files can be compared through the
 * inherited compare, and main runs that comparison as a command-line check that reports its result
 * through exit codes.
 */
package MITI.sdk.mix.checksum;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileChecksum extends MixChecksum{
	private String structure;
	private String lineage;

	public FileChecksum(String structure, String lineage){
		this.structure = structure;
		this.lineage = lineage;
	}

	/**
	 * Parses at most the first 4096 characters; read errors are ignored and whatever was buffered
	 * is parsed, with unfilled slots left as zero chars. Returns null unless the path is a
	 * readable regular file.
	 */
	public static FileChecksum read(File file){
		if (file.isFile() && file.canRead()) {
			char[] buf = new char[4096];
			try {
				try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
					bufferedReader.read(buf);
				}
			}  catch (IOException e) {
				// ignore
			}
			return read(new String(buf));
		}
		return null;
	}
	//NOTE: Allow more than just the checksum element in the string!
	public static FileChecksum read(String checksumxml){
		// Returns null for null input, when either checksum tag is missing, or when either the
		// structure or lineage tag is not found inside the checksum element.
		if (checksumxml != null) {
			int sIdx = checksumxml.indexOf("<checksum>");
			int eIdx = checksumxml.indexOf("</checksum>");
			if (sIdx > -1 && eIdx > -1) {
				String structure = getSubstring(checksumxml, "<structure>", sIdx, eIdx);
				String lineage = getSubstring(checksumxml, "<lineage>", sIdx, eIdx);;
				if (structure != null && lineage != null) {
					return (new FileChecksum(structure, lineage));
				}
			}
		}
		return null;
	}

	/**
	 * Returns the 32 characters right after the tag, provided the tag starts after "<checksum>"
	 * and before "</checksum>". For example, "<structure>" (11 characters) found at index 20 gives
	 * substring(31, 63).
	 */
	private static String getSubstring(String checksumxml, String searchString, int sIdx, int eIdx) {
		int startIdx = checksumxml.indexOf(searchString, sIdx);
		if (startIdx > sIdx && startIdx < eIdx) {
			return checksumxml.substring(startIdx+searchString.length(), (startIdx+searchString.length()+32));
		}
		return null;
	}

	@Override
	public String getStructure() {
		return structure;
	}

	@Override
	public String getLineage() {
		return lineage;
	}

	public static ChecksumDiff compare(File source, File destination){
		return compare(read(source), read(destination));
	}

	public static void main(String[] args) {
		// Exit codes: 3 for a wrong argument count, 1 for no source checksum, 2 for no destination
		// checksum, 0 when equal, -1 otherwise.
		if (args.length != 2) {
			System.err.println("Missing source or target file");
			System.exit(3);
		}

		FileChecksum srcChecksum = read(new File(args[0]));
		if (srcChecksum == null) {
			System.err.println("Missing checksum on source");
			System.exit(1);
		}
		FileChecksum dstChecksum = read(new File(args[1]));
		if (dstChecksum == null || dstChecksum.getStructure() == null) {
			System.err.println("Missing checksum on destination");
			System.exit(2);
		}
		ChecksumDiff diff = compare(srcChecksum, dstChecksum);
		System.out.println("ChecksumDiff: " + diff.toString());
		if (diff == ChecksumDiff.EQUAL) {
			System.exit(0);
		} else {
			System.exit(-1);
		}
	}

}
