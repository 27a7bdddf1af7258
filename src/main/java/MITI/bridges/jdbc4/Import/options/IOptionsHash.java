package MITI.bridges.jdbc4.Import.options;

/** Options that name a cache: equal hashes share the cached models. */
public interface IOptionsHash {

	String getOptionsHash();
}
