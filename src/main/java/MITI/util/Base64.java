package MITI.util;

public class Base64
{
	/** Decodes Base64 text; line breaks in it are ignored. */
	public static byte[] decode(String text)
	{
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
