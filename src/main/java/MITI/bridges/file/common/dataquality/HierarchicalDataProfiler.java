package MITI.bridges.file.common.dataquality;

import MITI.bridges.dataquality.DataQualityOptions;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.JsonDataSampler;
import MITI.dataquality.MIRDataProfiler;
import MITI.dataquality.TextDataSampler;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class that takes multiple features and their attribute values
 * in a row/column data structure, and consolidates data quality
 * scanning statistics for each feature/column, for pushing back to MIR.
 *
 */
public class HierarchicalDataProfiler implements Closeable {
	
	/**
	 * One profiler per feature, created on the first value seen for that feature.
	 */
	private Map<MIRFeature, MIRDataProfiler> profiledObjects = new HashMap<>();
	// Keep track of repeated objects. IE if index is 5, then the attribute is on the 5th row.
	private Map<MIRDataProfiler, Integer> profiledRecordsCount = new HashMap<>();
	// Keep track of objects that are processed to identify a file in count
	private Set<MIRClassifier> profiledClassifiers = new HashSet<MIRClassifier>();
	private TextDataSampler sampler = null;
	// Profiled Objects Count = Total Number of Files Scanned
	private long profileObjectsCount = 0;
	/**
	 * Empty means no custom sample was set, and close leaves the sampler's sample untouched.
	 */
	private String sample = "";
	
	DataQualityOptions profilingOptions = null;
	
	/**
	 * Constructor that inits default sampler as json
	 * @param profilingOptions
	 */
	public HierarchicalDataProfiler(DataQualityOptions profilingOptions) {
		this.profilingOptions = profilingOptions;
		this.sampler = new JsonDataSampler(profilingOptions.getSamplingRowCount(), new Date());
	}
	
	/**
	 * Constructor
	 * @param profilingOptions
	 * @param sampler
	 */
	public HierarchicalDataProfiler(DataQualityOptions profilingOptions, TextDataSampler sampler) {
		this.profilingOptions = profilingOptions;
		this.sampler = sampler;
	}
	
	/**
	 * Add a collection of feature/column values to row data. <br>
	 * Typically used to add all sibling elements to a JSON object.
	 * @param feat
	 * @param values
	 */
	public void addAttributeValues(MIRFeature feat, ArrayList<String> values) {
		for(String val: values) {
			addAttributeValue(feat, val);
		}
		return;
	}

	/**
	 * Add a single feature/column value. <br>
	 * This method is called for each row, and statistics are consolidated for each column.
	 * It is up to the client to call {@link #close()} to post the data quality to the MIR.
	 * Profiling is stopped once the number of profiled classifiers reaches the profiling row count
	 * @param feat
	 * @param value
	 */
	public void addAttributeValue(MIRFeature feat, String value) {

		// A limit of zero or less means no cap. Once the count reaches the limit, every later
		// value is ignored, including values of classifiers already counted.
		if (profilingOptions.getProfilingRowCount() > 0 && profileObjectsCount == profilingOptions.getProfilingRowCount())
			return;
		
		// Increase file count
		if(profiledClassifiers.add(feat.getClassifier()))
			++profileObjectsCount;
		
		MIRDataProfiler profiler = this.profiledObjects.get(feat);
		if (profiler == null) {
			// gather datatype frequency
			profiler = new MIRDataProfiler(profilingOptions, sampler, (DataAnalyzerType[]) null) {
				@Override
				public MIRElement getProfilingContainer(MIRFeature attribute) {
					return attribute.getRootModel();
				}
			};
			// The first value seen for a feature is stored as its comment.
			feat.setComment(value);
			profiler.setFeatures(new MIRFeature[] { feat });
			this.profiledObjects.put(feat, profiler);
			// The count starts at 1 for the value being analyzed below.
			this.profiledRecordsCount.put(profiler, 1);
		} else {
			Integer count = this.profiledRecordsCount.get(profiler);
			this.profiledRecordsCount.put(profiler, ++count);
		}
		try {
			// A failed value is only logged, but it has already been counted toward the feature's
			// row count.
			profiler.analyze(new String[] { value });
		} catch (DataQualityException e) {
			BLIB.DBG_DEBUG.log("Failed to analyze data. Error:" + e.getMessage());
		}
	}

	
	/* (non-Javadoc)
	 * @see java.lang.AutoCloseable#close()
	 */
	@Override
	public void close() throws IOException {
		// Post profiled data quality
		if (this.sampler != null && this.profilingOptions.isSamplingEnabled()) {
			// A custom sample is pushed only when sampling is enabled and one was set.
			if (!this.sample.isEmpty())
				this.sampler.setSample(this.sample);
		}
		for (Map.Entry<MIRFeature, MIRDataProfiler> entry : this.profiledObjects.entrySet()) {
			try {
				MIRDataProfiler profiler = entry.getValue();
				// Row count equals the number of values added for this feature.
				profiler.setRowCount(this.profiledRecordsCount.get(profiler));
				profiler.close();
			}catch(DataQualityException dqe) {
				// A failure on one feature is logged and the remaining features are still posted.
				BLIB.DBG_DEBUG.log(String.format("Data profiling failed on:%s. Error: %s", entry.getKey().getPath(false),dqe.getMessage()));
			}
		}
	}

	/**
	 * Sets a custom sample which will be presented on the metadata object.
	 * @param sample
	 */
	public void setSample(String sample) {
		this.sample = sample;
	}
	
}
