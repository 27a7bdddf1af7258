package MITI.bridges.azuredatafactory.Import.repository;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The entities of one resource group that a Repository has read, by factory, then by type and name.
 */
public class ResourceGroup {

	/**
	 * One factory: its own entity and the entities read below it, with the types read in full.
	 */
	public static class DataFactory {
		private BasicEntity dataFactoryEntity;
		private final Map<EntityType, Map<String, BasicEntity>> entities = new HashMap<>();
		private final Set<EntityType> loadedTypes = EnumSet.noneOf(EntityType.class);

		public boolean isTypeLoaded(EntityType type) {
			return loadedTypes.contains(type);
		}

		public void setTypeLoaded(EntityType type, boolean loaded) {
			if (loaded)
				loadedTypes.add(type);
			else
				loadedTypes.remove(type);
		}

		public Collection<BasicEntity> getEntitiesByType(EntityType type) {
			Map<String, BasicEntity> byName = entities.get(type);
			return byName == null ? new ArrayList<>() : new ArrayList<>(byName.values());
		}

		public BasicEntity getEntity(EntityType type, String name) {
			Map<String, BasicEntity> byName = entities.get(type);
			return byName == null ? null : byName.get(name);
		}

		public BasicEntity getDataFactoryEntity() {
			return dataFactoryEntity;
		}

		void addEntity(BasicEntity entity) {
			EntityType type = entity.getEntityId().getEntityType();
			if (type == EntityType.FACTORIES)
				dataFactoryEntity = entity;
			else
				entities.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(entity.getEntityId().getName(), entity);
		}
	}

	private final Map<String, DataFactory> factories = new HashMap<>();

	/** The name is the key the Repository files this group under; the group itself needs none. */
	public ResourceGroup(String name) {
	}

	public DataFactory getFactory(String factoryName) {
		return factories.get(factoryName);
	}

	/** Files the entity under its factory, which is created on first use. */
	public void addEntity(BasicEntity entity) {
		factories.computeIfAbsent(entity.getEntityId().getFactoryName(), f -> new DataFactory()).addEntity(entity);
	}

	public void addEntities(Collection<? extends BasicEntity> entities) {
		for (BasicEntity entity : entities)
			addEntity(entity);
	}
}
