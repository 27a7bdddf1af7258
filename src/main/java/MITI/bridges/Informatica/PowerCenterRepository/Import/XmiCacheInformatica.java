package MITI.bridges.Informatica.PowerCenterRepository.Import;

/**
 * The cache of the objects a previous import exported, against which an import finds the changed
 * ones. Environment holds one only when the cache is used, which no caller asks for.
 */
class XmiCacheInformatica
{
}
