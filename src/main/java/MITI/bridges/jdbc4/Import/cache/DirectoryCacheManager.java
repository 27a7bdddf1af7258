package MITI.bridges.jdbc4.Import.cache;

import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.bridges.jdbc4.Import.options.IOptionsHash;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Names the cache of a database bridge's multi-model imports. */
public class DirectoryCacheManager {

	private DirectoryCacheManager() {
	}

	/**
	 * The cache id of these options: the same connection (URL and user) and option hash give the
	 * same id, so a later import of the same source reuses the cached models.
	 */
	public static String buildCacheId(IOptionsHash options) {
		StringBuilder key = new StringBuilder(options.getOptionsHash());
		if (options instanceof IJDBConnectionOptions) {
			IJDBConnectionOptions connection = (IJDBConnectionOptions) options;
			key.append('\n').append(connection.getConnectionString()).append('\n').append(connection.getUser());
		}
		return UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8)).toString();
	}
}
