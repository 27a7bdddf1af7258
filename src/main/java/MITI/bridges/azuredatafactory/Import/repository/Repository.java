/*
 * Caches data factory entities fetched through an ADF client, grouped by resource group and then
 * by factory. Lookups first search the resourceGroups map and fall back to the client, storing
 * what comes back so later calls reuse it. loadFactory fetches whole entity types per factory and
 * marks each type as loaded on the DataFactory. A type is then requested from the client only once
 * while that factory is found. getFactories lists factories through the client and returns the
 * cached instance for each where one exists.
 */
package MITI.bridges.azuredatafactory.Import.repository;

import static MITI.messages.MIRModelBridge.BLIB.DBG_DEBUG;

import MITI.bridges.azuredatafactory.Import.ImportOptions;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityId;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;
import MITI.bridges.azuredatafactory.Import.repository.ResourceGroup.DataFactory;
import MITI.bridges.azuredatafactory.client.IADFClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class Repository implements IRepository {

	/**
	 * Keyed by resource group name; entries are created lazily by loadFactory and addEntity and
	 * never removed.
	 */
	Map<String, ResourceGroup> resourceGroups = new HashMap<>();
	IADFClient client;
	ImportOptions importOptions;

	public Repository(IADFClient client, ImportOptions importOptions) {
		this.client = client;
		this.importOptions = importOptions;
	}

	@Override
	public Collection<? extends BasicEntity> loadFactory(EntityId factoryId, List<EntityType> entityTypes) {
		DBG_DEBUG.log("Loading factory : " + factoryId.getNativeId());
		ResourceGroup resourceGroup = resourceGroups.get(factoryId.getResourceGroupName());
		DataFactory df = null;
		if (resourceGroup != null) {
			df = resourceGroup.getFactory(factoryId.getName());
		}
		Set<BasicEntity> entitySet = new HashSet<>();

		for (EntityType entityType : entityTypes) {
			// A type is fetched when the factory is not yet cached or that type has not been
			// fetched. If the client returns no factory entity, df stays null and each later type
			// triggers another fetch.
			if (df == null || !df.isTypeLoaded(entityType)) {
				if (resourceGroup == null) {
					// The group must exist before addEntities so the fetched entities can be
					// placed under their factory.
					resourceGroup = new ResourceGroup(factoryId.getResourceGroupName());
					resourceGroups.put(factoryId.getResourceGroupName(), resourceGroup);
				}
				resourceGroup.addEntities(client.getEntities(factoryId, entityType));
				// Looked up again because the fetch above may have just created the factory.
				df = resourceGroup.getFactory(factoryId.getName());
				if (df != null) {
					df.setTypeLoaded(entityType, true);
				}
			}
			if (df != null) {
				entitySet.addAll(df.getEntitiesByType(entityType));
			}
		}
		return entitySet;
	}

	private ResourceGroup addEntity(BasicEntity entity) {
		DBG_DEBUG.log("Adding entity :" + entity);

		ResourceGroup resourceGroup = null;
		String resourceGroupName = entity.getEntityId().getResourceGroupName();
		resourceGroup = this.resourceGroups.get(resourceGroupName);
		if (resourceGroup == null) {
			DBG_DEBUG.log("Created resource group: " + resourceGroupName);
			resourceGroup = new ResourceGroup(resourceGroupName);
			this.resourceGroups.put(resourceGroupName, resourceGroup);
		}
		resourceGroup.addEntity(entity);
		return resourceGroup;
	}

	@Override
	public BasicEntity getEntity(EntityId entityId) {
		// Is the entity in the repository ?
		// Get the entity
		BasicEntity entity = findEntity(entityId);
		// On a cache miss the client is asked, and a found entity is stored so the next call for
		// the same id is served from the map. A null result is not cached and is requested again
		// next time.
		if (entity == null) {
			entity = loadEntity(entityId);
			if (entity != null) {
				addEntity(entity);
			}
		}
		return entity;
	}

	private BasicEntity findEntity(EntityId entityId) {
		DBG_DEBUG.log("Getting entity : " + entityId);

		ResourceGroup rg = this.resourceGroups.get(entityId.getResourceGroupName());
		BasicEntity entity = null;
		if (rg != null) {
			DataFactory df = rg.getFactory(entityId.getFactoryName());
			if (df != null) {
				// A FACTORIES id names the factory itself, so the factory's own entity is returned
				// rather than a child looked up by type and name.
				if (entityId.getEntityType() == EntityType.FACTORIES) {
					entity = df.getDataFactoryEntity();
				} else {
					entity = df.getEntity(entityId.getEntityType(), entityId.getName());
				}
				if (entity == null) {
					DBG_DEBUG.log("Entity : " + entityId + " not found.");
				}
			} else {
				DBG_DEBUG.log("Could not get factory : " + entityId.getResourceGroupName());
			}
		} else {
			DBG_DEBUG.log("Could not get resource group : " + entityId.getResourceGroupName());
		}
		return entity;
	}

	private BasicEntity loadEntity(EntityId entityId) {
		DBG_DEBUG.log("Loading entity : " + entityId);
		BasicEntity entity = this.client.getEntity(entityId);
		if (entity == null) {
			DBG_DEBUG.log("Could not load : " + entityId);
		}
		return entity;
	}

	@Override
	public Collection<? extends BasicEntity> getFactories() {
		// Each listed factory is passed through getEntity, so the returned set holds the cached
		// instance when one exists.
		return Repository.getFactories(this.client, this.importOptions).stream().map(f -> getEntity(f.getEntityId())).collect(Collectors.toSet());
	}

	public static Collection<? extends BasicEntity> getFactories(IADFClient client, ImportOptions importOptions) {
		Set<String> resourceGroups = importOptions.getResourceGroupFilter();
		List<BasicEntity> factories = new ArrayList<>();
		// With an empty filter every factory the client can see is listed; otherwise there is one
		// client call per named group. The filter set must not be null, since size() is called on
		// it.
		if (resourceGroups.size() > 0) {
			DBG_DEBUG.log("Resource group filter applied.");
			for (String rgn : resourceGroups) {
				DBG_DEBUG.log("Browsing factories for resource group: " + rgn);
				factories.addAll(client.getFactories(rgn));
			}
		} else {
			DBG_DEBUG.log("Resource group filter not applied.");
			factories.addAll(client.getFactories());
		}
		return factories;
	}

	@Override
	public String getName() {
		return this.client.getName();
	}

}
