package MITI.bridges.azuredatafactory.Import.repository;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityId;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;

import java.util.Collection;
import java.util.List;

/**
 * The factories and entities an import reads. The collections hold BasicEntity objects; they are
 * raw because the implementations return subtype-bounded collections that the import reads as
 * Collection&lt;BasicEntity&gt;.
 */
@SuppressWarnings("rawtypes")
public interface IRepository {

	/** The entities of the given types in a factory. */
	Collection loadFactory(EntityId factoryId, List<EntityType> entityTypes);

	/** The entity with that id, or null. */
	BasicEntity getEntity(EntityId entityId);

	Collection getFactories();

	String getName();
}
