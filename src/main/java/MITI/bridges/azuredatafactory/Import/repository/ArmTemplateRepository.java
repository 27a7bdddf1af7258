/*
 * Loads an ARM template JSON file from a folder and serves its resources as data factory entities.
 * The constructor reads and parses arm_template.json once. It then rewrites each resource's name
 * and id from the template's parameter expression into a plain path. Later lookups therefore
 * compare ids built the same way as the factory entity that getFactories creates. Every query
 * reads the parsed template held in armTeplate.
 */
package MITI.bridges.azuredatafactory.Import.repository;

import MITI.MIRException;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityId;
import MITI.bridges.azuredatafactory.Import.entity.BasicEntity.EntityType;
import MITI.bridges.azuredatafactory.Import.entity.arm.ArmTemplate;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ArmTemplateRepository implements IRepository {

	/**
	 * Filled by the constructor and read by every query method.
	 */
	ArmTemplate armTeplate = null;

	public ArmTemplateRepository(File file) throws MIRException {
		File templateFile = new File(file, "arm_template.json");
		// Group 1 takes the text after the slash in a name such as [concat(parameters('f'),
		// '/Pipe1')], giving Pipe1; because the group is greedy, '/a/b' gives a/b.
		Pattern pattern = Pattern.compile("\\[concat\\(parameters\\('\\w+'\\), '/(.+)'\\)\\]"); // Some greedy conditions here.
		// A missing path or a directory fails early with MIRException rather than with an IO
		// error.
		if (!templateFile.exists() || templateFile.isDirectory()) {
			throw new MIRException("Arm template file " + file.getPath() + " can not be read");
		} else {
			try {
				String template = new String(Files.readAllBytes(templateFile.toPath()));
				if (template != null) {
					ObjectMapper om = new ObjectMapper();
					// Lets JSON property names match the ArmTemplate fields whatever their letter
					// case.
					om.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
					try {
						armTeplate = om.readValue(template, ArmTemplate.class);
					} catch (IOException e) {
						throw new MIRException("Arm template file " + templateFile.getPath() + " can not be parsed: " + e.getMessage());
					}
				}
			} catch (IOException e1) {
				throw new MIRException("Arm template file " + templateFile.getPath() + " can not be read: " + e1.getMessage());
			}
			// If reading or parsing failed, MIRException has already been thrown above.
			if (armTeplate != null) {
				String factoryName = armTeplate.factoryName;

				// Process the resource name
				for (BasicEntity entity : armTeplate.resource) {
					Matcher m = pattern.matcher(entity.getName());
					// Any resource whose name does not match the pattern aborts the whole load
					// with MIRException, so either every name is rewritten or the constructor
					// fails.
					if (m.find()) {
						String betterName = m.group(1);
						entity.setName(betterName);

						// Now rebuild the id.
						String typeStr = entity.getType();
						String entityId = String.format("%s/%s/%s/%s",
								EntityType.RESOURCE_GROUPS.getTypeText(),
								"armTemplate",
								EntityType.FACTORIES.getTypeText(),
								factoryName);
						// Example: factory F and a type ending in /pipelines with name Pipe1 give
						// RESOURCE_GROUPS text/armTemplate/FACTORIES text/F/pipelines/Pipe1, whose
						// prefix equals the factory id built in getFactories.
						entity.setTheId(entityId + String.format("/%s/%s", typeStr.substring(typeStr.lastIndexOf("/") + 1), betterName));
					} else {
						throw new MIRException("Can not parse factory name " + factoryName);
					}
				}
			}
		}
	}

	@Override
	public Collection<? extends BasicEntity> loadFactory(EntityId factoryId, List<EntityType> entityTypes) {
		Set<BasicEntity> entitySet = new HashSet<>();
		for (EntityType entityType : entityTypes) {
			// factoryId is not consulted: all resources of the single template are filtered by
			// type, and the set drops duplicates if a type is listed twice.
			for (BasicEntity entity : armTeplate.resource) {
				if (entity.getEntityId().getEntityType() == entityType) {
					entitySet.add(entity);
				}
			}
		}
		return entitySet;
	}

	/**
	 * Searches the rewritten resources plus a freshly built factory entity and returns any one
	 * whose id equals the given id, or null when none does.
	 */
	@Override
	public BasicEntity getEntity(EntityId entityId) {
		// The factory itself is no resource of the template: getFactories makes it.
		return Stream.<BasicEntity>concat(this.armTeplate.resource.stream(), getFactories().stream()).filter(e -> e.getEntityId().equals(entityId)).findAny().orElse(null);
	}

	@Override
	public Collection<? extends BasicEntity> getFactories() {
		// A new entity is made on each call, with the same id prefix the constructor uses for
		// resource ids.
		BasicEntity factory = new BasicEntity();
		factory.setTheId(String.format("%s/%s/%s/%s",
				EntityType.RESOURCE_GROUPS.getTypeText(),
				"armTemplate",
				EntityType.FACTORIES.getTypeText(),
				armTeplate.factoryName));
		return Collections.singleton(factory);
	}

	@Override
	public String getName() {
		return "Arm Template";
	}

}
