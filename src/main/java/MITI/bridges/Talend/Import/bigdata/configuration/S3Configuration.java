/*
 * Describes an Amazon S3 storage configuration node, building its location as expression text from
 * the endpoint, access key and bucket parameters.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class S3Configuration extends BasicFileConfiguration {


    public S3Configuration(INodeType node, ContextProcessor contextProcessor) {
        super(node, contextProcessor);
    }

    @Override
    public String getNativeType(){
        return "AmazonS3";
    }
    @Override
    public String getPathInfo() {
        String endPoint = "\"s3.amazonaws.com\"";
        if (node.getParameter("SET_ENDPOINT").asBool())
            endPoint = node.getParameter("ENDPOINT").getValue();
        // Checked after SET_ENDPOINT, so when both flags are set the region value replaces the
        // custom endpoint.
        if (node.getParameter("SET_REGION").asBool())
            endPoint = node.getParameter("REGION").getValue();
        String accessKey = node.getParameter("ACCESS_KEY").getValue();
        String bucket = node.getParameter("BUCKET_NAME").getValue();
        return "\"http://\" +" + endPoint + "+\"@\"+" + accessKey + "+\"/\"+" + bucket + "+\"/\"";
    }

}
