package MITI.bridges.Tableau.Import.file;

/** The Tableau file import: here only the kinds of file it reads, which the server downloads are unpacked to. */
public class MIRTableauImport
{
	/** A workbook (.twb, packaged as .twbx) or a data source (.tds, packaged as .tdsx). */
	public enum TableauInputType
	{
		Workbook,
		Datasource
	}
}
