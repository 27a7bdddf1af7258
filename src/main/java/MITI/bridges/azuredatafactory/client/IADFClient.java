package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;

import java.util.Collection;

/**
 * A source of Data Factory resources: the live REST API or a replayed dump.
 */
public interface IADFClient {

	BasicEntity getEntity(BasicEntity.EntityId entityId);

	/** The factories of the subscription, in every resource group. */
	Collection<? extends BasicEntity> getFactories();

	Collection<? extends BasicEntity> getFactories(String resourceGroup);

	/** The entities of one type below a factory. */
	Collection<? extends BasicEntity> getEntities(BasicEntity.EntityId parentEntity, BasicEntity.EntityType entityType);

	String getName();
}
