/*
 * Models a cube transformation as a new step classifier fed by the source cube, then replays each
 * listed step onto it. The source is either a data source left on the source atom by a preceding
 * handler or the step attached to that atom. The new classifier is registered with the source as
 * its source classifier before any step runs. The dimension and measure helpers then map named
 * source columns onto named columns of the new classifier.
 */
package MITI.powerquery.functions;

import MITI.MIRException;
import MITI.bridges.MicrosoftSqlServerAs.Import.Util;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.Pair;
import MITI.code.analyzer.Sequence;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.powerquery.parser.PowerQueryHandlerBase;
import MITI.powerquery.parser.PowerQueryParseContext;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements Table transformation step on MS SSAS from PowerQuery
 *
 */
public class Cube_Transform extends PowerQueryHandlerBase {

	/**
	 * Constructs the function handler
	 * @param ctx parsing context
	 */
	public Cube_Transform(PowerQueryParseContext ctx) {
		super(ctx);
	}

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> args, ExecutionAtom result, MIRModel mirModel) throws MIRException {
		List<MIRObject> r = new LinkedList<MIRObject>();

		ExecutionAtom xsource = null;
		ExecutionAtom xsteps = null;

		// Argument one is the source expression and argument two the list of steps; arguments that
		// are not Pairs are ignored.
		if (args.size() >= 1) {
			if (args.get(0) instanceof Pair) {
				xsource = ((Pair)args.get(0)).getRight();
			}
		}
		if (args.size() >= 2) {
			if (args.get(1) instanceof Pair) {
				xsteps = ((Pair)args.get(1)).getRight();
			}
		}

		if (xsource != null) {
			MIRDataSet sourcecube = null;

			// check if a Cube_Database or other function preceded this cube transformation step.
			// the source for this step is the schema or cube that the preceding handler created
			PowerQueryDataSource asdb = MUtil.getPowerQueryDataSource(xsource);
			if (asdb != null) {
				sourcecube = asdb.resolveDataSet();
				asdb.getCubeSchema();
			}
			else {
				sourcecube = MUtil.getStepAttachment(xsource);		// initial MDX query
			}

			// MDX query as a measure classifier
			MIRDataSet mdx = Util.createStepClassifier(this, stepsNamespace);
			r.add(mdx);

			// source cube as a source classifier
			MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(mdx, true), sourcecube);

			// process steps
			if (xsteps instanceof Sequence) {
				Sequence steps = (Sequence)xsteps;

				// Each step is itself a sequence whose first element names the function and whose
				// later elements are its arguments; missing arguments are passed as null, and
				// elements that are not sequences are skipped.
				for (ExecutionAtom astep : steps.getValues()) {
					if (astep instanceof Sequence) {
						Sequence step = (Sequence)astep;

						List<ExecutionAtom> content = step.getValues();

						// Names are matched exactly, so a step with an unrecognised function is
						// only logged at debug level and the remaining steps still run.
						String fname = MUtil.getQualifiedName(content.size() >= 1 ? content.get(0) : null);
						if (fname != null) {
							if (fname.equals("Cube.ApplyParameter")) {
								CubeApplyParameter(sourcecube, mdx, content.size() >= 2 ? content.get(1) : null, content.size() >= 3 ? content.get(2) : null);
							}
							else if (fname.equals("Cube.AddAndExpandDimensionColumn")) {
								CubeAddAndExpandDimensionColumn(sourcecube, mdx, content.size() >= 2 ? content.get(1) : null, content.size() >= 3 ? content.get(2) : null, content.size() >= 4 ? content.get(3) : null);
							}
							else if (fname.equals("Cube.AddMeasureColumn")) {
								CubeAddMeasureColumn(sourcecube, mdx, content.size() >= 2 ? content.get(1) : null, content.size() >= 3 ? content.get(2) : null);
							}
							else {
								BLIB.DBG_DEBUG.log("Function '" + fname + "' not supported yet");
							}
						}
					}
				}
			}
		}
		return r;
	}

	private void CubeApplyParameter(MIRDataSet source, MIRDataSet mdx, ExecutionAtom paramsource, ExecutionAtom paramname) {
	}

	private void CubeAddAndExpandDimensionColumn(MIRDataSet source, MIRDataSet mdx, ExecutionAtom dimensionsource, ExecutionAtom dimensionlevels, ExecutionAtom renamesto) {
		List<ExecutionAtom> levels = null;

		if (dimensionlevels instanceof Sequence) {
			levels = ((Sequence)dimensionlevels).getValues();
		}

		List<ExecutionAtom> renames = null;

		if (renamesto instanceof Sequence) {
			renames = ((Sequence)renamesto).getValues();
		}
		// When the levels argument is not a sequence, nothing is mapped.
		if (levels != null) {
			for (int i = 0; i < levels.size(); i++) {
				String level = levels.get(i).getValue();

				String name = level;

				// Renames apply only when both lists have the same length: levels [A, B] with
				// renames [X, Y] map A to X and B to Y, but with renames [X] both columns keep the
				// names A and B.
				if (renames != null && renames.size() == levels.size()) {
					name = renames.get(i).getValue();
				}

				// create renamed columns as mapped columns

				MIRFeature originalColumn = Util.getPreviousStepColumn(source, level, true);

				MIRFeature columnToMap = Util.getStepColumn(mdx, name, true);

				/* Column to column mappings */
				Util.connectColumns(originalColumn, columnToMap);
			}
		}
	}

	/**
	 * The measure name names the column on the step classifier, while the mappedto value names the
	 * column looked up on the source, so data flows from source column mappedto into step column
	 * measurename.
	 */
	private void CubeAddMeasureColumn(MIRDataSet source, MIRDataSet mdx, ExecutionAtom measurename, ExecutionAtom mappedto) {
		// Both arguments are required; a step missing either one adds no column.
		if (measurename == null || mappedto == null) {
			return;
		}
		// get or create MDX measure column and mapping from source measure to the MDX measure
		MIRFeature mdxcol = Util.getStepColumn(mdx, measurename.getValue(), true);
		Util.connectColumns(Util.getPreviousStepColumn(source, mappedto.getValue(), true), mdxcol);
	}
}
