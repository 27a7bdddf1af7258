package MITI.bridges.azuredatafactory.Import.dataflow.script.obj;

import java.util.Collection;

/** A statement with several output streams. */
public interface MultiOutput {

    /** The names of the output streams, as the statements that read them write them. */
    Collection<String> getIds();
}
