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

	public String getDecimalSeparator()
	{
		return getText("DecimalSeparator");
	}

	public void setDecimalSeparator(String decimalSeparator)
	{
		setProperty("DecimalSeparator", decimalSeparator);
	}

	public int getFirstRowsToSkip()
	{
		return getInt("FirstRowsToSkip");
	}

	public void setFirstRowsToSkip(int firstRowsToSkip)
	{
		setProperty("FirstRowsToSkip", firstRowsToSkip);
	}
}
