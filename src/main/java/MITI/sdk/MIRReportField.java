package MITI.sdk;

public class MIRReportField extends MIRClassifier
{
}
