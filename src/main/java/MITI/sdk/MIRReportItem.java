package MITI.sdk;

public abstract class MIRReportItem extends MIRModelObject
{
}
