package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.sdk.MIRFolderContent;

import org.w3c.dom.Element;

/**
 * The SSIS package import, as far as the connection managers (Connection) need it: the package
 * read, its format version, and the properties that a property expression takes from a variable
 * or a parameter of the package. The rest of the bridge is not in this project.
 */
public class MicrosoftSqlServerIsImport
{
	/** The import that reads the current package. */
	static MicrosoftSqlServerIsImport bridgeInstance;

	/** PackageFormatVersion: 3 for SSIS 2008, 6 and later with attributes for the properties. */
	int packageFormatVersion;
	private final Element packageElement;

	/** Starts reading a package: the root DTS:Executable element of a .dtsx file. */
	public MicrosoftSqlServerIsImport(Element packageElement)
	{
		this.packageElement = packageElement;
		packageFormatVersion = Util.getInt(Util.getSSISPropertyValue(packageElement, "PackageFormatVersion"));
		bridgeInstance = this;
	}

	/**
	 * A property set from a literal value or from an expression (paramName), e.g. "@[User::Path]"
	 * or "@[$Package::Server]"; an expression that names one variable or package parameter has that
	 * one's value as its default.
	 */
	public class ParameterizedProperty
	{
		private final String paramName;
		private final String value;

		public ParameterizedProperty(MIRFolderContent content, String paramName, String value)
		{
			this.paramName = paramName;
			this.value = value;
		}

		public boolean isParameterized()
		{
			return !paramName.isEmpty();
		}

		/** The value of the variable or parameter the expression names; "" when it names none of the package's. */
		public String getDefaultValue()
		{
			String reference = paramName.trim();
			if (!reference.startsWith("@[") || !reference.endsWith("]"))
				return "";
			String name = reference.substring(reference.contains("::") ? reference.indexOf("::") + 2 : 2, reference.length() - 1);
			for (Element variable : Util.getElements(packageElement, "DTS:Variable"))
				if (Util.getName(variable).equals(name))
				{
					Element value = Util.getChildElementsFirst(variable, "DTS:VariableValue");
					return value == null ? "" : value.getTextContent();
				}
			for (Element parameter : Util.getElements(packageElement, "DTS:PackageParameter"))
				if (Util.getName(parameter).equals(name))
					return Util.getSSISPropertyValue(parameter, "ParameterValue");
			return "";
		}

		/** The default value of a parameterized property that has one, else the literal value. */
		public String getValue()
		{
			String defaultValue = isParameterized() ? getDefaultValue() : "";
			return defaultValue.isEmpty() ? value : defaultValue;
		}
	}
}
