package MITI.bridges.azuredatafactory.Import;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

/**
 * Finds the first object of a model, in traversal order, that is of a metamodel class and has a
 * key attribute of a given value.
 */
public class ObjectSearcher implements MIR_Object.MIRTraversalOperation {
    /** Attribute id of the name. */
    static final int ATTR_NAME = 1;

    private final short mirClassId;
    private final int attrId;
    private final String attrValue;
    private MIRObject found;

    private ObjectSearcher(short mirClassId, int attrId, String attrValue) {
        this.mirClassId = mirClassId;
        this.attrId = attrId;
        this.attrValue = attrValue;
    }

    /**
     * The first object of class mirClassId whose attribute attrId (1: name, compared exactly)
     * equals value, or null.
     */
    public static MIRObject searchMirObject(MIRModel model, short mirClassId, int attrId, String value) {
        ObjectSearcher searcher = new ObjectSearcher(mirClassId, attrId, value);
        try {
            model.depthTraversal(searcher);
        } catch (MIRException e) {
            // this operation throws nothing
            throw new IllegalStateException(e);
        }
        return searcher.found;
    }

    public boolean traverse(MIRObject object) {
        if (found == null && object.isInstanceOf(mirClassId) && attrId == ATTR_NAME && object.getName().equals(attrValue)) {
            found = object;
        }
        return found == null;
    }

    public void pre_process(MIRObject object, boolean down) {
    }

    public void post_process(MIRObject object) {
    }
}
