/*
 * Pulls one delimited block out of a file's raw bytes: extract streams the file byte by byte,
 * first matching the prefix bytes, then copying every byte until the suffix bytes have appeared,
 * and leaves prefix, body and suffix in the caller's buffer. The two match counters are fields
 * that are reset at the start of each extract. They are read again after the loop to decide
 * whether the buffer is kept or emptied, so an empty buffer means no complete block was found.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.MIRException;
import MITI.util.file.FileUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BinaryFileParser
{
  private File file;
  private byte[] prefix;
  private byte[] suffix;

  private int prefixIndex;
  private int suffixIndex;
  
  /**
   * Delimiters become bytes with the platform default charset; a null prefix or suffix throws
   * NullPointerException here.
   */
  public BinaryFileParser(File file, String prefix, String suffix)
  {
    this.file   = file;
    this.prefix = prefix.getBytes();
    this.suffix = suffix.getBytes();
  }
  
  public void extract(ByteArrayOutputStream buffer) throws MIRException
  {
    InputStream       in  = null;
    BufferedInputStream bin = null;
    DataInputStream     din = null;
    prefixIndex = 0;
    suffixIndex = 0;
    
    try
    {
      in  = new FileInputStream(file);
      bin = new BufferedInputStream(in);
      din = new DataInputStream(bin);
  
      while (true)
      {
        byte b = din.readByte();
        
        // Prefix phase: a mismatching byte drops the partial match and clears the whole buffer,
        // including anything the caller had written to it.
        if (prefixIndex < prefix.length)
        {
          if (prefix[prefixIndex] == b)
          {
            buffer.write(b);
            prefixIndex ++;
          }
          else
          {            
            prefixIndex = 0;
            buffer.reset();
          }
        }
        else if (prefixIndex == prefix.length)
        {
          // Body phase: every byte is kept while the suffix counter advances on a match and
          // restarts on a mismatch. With prefix "<P" and suffix "</P>", the input x<P>a</P>y
          // leaves <P>a</P> in the buffer.
          if (suffixIndex < suffix.length)
          {
            if (suffix[suffixIndex] == b)
            {
              buffer.write(b);
              suffixIndex ++;
            }
            else
            {
              buffer.write(b);
              suffixIndex = 0;
            }
          }
          else if (suffixIndex == suffix.length)
          {
            // The previous byte completed the suffix; this byte is read but not kept, and reaching
            // end of file here instead ends the loop the same way through EOFException.
            break;
          }
          else
          {
            buffer.write(b);
          }
        }
      }
    }
    catch (EOFException e)
    {
      // Ignore
    }
    catch (FileNotFoundException e)
    {
      throw new MIRException("Exception opening file: " + file.getPath(), e);
    }
    catch (IOException e)
    {
      throw new MIRException("Exception opening file: " + file.getPath(), e);
    }
    finally
    {
      if (din  != null) try { din.close(); } catch (IOException e) { /* ignored */ }
      if (bin  != null) try { bin.close(); } catch (IOException e) { /* ignored */ }
      if (in   != null) try { in.close();  } catch (IOException e) { /* ignored */ }
    }
    
    // Reached when the file ended before both delimiters matched in full.
    if (prefixIndex < prefix.length || suffixIndex < suffix.length)
    {
      buffer.reset();
      return;
    }
  }
  
  /**
   * Runs extract on a fixed local path with one-byte delimiters and prints the block decoded as
   * UTF-8.
   */
  public static void main(String[] args)
  {
    File                  file   = new File("F:\\Temp\\test.txt");
    BinaryFileParser        parser = new BinaryFileParser(file, "b", "b");
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    
    try
    {
      parser.extract(buffer);
      String text = new String(buffer.toByteArray(), FileUtil.UTF8);
      
      System.out.println(text);
    }
    catch (MIRException e)
    {
      e.printStackTrace();
    }
  }
}
