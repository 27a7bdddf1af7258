/*
 * Converts a stored-procedure component node into a generic connected transformation that reads
 * and writes through a connection data set named after the procedure. internalConvert first gets
 * the store connection from the connection properties the subclass supplies. It then calls
 * getSPExecText, which fills the shared inArgs, outArgs and spName fields from the SP_ARGS and
 * SP_NAME parameters, and every later step relies on those fields. Input arguments map from the
 * node's input data set into positioned connection attributes, and input columns pass through to
 * same-named output columns. Output arguments, plus a return value for functions, map from
 * connection attributes into the output data set.
 */
package MITI.bridges.Talend.Import.ComponentConverters.StoredProcedure;

import MITI.bridges.Talend.Common.Wrappers.IMetadata;
import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericSP extends AbstractComponentConverter
{
   /**
    * Rebuilt by getSPExecText on each conversion and null before that, so nothing may read them
    * before the operation text is built.
    */
   private List<INodeParameter> inArgs=null,outArgs=null;
   /**
    * Holds the resolved procedure name, or No_name, and also names the connection data set with a
    * _param suffix.
    */
   private String spName="";
   protected AbstractConnectionProperties _connectionProperties = null;

   /**
    * Subclasses supply the database-specific connection properties; internalConvert calls this
    * once, at its start.
    */
   protected abstract AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter);


   /**
    * internalConvert casts the transformation back to MIRGenericConnectedTransformation, so the
    * two methods must stay in step.
    */
   @Override
   protected MIRTransformation createMirTransformation(INodeType node)
   {
      return new MIRGenericConnectedTransformation();
   }

   @Override
   protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
   {
      _connectionProperties =getConnectionProperties(this);


      MIRGenericConnectedTransformation genericTransformation = (MIRGenericConnectedTransformation) transformation;
      //Get DS relevant parameters
      MIRStoreConnection dataStoreConnection =_connectionProperties.getStoreConnection(model);
      //Set Connection Name Tag
      genericTransformation.setConnectionName(dataStoreConnection.getName());
      // Reuses the store connection's package named by the empty string, or creates and registers
      // one so later procedures on the same connection find it.
      MIRConnectionPackage connectionPackage = dataStoreConnection.getConnectionPackage("");
      if (connectionPackage==null)
      {
         connectionPackage=new MIRConnectionPackage();
         dataStoreConnection.addConnectionPackageUniqueName(connectionPackage);
      }
      // A fresh data set per node stands for the procedure's parameters: it is the source of the
      // main map and, when there are inputs, the target of the input map.
      MIRConnectionDataSet connectionDataSet =new MIRConnectionDataSet();
      connectionPackage.addClassifier(connectionDataSet);

      genericTransformation.addConnectionDataSet(connectionDataSet);
      //Create Output Map for Operation
      MIRClassifierMap mainMap =new MIRClassifierMap();
      mainMap.addSourceClassifier(connectionDataSet);
      genericTransformation.addClassifierMap(mainMap);

      // Must run before spName, inArgs and outArgs are read below, because it rebuilds them; the
      // operation text is the resolved name followed by a space.
      mainMap.setOperation(getSPExecText());
      connectionDataSet.setName( spName+"_param");

      String isFunction= (node.getParameter("IS_FUNCTION")).getValue();

      IMetadata outputMetadata=node.getOutputMetadataType("FLOW");
      MIRTransformationDataSet outputSet=(MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadata, node);
      genericTransformation.addOutputTransformationDataSet(outputSet);
      mainMap.addDestinationClassifier(outputSet);

      //Input Metadata
      IMetadata inputMetadata=node.getInputMetadata();

      if (inputMetadata!=null)
      {
         // Position counter for input arguments, starting at 1; the helper returns the next free
         // value.
         int i =1; //Keep index for position order
         MIRTransformationDataSet inputSet= (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, node);

         genericTransformation.addInputTransformationDataSet(inputSet);

         //Create Input Map for connection
         if (inArgs.size()>0)
         {
            // Built only when there are IN or INOUT arguments; it maps input columns to the
            // procedure's parameter attributes.
            MIRClassifierMap in2ConMap =new MIRClassifierMap();
            genericTransformation.addClassifierMap(in2ConMap);

            in2ConMap.addSourceClassifier(inputSet);
            in2ConMap.addDestinationClassifier(connectionDataSet);


            for (INodeParameter arg : inArgs)
            {
               // Arguments are numbered in SP_ARGS order, e.g. two inputs get positions 1 and 2.
               i=createAndConnectInputSPParam(inputSet,in2ConMap, connectionDataSet,i,arg);
            }
         }

         // Input columns also feed the main map directly, for columns that pass through the call
         // unchanged.
         mainMap.addSourceClassifier(inputSet);
         for(MIRFeature feature:inputSet.getFeatures())
         {
            //Create Connection Map
            MIRFeatureMap fMapLn=new MIRFeatureMap();

            // Matches by physical name, then by logical name; an input column with no same-named
            // output column gets no feature map.
            MIRFeature feature3=outputSet.getFeature(feature.getPhysicalName());
            if (feature3==null) //Try logical name
               feature3=outputSet.getFeature(feature.getName());

            if (feature3!=null)
            {
               fMapLn.addSourceFeature(feature);
               fMapLn.addDestinationFeature(feature3);
               mainMap.addFeatureMap(fMapLn);
            }
         }
      }

      // Output positions restart at 1, separate from the input counter.
      int i=1; //Used for creating order index for attributes in the connection

      //Add output parameters for SP
      for (INodeParameter arg : outArgs)
      {
         // When the input pass already added an attribute with this name, as for INOUT arguments,
         // the helper reuses it instead of adding another.
         i=createAndConnectSPOutputParam(outputSet,mainMap, connectionDataSet,i,arg.getValue());
      }

      //Add return parameter for function
      if (isFunction.toLowerCase().equals("true"))
      {
         String returnName=(node.getParameter("RETURN")).getValue();

         if (returnName!=null)
         {
            // The return column is mapped like an output argument and takes the position after the
            // last output.
            createAndConnectSPOutputParam(outputSet, mainMap, connectionDataSet, i, returnName);
         }
      }

   }

   /**
    * Maps one name from the connection data set to the output data set and returns i+1 even when
    * it reuses an existing attribute. If no output column matches, the feature map has only a
    * source.
    */
   private int createAndConnectSPOutputParam(MIRTransformationDataSet iDataSet, MIRClassifierMap mainMap,
                                             MIRConnectionDataSet connectionDataSet, int i,String name)
   {
      //Work on assumption that the order of the output there is no specific order to relate to

      MIRFeatureMap fMapLn=new MIRFeatureMap();
      MIRFeature feature2=connectionDataSet.getFeature(name);
      //Match output feature by name
      MIRFeature feature3=null;
      if (iDataSet!=null)
      {
         feature3=iDataSet.getFeature(name);
         if (feature3==null) //Try logical name
            feature3= TalendHelper.getFeatureByName(name, iDataSet);
      }

      MIRType featType=null;
      if (feature3!=null)
      {
         featType=feature3.getType();
         fMapLn.addDestinationFeature(feature3);
      }

      // A new attribute, typed from the matched output column when there is one, is made only for
      // a name not yet on the connection data set, e.g. an OUT-only argument.
      if (feature2==null) //Not connected before
      {

         MIRConnectionDataAttribute attr=new MIRConnectionDataAttribute();
         attr.setName(name);
         if (featType!=null)
            attr.addType(featType);
         //TODO Need to check how to handle precision etc
         attr.setPosition((short)i);
         connectionDataSet.addFeatureUniqueName(attr);
         feature2=attr;
      }

      i++;

      fMapLn.addSourceFeature(feature2);
      mainMap.addFeatureMap(fMapLn);

      return i;
   }

   /**
    * Always creates a new connection attribute at position i, typed from the input column found by
    * physical then logical name, and returns i+1. With no matching column the feature map has only
    * a destination.
    */
   private int createAndConnectInputSPParam(MIRTransformationDataSet iDataSet, MIRClassifierMap in2ConMap,
                                            MIRConnectionDataSet connectionDataSet, int i,INodeParameter arg)
   {
//Work on assumption that the order of the output there is no specific order to relate to

      MIRFeatureMap fMapLn=new MIRFeatureMap();
      MIRConnectionDataAttribute attr=new MIRConnectionDataAttribute();
      String argName=arg.getValue();
      fMapLn.addDestinationFeature(attr);
      //Match output feature by logical/physical name

      MIRFeature feature3=null;
      if (iDataSet!=null)
      {
         feature3=iDataSet.getFeature(argName);
         if (feature3==null) //Try logical name
            feature3= TalendHelper.getFeatureByName(argName, iDataSet);
      }

      MIRType featType=null;


      if (feature3!=null)
      {
         featType=feature3.getType();
         fMapLn.addSourceFeature(feature3);
      }
      attr.setName(argName);
      if (featType!=null)
         attr.addType(featType);
      attr.setPosition((short)i);
      i++;

      in2ConMap.addFeatureMap(fMapLn);
      connectionDataSet.addFeatureUniqueName(attr);

      return i;
   }

   /**
    * SP_ARGS elementValue entries come as COLUMN then TYPE, and each TYPE applies to the most
    * recent COLUMN. IN goes to inputs, OUT and RECORDSET to outputs, INOUT to both; any other type
    * is ignored.
    */
   private String  getSPExecText()
   {
      //Gather the relevant parameters
      inArgs=new ArrayList<INodeParameter>();
      outArgs=new ArrayList<INodeParameter>();

      String spText="";

      INodeType node=getNode();
      spName = node.getParameter("SP_NAME").getValue();

      List<INodeParameter> spArgElements=node.getParameter("SP_ARGS").getSubElementsByTagName("elementValue");

      INodeParameter args=null;

      for (INodeParameter element : spArgElements)
      {
         if (element.getAttribute("elementRef").equals("COLUMN"))
         {
            args=element;
         }
         if (element.getAttribute("elementRef").equals("TYPE"))
         {
            //If IN or INOUT add to input list
            if (element.getValue().equals("IN") || element.getValue().equals("INOUT"))
            {
               //Needs to recover the column name part
               inArgs.add(args);
               // Putting INOUT in both lists makes it map in and out through one shared connection
               // attribute.
               if (element.getValue().equals("INOUT"))
                  outArgs.add(args);
            }
            else if (element.getValue().equals("OUT") || element.getValue().equals("RECORDSET"))
            {
               outArgs.add(args);
            }


         }
      }

      // Resolves context references in the name; a null name, or one that resolves to an empty
      // string, falls back to No_name.
      if (spName != null && !(contextProcessor.parseContextEntries(node,spName ).isEmpty())){

         spName = contextProcessor.parseContextEntries(node, spName);
      }
      else{
         spName = "No_name";
      }



      return spText+spName+" ";
   }
}
