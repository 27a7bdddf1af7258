/*
 * Connects the generic import bridge to a MarkLogic server over HTTP, with both the importer and
 * the connection test reading the shared options. The importer is built once, on first request,
 * and reused afterwards. The connection test sends a single search request and treats an
 * IOException or an empty reply as a failed connection.
 */
package MITI.bridges.marklogic.rest;

import MITI.MIRException;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.json.rest.http.MultiThreadedHttpTransport;
import MITI.bridges.marklogic.bridge.AbstractImporter;
import MITI.bridges.marklogic.bridge.ImportBridge;

import java.io.IOException;

/**
 * This is the main class of the MarkLogic importer.
 */
public class MarkLogicImportBridge extends ImportBridge {
    protected static final String WEBHCAT_PREFIX = "http://";
    private                AbstractImporter dbImporter = null;

    @Override
    protected AbstractImporter getDatabaseImporter() throws MIRException {
        // Built lazily from the options as they stand at the first call; every later call returns
        // that same cached importer.
        if (dbImporter == null)
            dbImporter = new MarkLogicImporter(options);
        return dbImporter;
    }

    public String getSystemType() {
        return "MARKLOGIC";
    }

    protected boolean testConnection() {
        MultiThreadedHttpTransport transport = new MultiThreadedHttpTransport(options.getConnectionString(), options.getUser());
        transport.setPassword(options.getPassword());
        transport.registerVar("user.name=" + options.getUser());
        transport.addTask("search");
        // A run that throws or returns no response text counts as a failed connection rather than
        // an error passed to the caller.
        try {
            transport.run();
            if (transport.getResponsesText().size() == 0)
                return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Clearing and closing in finally releases the transport on success, on an empty reply
            // and on an exception alike.
            transport.clear();
            transport.close();
        }
        return true;
    }

    @Override
    protected ImportOptions getOptions() {
        return options;
    }
}
