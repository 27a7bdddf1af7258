package MITI.dataquality;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRPropertyType;

/**
 * Profiles rows of data, one value a column, for the features of a classifier (or features given
 * one by one), and on {@link #close()} posts the statistics to the model as user-defined
 * properties of the "Data Profiling" group: on each feature "Null Count", "Distinct Count",
 * "Minimum Value", "Maximum Value", "Minimum Length", "Maximum Length" and "Inferred Data Type",
 * on the profiling container "Profiled Row Count", "Profiling Date" and "Data Sample".
 */
public class MIRDataProfiler implements AutoCloseable
{
	public static final String GROUP = "Data Profiling";

	private final Set<DataAnalyzerType> analyzers;
	private final DataSampler sampler;
	private final int profilingRowCount;
	private MIRFeature[] features = new MIRFeature[0];
	private ColumnStatistics[] statistics = new ColumnStatistics[0];
	private int rowCount;
	private Integer postedRowCount;

	/** Profiles at most the options' profiling row count (0: all rows) into the sampler. */
	public MIRDataProfiler(DataQualityOptions options, DataSampler sampler, DataAnalyzerType... analyzers)
	{
		this.analyzers = analyzers == null || analyzers.length == 0 ? EnumSet.allOf(DataAnalyzerType.class) : EnumSet.of(analyzers[0], analyzers);
		this.sampler = sampler;
		this.profilingRowCount = options.getProfilingRowCount();
	}

	/**
	 * Profiles every row given of the classifier's features; without a sampler, the first
	 * samplesCount rows become the data sample.
	 */
	public MIRDataProfiler(MIRClassifier classifier, DataSampler sampler, int samplesCount, DataAnalyzerType... analyzers)
	{
		this(new DataQualityOptions(0, samplesCount), sampler != null || samplesCount <= 0 ? sampler
			: new TabularDataSampler(samplesCount, new java.util.Date(), featureNames(classifier)), analyzers);
		setClassifier(classifier);
	}

	private static String[] featureNames(MIRClassifier classifier)
	{
		List<MIRFeature> list = classifier.getFeatureByPosition();
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = list.get(i).getName();
		return names;
	}

	/** Profiles the classifier's features, in their order. */
	public void setClassifier(MIRClassifier classifier)
	{
		setFeatures(classifier.getFeatureByPosition().toArray(new MIRFeature[0]));
	}

	public void setFeatures(MIRFeature[] features)
	{
		this.features = features;
		this.statistics = new ColumnStatistics[features.length];
		for (int i = 0; i < features.length; i++)
			statistics[i] = new ColumnStatistics();
	}

	/** The row count posted on close instead of the number of rows analyzed. */
	public void setRowCount(int rowCount)
	{
		this.postedRowCount = rowCount;
	}

	/** The element that gets the row count and sample of the feature's data: its classifier. */
	public MIRElement getProfilingContainer(MIRFeature attribute)
	{
		return attribute.getClassifier();
	}

	/** Analyzes one row: its values in the order of the features; rows past the limit are skipped. */
	public void analyze(String[] row) throws DataQualityException
	{
		if (row == null)
			throw new DataQualityException("No row to analyze");
		if (profilingRowCount > 0 && rowCount >= profilingRowCount)
			return;
		if (row.length > features.length)
			throw new DataQualityException("The row has " + row.length + " values for " + features.length + " columns");
		rowCount++;
		for (int i = 0; i < row.length; i++)
			statistics[i].add(row[i]);
		if (sampler != null)
			sampler.add(row);
	}

	/** Posts the statistics to the model. */
	@Override
	public void close() throws DataQualityException
	{
		if (features.length == 0)
			return;
		MIRElement container = getProfilingContainer(features[0]);
		if (container == null)
			throw new DataQualityException("No profiling container for '" + features[0].getName() + "'");
		int rows = postedRowCount != null ? postedRowCount : rowCount;
		set(container, "Profiled Row Count", Integer.toString(rows));
		set(container, "Profiling Date", Instant.now().toString());
		if (sampler != null && sampler.getSample() != null)
			set(container, "Data Sample", sampler.getSample());
		for (int i = 0; i < features.length; i++)
		{
			ColumnStatistics column = statistics[i];
			if (analyzers.contains(DataAnalyzerType.NULLS))
				set(features[i], "Null Count", Integer.toString(column.nulls));
			if (analyzers.contains(DataAnalyzerType.DISTINCT))
				set(features[i], "Distinct Count", Integer.toString(column.distinct.size()));
			if (analyzers.contains(DataAnalyzerType.MIN_MAX) && column.min != null)
			{
				set(features[i], "Minimum Value", column.min);
				set(features[i], "Maximum Value", column.max);
			}
			if (analyzers.contains(DataAnalyzerType.LENGTH) && column.min != null)
			{
				set(features[i], "Minimum Length", Integer.toString(column.minLength));
				set(features[i], "Maximum Length", Integer.toString(column.maxLength));
			}
			if (analyzers.contains(DataAnalyzerType.DATA_TYPE) && column.type != null)
				set(features[i], "Inferred Data Type", column.type);
		}
	}

	private static void set(MIRElement element, String name, String value) throws DataQualityException
	{
		MIRModel model = element instanceof MIRModel ? (MIRModel) element : element.getRootModel();
		if (model == null)
			throw new DataQualityException("'" + element.getName() + "' belongs to no model");
		MIRPropertyType type = MIRUdpLib.fetchPropertyType(model, element.getElementType(), name, (byte) 0, GROUP, "", "SQL_VARCHAR", true);
		MIRUdpLib.setPropertyValue(type, value, element);
	}

	/** The statistics of one column. */
	private static class ColumnStatistics
	{
		int nulls;
		Set<String> distinct = new HashSet<String>();
		String min, max;
		int minLength, maxLength;
		String type;

		void add(String value)
		{
			if (value == null || value.isEmpty())
			{
				nulls++;
				return;
			}
			distinct.add(value);
			String valueType = typeOf(value);
			if (min == null)
			{
				min = max = value;
				minLength = maxLength = value.length();
				type = valueType;
				return;
			}
			type = type.equals(valueType) ? type : type.equals("INTEGER") && valueType.equals("DECIMAL") || type.equals("DECIMAL") && valueType.equals("INTEGER") ? "DECIMAL" : "STRING";
			boolean numbers = isNumber(type);
			if (compare(value, min, numbers) < 0)
				min = value;
			if (compare(value, max, numbers) > 0)
				max = value;
			minLength = Math.min(minLength, value.length());
			maxLength = Math.max(maxLength, value.length());
		}

		private static boolean isNumber(String type)
		{
			return type.equals("INTEGER") || type.equals("DECIMAL");
		}

		private static int compare(String a, String b, boolean numbers)
		{
			return numbers ? new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) : a.compareTo(b);
		}

		private static String typeOf(String value)
		{
			String text = value.trim();
			if (text.matches("[-+]?\\d+"))
				return "INTEGER";
			if (text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?"))
				return "DECIMAL";
			if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"))
				return "BOOLEAN";
			try
			{
				LocalDate.parse(text.length() >= 10 ? text.substring(0, 10) : text);
				return "DATE";
			}
			catch (RuntimeException e)
			{
				return "STRING";
			}
		}
	}
}
