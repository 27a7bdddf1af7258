package MITI.dataquality;

import java.util.Date;

/**
 * Samples rows of a table: the sample is one line a row, values separated by commas, after a
 * header line of the column names when they are given.
 */
public class TabularDataSampler extends DataSampler
{
	private final String[] columnNames;

	public TabularDataSampler(int rowCount, Date date, String[] columnNames)
	{
		super(rowCount, date);
		this.columnNames = columnNames;
	}

	@Override
	public String getSample()
	{
		if (rows.isEmpty())
			return null;
		StringBuilder text = new StringBuilder();
		if (columnNames != null)
			text.append(String.join(",", columnNames)).append('\n');
		for (String[] row : rows)
		{
			for (int i = 0; i < row.length; i++)
				text.append(i > 0 ? "," : "").append(row[i] == null ? "" : row[i]);
			text.append('\n');
		}
		return text.toString();
	}
}
