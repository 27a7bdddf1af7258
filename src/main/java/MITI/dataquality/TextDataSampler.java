package MITI.dataquality;

import java.util.Date;

/**
 * Samples values of text data (one value a row). A sample set with {@link #setSample(String)}
 * stands instead of the values.
 */
public class TextDataSampler extends DataSampler
{
	private String sample;

	public TextDataSampler(int rowCount, Date date)
	{
		super(rowCount, date);
	}

	public void setSample(String sample)
	{
		this.sample = sample;
	}

	@Override
	public String getSample()
	{
		if (sample != null)
			return sample;
		return rows.isEmpty() ? null : formatValues();
	}

	/** The sampled values, one row a line. */
	protected String formatValues()
	{
		StringBuilder text = new StringBuilder();
		for (String[] row : rows)
			text.append(String.join(" ", row)).append('\n');
		return text.toString();
	}
}
