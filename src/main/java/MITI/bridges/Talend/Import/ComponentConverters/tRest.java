/*
 * Describes a REST component to the file-reader base as a fixed-width flat file. Its location is
 * built from the node's URL and METHOD parameters. The base class calls getConnectionProperties
 * and collectFlatFileDescriptor and decides how to use them.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * @startuml
 * skinparam linetype ortho
 * skinparam groupInheritance 2
 * GenericFileReader <|- tRest
 * @enduml
 */
public class tRest extends GenericFileReader {
    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter) {
            @Override
            public String getPathInfo() {
                // The result is expression text, not a resolved path: URL u and METHOD GET give u
                // + "/GET", with the quotes and plus sign kept literally.
                return String.format("%s + \"/%s\"", node.getParameter("URL").getValue(), node.getParameter("METHOD").getValue());
            }

            @Override
            public int getLineageOption() {
                return 8192;
            }
        };
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        return new MIRFixedWidthFileDescriptor();
    }
}
