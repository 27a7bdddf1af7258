package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSynonym;

import java.util.List;

/**
 * Module processing DatabaseImporter objects into MIR objects, with external objects placed
 * in catalog-aware external database connections.
 */
public class MultiModelCatalogProcessor extends ModelProcessor
{

  public MultiModelCatalogProcessor(ImportOptions options)
  {
    super(options);
  }

  // Create the key attribute in an external classifier
  @Override
  protected MIRAttribute createExternalCandidateKeyAttribute(KeyColumn kcr, MIRConcreteType concreteType) throws MIRException
  {
    kcr.setCatalogName("External");
    Feature feature = kcr.getFeature();

    feature.setTypeName(concreteType.getNativeDataType());
    feature.setTypeDisplayName(concreteType.getNativeDataType());
    feature.setSize(concreteType.getLength());
    feature.setScale(concreteType.getScale());
    Classifier clf = feature.getClassifier();
    String schemaName = clf.getSchema().getName();

    MIRClass externalClassifier = createExternalClassifier(schemaName, clf);

    MIRCandidateKey pk = externalClassifier.getPrimaryCandidateKey();
    if (pk == null)
    {
      pk = new MIRCandidateKey();
      pk.setName(kcr.getKeyName());
      pk.setUniqueKey(true);
      pk.addAssociatedClass(externalClassifier);
      pk.addPrimaryOfClass(externalClassifier);
    }

    MIRAttribute targetAttribute = (MIRAttribute) createFeature(externalClassifier, feature);

    pk.addAttribute(targetAttribute);

    return targetAttribute;

  }

  // Create the classifier in the schema package of the external database connection
  protected MIRClass createExternalClassifier(String schemaName, Classifier clf) throws MIRException
  {
    MIRClass externalClassifier = (MIRClass) createClassifier(createPackage(getExternalDatabaseConnection(this.model), schemaName), clf);

    return externalClassifier;
  }

  @Override
  // Use schema if it was processed by me, if not - read from connection ext package
  protected MIRNamespaceElement getSynonymReference(Classifier clf)
  {
    MIRNamespaceElement synonymReference;
    MIRDataPackage synonymReferenceSchema;

    Schema schema = clf.getSchema();
    synonymReferenceSchema = getSchema(clf.getSchema());
    String schemaName = schema.getName();
    if (synonymReferenceSchema == null)
    {
      synonymReferenceSchema = getExternalDatabaseConnection(this.model).getConnectionPackage(schemaName);
    }
    synonymReference = getSynonymReferencedClassifier(synonymReferenceSchema, clf.getName());

    return synonymReference;
  }

  @Override
  protected void resolveSynonyms(MIRDataPackage schema, Synonym synonym) throws MIRException
  {
    MIRNamespaceElement synonymElement;
    synonymElement = schema.getImportedNamespaceElement(synonym.getName());

    if (synonymElement == null)
      // synonyms not imported into this package are skipped
      return;

    MIRSynonym mirSynonym = (MIRSynonym) synonymElement;

    Classifier clf = synonym.getClassifier();
    MIRNamespaceElement synonymReference = getSynonymReference(clf);

    if (synonymReference == null)
    {
      // Synonyms - lineage from external DB linked tables to sql import nodes
      // Use COMMON external DB model, i.e. reference create on demand synonyms with unknown schema names also
      synonymReference = createExternalClassifier(clf.getSchemaName(), clf);
      if (synonymReference != null)
      {
        synonymReference.setNativeType(MIRElementType.toCppString((short) 49));
        List<Feature> flist = synonym.getDbLinkSynonymFeatures();
        if (flist.isEmpty())
          addStarFeature((MIRClassifier) synonymReference);
        else
        {
          for (Feature f : flist)
          {
            createFeature((MIRClassifier) synonymReference, f);
          }
        }
        BLIB.DBG_DEBUG.log("Resolved external database schema '" + clf.getSchema() + "' for synonym " + synonymReference.getPath(false));
      }
    }

    if (synonymReference == null)
    {
      suppressLog.showMessage(MBI_JDBC4.SYNONYM_NOREF.generateLogEvent(null, synonym.getName()));
      mirSynonym.delete();
    }
    else
    {
      // ensure no synonym loops; this can happen if the synonym reference leads to a higher-level synonym pointing to the
      // current synonym.
      MIRModelObject mirRefrenceElement = synonymReference;
      while (mirRefrenceElement != null && mirRefrenceElement.getElementType() == 49)
      {
        if (mirRefrenceElement.equals(mirSynonym))
        {
          // we have made a loop ; remove this synonym reference since it creates a loop
          suppressLog.showMessage(MBI_JDBC4.ERR_SYNONYM_LOOP.generateLogEvent(null, synonym.getName(), synonym.getRefName()));
          mirSynonym.delete();
          return;
        }
        else
        {
          MIRSynonym tmpSyn = (MIRSynonym) mirRefrenceElement;
          mirRefrenceElement = tmpSyn.getModelObject();
        }
      }

      if (mirSynonym.getModelObject() == null)
      {
        synonymReference.addSynonym(mirSynonym);
      }
    }

  }

  @Override
  protected boolean isNoMetadata() { return false; }
  


}
