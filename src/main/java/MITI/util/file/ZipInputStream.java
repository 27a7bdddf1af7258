package MITI.util.file;

import java.io.IOException;
import java.io.InputStream;

/**
 * A zip stream whose close() leaves it open, so that code which closes the stream it reads (such as
 * RestUtil.downloadFile) can be handed one entry after another; myClose() closes it.
 */
public class ZipInputStream extends java.util.zip.ZipInputStream
{
	public ZipInputStream(InputStream in)
	{
		super(in);
	}

	@Override
	public void close()
	{
	}

	public void myClose() throws IOException
	{
		super.close();
	}
}
