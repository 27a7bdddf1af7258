package MITI.bridges.Talend.Import.entity.action;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The parameters of an action: the column it acts on, and its scope ("column", "dataset", ...). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActionParameters {
	public String column_id;
	public String column_name;
	public String scope;
}
