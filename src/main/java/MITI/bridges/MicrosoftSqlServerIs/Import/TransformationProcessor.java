package MITI.bridges.MicrosoftSqlServerIs.Import;

/**
 * The data flow components of the SSIS import, as far as its connections name them: all the
 * cache connections share one store, named gsvCache. The components themselves are not in this
 * project.
 */
public class TransformationProcessor
{
	static final String gsvCache = "GSV_CACHE";
}
