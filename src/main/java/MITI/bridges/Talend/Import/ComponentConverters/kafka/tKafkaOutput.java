/*
 * Treats Kafka output as a file write. The generic file writer gets a KafkaConnection for the
 * location and a fixed-width descriptor for the record format. Neither override reads the node, so
 * these choices are the same for every tKafkaOutput node.
 */
package MITI.bridges.Talend.Import.ComponentConverters.kafka;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.KafkaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericFileWriter;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;

/**
 * Parse information for tKafkaOutput component
 */
public class tKafkaOutput extends GenericFileWriter  {

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new KafkaConnection(converter);
    }

    @Override
    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        // A fresh, empty fixed-width descriptor is returned on each call, and no format settings
        // are taken from the node.
        return new MIRFixedWidthFileDescriptor();
    }
}
