/*
 * Wraps a MessageDigest so strings go in as UTF-8 bytes and the running digest can be read as hex
 * at any time without ending it; getMd5 is the only way to make one.
 */
package MITI.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A message digest fed with strings (UTF-8); toString gives the digest so far in lower-case hex. */
public class StringDigest
{
	private final MessageDigest digest;

	private StringDigest(MessageDigest digest)
	{
		this.digest = digest;
	}

	public static StringDigest getMd5()
	{
		try
		{
			return new StringDigest(MessageDigest.getInstance("MD5"));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void update(String text)
	{
		digest.update(text.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String toString()
	{
		byte[] bytes;
		try
		{
			// Digesting a clone leaves this digest's state as it was, so updates may follow a
			// toString.
			bytes = ((MessageDigest)digest.clone()).digest();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes)
			hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
