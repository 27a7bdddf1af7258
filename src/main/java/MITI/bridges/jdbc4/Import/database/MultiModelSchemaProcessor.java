package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.options.ImportOptions;

/**
 * Builds the model of one schema of a multi-model: the tables of other schemas that its foreign
 * keys and synonyms reference are held under the "External" connection, as in catalog mode.
 */
public class MultiModelSchemaProcessor extends MultiModelCatalogProcessor
{
  public MultiModelSchemaProcessor(ImportOptions options)
  {
    super(options);
  }
}
