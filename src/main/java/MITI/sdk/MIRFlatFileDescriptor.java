/*
 * Base for flat file layouts. It stores a code page, a decimal separator and a count of leading
 * rows to skip as properties; only the code page has a getter here.
 */
package MITI.sdk;

public abstract class MIRFlatFileDescriptor extends MIRModelObject
{
	public String getCodePage()
	{
		return getText("CodePage");
	}

	public void setCodePage(String codePage)
	{
		setProperty("CodePage", codePage);
	}

	public void setDecimalSeparator(String decimalSeparator)
	{
		setProperty("DecimalSeparator", decimalSeparator);
	}

	public void setFirstRowsToSkip(int firstRowsToSkip)
	{
		setProperty("FirstRowsToSkip", firstRowsToSkip);
	}
}
