/*
 * Persists a DatabaseImporter's metadata lists as one serialized file per list in a new temporary
 * folder beside the zip path, packs those files into the zip and removes the folder; the reverse
 * path unzips into that folder and deserializes each file back into an importer's lists. The
 * constructor creates the folder, then callers run save followed by zip, or unzip followed by
 * load. Save and load locate each list's file only by its name, so both sides must use the same
 * names.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Proxy class encapsulating DatabaseImporter and adding metadata store on an external file system.
 */
public class MetadataProxy
{
  // 100  * 1024 * 1024
  static final int MAX_FILE_SIZE = 104_857_600;

  /**
   * Chunk size used when copying each zip entry to disk during unzip.
   */
  static final int BUFFER_SIZE = 8192;

  /**
   * The zip step archives only files whose names end with this suffix.
   */
  static final String metadataFileExtension = "mdt";

  static final String lineSeparator = System.getProperty("line.separator");

  /**
   * Both synonym lists hold Synonym objects, so the type name cannot tell their files apart; save
   * and load must use these same two names.
   */
  static final String PublicSynonymName = "PublicSynonymN";

  static final String PrivateSynonymName = "PrivateSynonym";


  /**
   * Zip file holding the metadata.
   */
  private File metadataZipFile;

  /**
   * Folder that contains metadata.
   */
  protected String metadataPath = null;

  /**
   * Importer whose lists are saved; load replaces it with the deserialized instance.
   */
  protected DatabaseImporter db = null;


  /**
   * Create the proxy to the metadata file.
   */
  public MetadataProxy(String fname, DatabaseImporter dbimp) throws MIRException
  {
    // Making the path absolute lets getParent find a folder even when a bare file name is given.
    metadataZipFile = new File(fname).getAbsoluteFile();
    String pNam = metadataZipFile.getParent();
    if( pNam != null )
    {
      // A zip at /data/m.zip gives a work folder named /data/tmp followed by the current
      // millisecond count.
      pNam += (File.separator + "tmp" + Long.toString(System.currentTimeMillis()));
      File f = new File(pNam);
      // An existing folder is refused because zip later deletes every file in the work folder.
      if (f.exists()) throw new MIRException("Zip parent folder already exists: " + pNam);
      f.mkdirs();
    }
    else
    {
      throw new IllegalStateException("error: -zip option has wrong destination folder");
    }

    metadataPath = pNam;
    db = dbimp;
  }


  /**
   * Get the name of the metadata file.
   */
  protected <T> String buildFileName(String className)
  {
    // For example "Schema" gives "Schema.mdt".
    return String.format("%s.%s", className, metadataFileExtension);
  }


  /**
   * Save metadata objects to files.
   */
  public void save()
  {
    // save all objects in the metadata package to the file system
    saveObjects(Schema.class.getSimpleName(), db.getSchemas());
    saveObjects(Classifier.class.getSimpleName(), db.getClassifiers());

    saveObjects(Feature.class.getSimpleName(), db.getFeatures());
    saveObjects(KeyColumn.class.getSimpleName(), db.getCandidateKeyColumns());
    saveObjects(Association.class.getSimpleName(), db.getForeignKeyColumns());

    saveObjects(IndexMember.class.getSimpleName(), db.getIndexMembers());
    saveObjects(Constraint.class.getSimpleName(), db.getConstraints());

    saveObjects(Procedure.class.getSimpleName(), db.getProcedures());
    saveObjects(Trigger.class.getSimpleName(), db.getTriggers());

    saveObjects(Argument.class.getSimpleName(), db.getArguments());
    saveObjects(SqlText.class.getSimpleName(), db.getSqlTexts());

    saveObjects(Sequence.class.getSimpleName(), db.getSequences());

    saveObjects(PublicSynonymName, db.getPublicSynonyms());
    saveObjects(PrivateSynonymName, db.getPrivateSynonyms());

    // The importer is wrapped in a one-element list so the generic saveObjects can write it; load
    // reads this file first.
    List<DatabaseImporter> dbs=new ArrayList<DatabaseImporter>();
    dbs.add(db);
    saveObjects(DatabaseImporter.class.getSimpleName(), dbs);
  }


