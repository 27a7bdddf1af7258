package MITI.bridges.Talend.Import.ComponentConverters;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRTransformation;

/**
 * A tRunJob component: a call of the child job (PROCESS:PROCESS_TYPE_PROCESS), whose embedding
 * the job driver makes, with the data sets of the flows in and out of the call.
 */
public class tRunJob extends GenericComponent {
	@Override
	protected MIRTransformation createMirTransformation(INodeType node) {
		return new MIRCallTransformation();
	}

	/**
	 * The context parameters the call sets (CONTEXTPARAMS: PARAM_NAME_COLUMN, PARAM_VALUE_COLUMN
	 * pairs), name to value expression, in order.
	 */
	public static Map<String, String> readContextParameters(INodeType node) {
		Map<String, String> ret = new LinkedHashMap<>();
		if (!node.isParameterExists("CONTEXTPARAMS")) {
			return ret;
		}
		List<INodeParameter> values = node.getParameter("CONTEXTPARAMS").getSubElementsByTagName("elementValue");
		String name = null;
		for (INodeParameter value : values) {
			if ("PARAM_NAME_COLUMN".equals(value.getAttribute("elementRef"))) {
				name = value.getValue();
			} else if ("PARAM_VALUE_COLUMN".equals(value.getAttribute("elementRef")) && name != null) {
				ret.put(name, value.getValue());
				name = null;
			}
		}
		return ret;
	}
}
