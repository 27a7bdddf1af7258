/*
 * Treats a Kafka topic as a file-style connection whose native type is a fixed folder type name.
 * It has a fixed lineage option and a path expression built from the component's broker list and
 * topic.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

/**
 * KafkaConnection converter
 *
 */
public class KafkaConnection extends FileConnection {
    // The type of a folder tagged
    public static String KAFKA_FOLDER_TYPE = "KafkaConnection";

    public KafkaConnection(AbstractComponentConverter converter) {
        super(converter);
    }

    @Override
    public int getLineageOption() {
        return 8192;
    }

    // set KafkaConnection as Folder Type
    @Override
    public  String getNativeType() {
        return KAFKA_FOLDER_TYPE;
    }

    @Override
    public String getPathInfo() {
        String brokerList = _node.getParameter("BROKER_LIST").getValue();
        String topic = _node.getParameter("KAFKA_TOPIC").getValue();
        // Returns expression text, not a resolved path. Quoted values "b:9092" and "t" yield "/" +
        // "b:9092" + "/" + "t".
        return String.format("\"/\" + %s + \"/\" + %s", brokerList, topic);
    }
}