  /**
   * Save class objects to metadata file.
   *
   * @param <T>       object class
   * @param className object class name
   * @param objects   list of objects
   */
  public <T extends JdbcCommonSerializable> void saveObjects(String className, List<T> objects)
  {
    // Any earlier file with the same name in the work folder is overwritten.
    File objectsFile = new File(metadataPath, buildFileName(className));
    try (FileOutputStream fileStream = new FileOutputStream(objectsFile.getAbsolutePath()))
    {
      try (ObjectOutputStream objectStream = new ObjectOutputStream(fileStream))
      {
        // Objects are written back to back with no count, so loadObjects reads until the stream
        // ends; an empty list gives a file holding only the stream header.
        for (JdbcCommonSerializable object : objects)
          objectStream.writeObject(object);

        objectStream.close();
      }

      fileStream.close();
    }
    catch (IOException ex)
    {
      BLIB.DBG_DEBUG.log(ex, "IO Exception");
      // Failures become unchecked, which is why save declares no exceptions.
      throw new IllegalStateException("Cannot save metadata file " + objectsFile.getAbsolutePath(), ex);
    }
  }


  /**
   * Compress metadata directory to zip file and delete contents and directory.
   *
   * @throws FileNotFoundException
   * @throws IOException
   */
  public void zip() throws FileNotFoundException, IOException
  {
    File metadataFolder = new File(metadataPath);
    File[] files = metadataFolder.listFiles();
    // An empty folder writes no zip and leaves any existing zip in place; only the folder is
    // removed.
    if (files.length > 0)
    {
      if (metadataZipFile.exists())
      {
        metadataZipFile.delete();
      }

      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(metadataZipFile)))
      {
        for (File file : files)
        {
          String fileName = file.getName();
          if (fileName.endsWith(metadataFileExtension))
          {
            // Entries are flat bare file names, which unzip resolves directly under the work
            // folder.
            zip.putNextEntry(new ZipEntry(file.getName()));
            Files.copy(file.toPath(), zip);
          }
        }

        // delete all metadata files
        for (File file : files)
        {
          // Every listed file is deleted, including ones not archived; failures are only logged,
          // and the folder delete below then also fails.
          if (!file.delete())
          {
            BLIB.DBG_DEBUG.log("Can't delete " + file.getAbsolutePath());
          }
        }
      }
    }

    if (!metadataFolder.delete())
    {
      BLIB.DBG_DEBUG.log("Can't delete " + metadataFolder.getAbsolutePath());
    }
  }


  /**
   * Extracts metadata zip into a target directory.
   *
   * @return true for success, false if zip file is missing
   * @throws FileNotFoundException
   * @throws IOException
   */
  public boolean unzip() throws FileNotFoundException, IOException
  {
    // A missing zip is reported by returning false, not by throwing.
    if (metadataZipFile.exists() && metadataZipFile.isFile())
    {
      byte[] buffer = new byte[BUFFER_SIZE];
      // The trailing separator keeps a sibling folder sharing the name prefix from passing the
      // check below.
      String basePath = new File(metadataPath).getCanonicalPath() + File.separator;
      try (ZipInputStream zipStream = new ZipInputStream(new FileInputStream(metadataZipFile)))
      {
        ZipEntry zipEntry = null;
        while ((zipEntry = zipStream.getNextEntry()) != null)
        {
          File extractFile = new File(metadataPath, zipEntry.getName());
          // Canonical paths resolve ".." parts, so an entry name that climbs out of the work
          // folder is rejected before anything is written.
          if (!extractFile.getCanonicalPath().startsWith(basePath))
          {
            throw new IOException("Zip entry is outside of the target folder: " + zipEntry.getName());
          }
          String extractTo = extractFile.getPath();
          FileOutputStream fileStream = null;
          try
          {
            int totalBytes = 0;
            fileStream = new FileOutputStream(extractTo);
            // Reading stops once the entry's total passes the limit; with a limit of 104,857,600,
            // a read that brings the total to 104,859,648 ends the loop and triggers the exception
            // below, leaving the partly written file in place.
            while (totalBytes <= MAX_FILE_SIZE)
            {
              // ZipInputStream.read returns data from the current entry only and -1 at its end,
              // which ends this loop.
              int bytesRead = zipStream.read(buffer);
              if (bytesRead > 0)
              {
                totalBytes += bytesRead;
                fileStream.write(buffer, 0, bytesRead);
              }
              else
              {
                break;
              }
            }

            fileStream.flush();
            fileStream.close();

            if (totalBytes > MAX_FILE_SIZE) {
              throw new IllegalStateException("File being unzipped is too long.");
            }
          }
          finally
          {
            // Also closes the stream when a write fails; a second close of an already closed
            // stream is harmless.
            if (fileStream != null)
              fileStream.close();
          }
        }
      }

      return true;
    }
    else
    {
      BLIB.DBG_DEBUG.log("The zip file '" + metadataZipFile + "' is inaccessible. Please verify/fix it and try again.");
    }

    return false;
  }


  /**
   * Load objects from disk file to db.
   *
   * @throws IOException
   */
  public DatabaseImporter load() throws IOException
  {
    List<DatabaseImporter> dbs=new ArrayList<DatabaseImporter>();
    // The importer is restored first because the lists filled below are obtained from it.
    new DbObjectSerializer<>(DatabaseImporter.class, dbs).loadObjects();
    // Throws if the importer file held no object.
    db=dbs.get(0);
    // Called on the restored importer before any of its lists are filled from the other files.
    db.metadataStoresInit();

    new DbObjectSerializer<>(Schema.class, db.getSchemas()).loadObjects();

    new DbObjectSerializer<>(Classifier.class, db.getClassifiers()).loadObjects();

    new DbObjectSerializer<>(Feature.class, db.getFeatures()).loadObjects();
    new DbObjectSerializer<>(KeyColumn.class, db.getCandidateKeyColumns()).loadObjects();
    new DbObjectSerializer<>(Association.class, db.getForeignKeyColumns()).loadObjects();

    new DbObjectSerializer<>(IndexMember.class, db.getIndexMembers()).loadObjects();
    new DbObjectSerializer<>(Constraint.class, db.getConstraints()).loadObjects();

    new DbObjectSerializer<>(Procedure.class, db.getProcedures()).loadObjects();
    new DbObjectSerializer<>(Trigger.class, db.getTriggers()).loadObjects();

    new DbObjectSerializer<>(Argument.class, db.getArguments()).loadObjects();
    new DbObjectSerializer<>(SqlText.class, db.getSqlTexts()).loadObjects();

    new DbObjectSerializer<>(Sequence.class, db.getSequences()).loadObjects();

    // Both synonym lists read Synonym objects, so setName picks the file written under the
    // matching constant.
    new DbObjectSerializer<>(Synonym.class, db.getPublicSynonyms()).setName(PublicSynonymName).loadObjects();
    new DbObjectSerializer<>(Synonym.class, db.getPrivateSynonyms()).setName(PrivateSynonymName).loadObjects();
    return db;
  }

  /**
   * Utility class for adding objects to db on loading metadata.
   *
   * @param <T> metadata object type
   */
  protected class DbObjectSerializer<T extends JdbcCommonSerializable>
  {
    /**
     * Type of objects to load
     */
    private final Class<T> readObjectType;

    /**
     * Collection of (references to) objects to store loaded metadata
     */
    private List<T> store;

    /**
     * Base name of the file to read; it defaults to the type's simple name.
     */
    private String entityName;

    public DbObjectSerializer(Class<T> readObjectType, List<T> store)
    {
      this.readObjectType = readObjectType;
      this.store = store;
      this.entityName = readObjectType.getSimpleName();
    }

    public DbObjectSerializer<?> setName(String name)
    {
      this.entityName = name;
      return this;
    }
    /**
     * Read file and load objects to db.
     *
     * @throws IOException when the file is missing or cannot be read whole
     */
    public void loadObjects() throws IOException
    {
      long counter = 0;
      // Uses the same folder and naming rule as saveObjects, so a list saved under a name is found
      // under that name.
      String fileName = new File(metadataPath, buildFileName(entityName)).getPath();
      try (FileInputStream fileStream = new FileInputStream(fileName))
      {
        BLIB.DBG_DEBUG.log("Processing metadata file '" + fileName + "'.");
        try (ObjectInputStream objectStream = new ObjectInputStream(fileStream))
        {
          // Reading continues until readObject throws; EOFException marks the normal end of the
          // stream.
          while (true)
          {
            // A stored object of another type makes cast throw ClassCastException, which the
            // Throwable handler below logs and rethrows.
            T restored = readObjectType.cast(objectStream.readObject());
            store.add(restored);
            ++counter;
          }
        }
        catch (EOFException ex)
        {
          // end of file reached
          BLIB.DBG_DEBUG.log("Restored " + counter + " objects.");
        }
        catch (Throwable ex)
        {
          BLIB.DBG_DEBUG.log("Restored " + counter + " objects.");
          // Objects read before the failure stay in the store; an IOException reaching the outer
          // handler is logged again and rethrown.
          throw ex;
        }
      }
      catch (IOException ex)
      {
        BLIB.DBG_DEBUG.log(ex, "IO Exception");
        throw ex;
      }
      catch (ClassNotFoundException ex)
      {
        BLIB.DBG_DEBUG.log(readObjectType.getSimpleName() + " class not found");
        BLIB.DBG_DEBUG.log(ex, "Class not found Exception");
        // A missing class is wrapped so that callers only have to handle IOException.
        throw new IOException(ex);
      }
    }
  }
}
