package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;

/**
 * A database row component (t...Row): its QUERY run on the connection of the class it is given,
 * read like a database input.
 */
public class tGenericRow extends GenericDatabaseReader {
	private final Class<? extends AbstractConnectionProperties> connectionClass;

	public tGenericRow(Class<? extends AbstractConnectionProperties> connectionClass) {
		this.connectionClass = connectionClass;
	}

	/** A connection of that class for the converter's component. */
	public static AbstractConnectionProperties createConnection(Class<? extends AbstractConnectionProperties> connectionClass,
			AbstractComponentConverter converter) {
		try {
			return connectionClass.getConstructor(AbstractComponentConverter.class).newInstance(converter);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(connectionClass.getName(), e);
		}
	}

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return createConnection(connectionClass, converter);
	}
}
