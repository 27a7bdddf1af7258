/*
 * Builds the management API paths for Data Factory objects from the subscription id and an
 * entity's resource group, factory, type and name. It turns those paths into typed reads through
 * doGetData, which a subclass implements either over HTTP or from dump files. A single entity is
 * deserialized as BasicEntity, and a collection as BasicEntity.EntityList, whose list field is
 * returned.
 */
package MITI.bridges.azuredatafactory.client;

import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.messages.MIRModelBridge.BLIB;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractClient implements IADFClient {
	/**
	 * Empty by default, so subclasses must set it before any path is built.
	 */
	protected String subscriptionId = "";

	protected abstract <T> T doGetData(String url, TypeReference<T> typeReference);

	public BasicEntity getEntity(String url) {

		BLIB.DBG_DEBUG.log("Getting entity: " + url);
		// The anonymous TypeReference subclass keeps the generic type at run time, so Jackson
		// knows the target type.
		return doGetData(url, new TypeReference<BasicEntity>() {
		});
	}

	public Collection<? extends BasicEntity> getEntities(String url) {
		BLIB.DBG_DEBUG.log("Getting entity: " + url);
		BasicEntity.EntityList<BasicEntity> list = doGetData(url, new TypeReference<BasicEntity.EntityList<BasicEntity>>() {
		});

		// A failed or missing response gives an empty collection, so callers can iterate without a
		// null check.
		if (list != null) {
			return list.list;
		}
		return new ArrayList<>();
	}

	@Override
	public BasicEntity getEntity(final BasicEntity.EntityId entityId) {
		String webPath = getWebPath(entityId);
		return getEntity(webPath);
	}

	@Override
	public Collection<? extends BasicEntity> getFactories() {
		return getEntities("/subscriptions/" + subscriptionId + "/providers/Microsoft.DataFactory/factories");
	}

	@Override
	public Collection<? extends BasicEntity> getFactories(final String resourceGroup) {
		return getEntities("/subscriptions/" + subscriptionId + "/resourceGroups/" + resourceGroup + "/providers/Microsoft.DataFactory/factories");
	}

	@Override
	public Collection<? extends BasicEntity> getEntities(BasicEntity.EntityId parentEntity, final BasicEntity.EntityType entityType) {
		String webPath = getWebPath(parentEntity);
		// Lists the children of one type under a parent, for example the factory path followed by
		// "/<type>".
		return getEntities(webPath + "/" + entityType.getTypeText());
	}

	protected String getWebPath(final BasicEntity.EntityId entityId) {
		String resourceGroupName = entityId.getResourceGroupName();
		String factoryName = entityId.getFactoryName();

		String webPath = "/subscriptions/" + subscriptionId + "/resourceGroups/" + resourceGroupName
				+ "/providers/Microsoft.DataFactory/factories/" + factoryName;

		// A factory in resource group "rg1" named "f1" gives
		// "/subscriptions/S/resourceGroups/rg1/providers/Microsoft.DataFactory/factories/f1". Any
		// other entity type appends "/<type text>/<name>" to that path.
		if (entityId.getEntityType() != BasicEntity.EntityType.FACTORIES) {
			webPath += "/" + entityId.getEntityType().getTypeText() + "/" + entityId.getName();
		}

		BLIB.DBG_DEBUG.log("WebPath : " + webPath);
		return webPath;
	}
}
