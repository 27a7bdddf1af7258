package MITI.bridges.file.common.dataquality;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.DataQualityException;
import MITI.dataquality.MIRDataProfiler;
import MITI.dataquality.TabularDataSampler;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;

import java.util.Date;

/**
 * Profile a single feature with sampled data row-by-row.  
 *  
 */
public class FlatDataProfiler implements AutoCloseable {
	
	protected MIRDataProfiler profiler;
	
	/**
	 * Constructor
	 * @param options
	 */
	public FlatDataProfiler(DataQualityOptions options) {
		// The sampler is sized by the sampling row count and stamped with the construction time;
		// no analyzer types are passed.
		profiler = new MIRDataProfiler(options, new TabularDataSampler(options.getSamplingRowCount(), new Date(), null), (DataAnalyzerType[]) null) {
			// Profiling results are attached to the feature's root model rather than to its own
			// container.
			@Override
			public MIRElement getProfilingContainer(MIRFeature attribute) {
				return attribute.getRootModel();
			}
		};
	}
	
	/* (non-Javadoc)
	 * @see java.lang.AutoCloseable#close()
	 */
	@Override
	public void close() throws MIRException {
		// Data quality failures surface as MIRException, the only checked type callers of this
		// wrapper handle.
		try {
			this.profiler.close();
		}catch(DataQualityException dqe) {
			throw new MIRException(dqe);
		}
	}
	
	/**
	 * Set the classifier used in the feature being profiled
	 * @param classifier
	 */
	public void setClassifier(MIRClassifier classifier) {
		this.profiler.setClassifier(classifier);
	}
	
	/**
	 * Analyze a row of data
	 * @throws MIRException
	 */
	public void analyze(String[] rowData) throws MIRException {
		// A failure on one row is rethrown, so it ends the caller's scan instead of skipping the
		// row.
		try {
			this.profiler.analyze(rowData);
		}catch(DataQualityException dqe) {
			throw new MIRException(dqe);
		}
	}


}
