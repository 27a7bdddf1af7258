/*
 * Describes a table or view inside a schema. Its names are normalized through the shared name
 * rule, and its kind starts as UNKNOWN. Its partition locations are kept in two sets, so a
 * location added twice is kept once. Whether it counts as external depends on both its kind and a
 * location read from its properties.
 */
package MITI.bridges.hive.Import.objects;

import java.util.HashSet;
import java.util.Set;

public class Classifier extends DbObject
{
	/**
	 * Key under which the default location is read from the inherited property map.
	 */
	public static final String Location = "Location:"; 
	
	public static enum ClassifierType{UNKNOWN, TABLE, VIEW, MATERIALIZED_VIEW, PACKAGE, TYPE, EXTERNAL_TABLE}

	private String schemaName = null;
	private String name = null;
	private String comment = null;
	private ClassifierType type = ClassifierType.UNKNOWN;
	private Set<String> partitionMergedLocations = new HashSet<String>();
	
	private Set<String> partitionLocationSamples = new HashSet<String>();
	
	private boolean isPartitioned = false;
	
	public Classifier(String schemaName, String name) {
		this.schemaName = getNameString(schemaName);
		this.name = getNameString(name);
	}

	public String getSchemaName() {
		return schemaName;
	}
	public String getName() {
		return name;
	}

	public ClassifierType getType() {
		return type;
	}
	public void setType(ClassifierType type) {
		this.type = type;
	}

	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * A new Schema is built on each call from the stored schema name.
	 */
	public Schema getSchema(){
		return new Schema(schemaName);
	}
	
	public void addConstraint(String constraintName, String constraintType){
		
	}

	public boolean isPartitioned() {
		return isPartitioned;
	}

	public void setPartitioned(boolean isPartitioned) {
		this.isPartitioned = isPartitioned;
	}	
	
	public void addPartitionMergedLocation(String location){
		partitionMergedLocations.add(location);
	}	
	
	public Set<String> getPartitionMergedLocations(){
		return partitionMergedLocations;
	}

	public void addPartitionLocationSample(String location){
		partitionLocationSamples.add(location);
	}	
	
	public Set<String> getPartitionLocationSamples(){
		return partitionLocationSamples;
	}
	
	public boolean isExternal(){
		String location = getDefaultLocation();
		// True only for EXTERNAL_TABLE with a location that is neither missing nor only
		// whitespace. A plain TABLE with a location gives false.
		return type == ClassifierType.EXTERNAL_TABLE && location != null && !location.trim().isEmpty();
	}
	
	public String getDefaultLocation(){
		return this.getPropertyValue(Location); 
	}
}
