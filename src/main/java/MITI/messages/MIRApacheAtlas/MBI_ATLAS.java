package MITI.messages.MIRApacheAtlas;

import MITI.literals.AtlasImportLiterals;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/** Messages of the Atlas import, which the Cloudera Navigator lineage builders log too. The texts are in AtlasImportLiterals. */
public class MBI_ATLAS
{
	public static final MessageLiteral ST_IMPORTED_TOTALLY = new MessageLiteral("MBI_ATLAS_S0001", AtlasImportLiterals.ST_IMPORTED_TOTALLY, MessageLevel.STATUS);
}
