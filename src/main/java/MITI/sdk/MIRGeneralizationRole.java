package MITI.sdk;

public class MIRGeneralizationRole extends MIRModelObject
{
}
