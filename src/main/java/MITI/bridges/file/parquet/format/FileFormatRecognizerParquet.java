/*
 * Recognizes Parquet files by comparing the first bytes read with a fixed four-byte signature, or
 * by file extension.
 */
package MITI.bridges.file.parquet.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

public class FileFormatRecognizerParquet extends FileFormatRecognizer{

    @Override
    public boolean validateFormat(MetadataReader mr) {
        byte[] knownMagic = {0x50, 0x41, 0x52, 0x31};

        byte[] magic = mr.readFirstBytes(4);
        boolean result = true;
        // Nothing could be read, so the file is rejected.
        if (magic.length == 0) {
            return false;
        }

        // Compares only as many bytes as were read and stops at the first mismatch.
        for (int i = 0; i < magic.length; i++) {
            if (knownMagic[i] != magic[i]) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean isSimilar(String path){
        return SupportedExtensions.PARQUET.isExtensionOf(path);
    }
    
}
