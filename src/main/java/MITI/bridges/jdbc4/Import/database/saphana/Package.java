package MITI.bridges.jdbc4.Import.database.saphana;

import java.io.Serializable;

/** A repository package of a SAP HANA database, e.g. "sap.demo.sales". */
public class Package implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	public Package(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
