/*
 * Reads the data factory import options once, keeping the account and filter values as strings and
 * splitting the miscellaneous option into switches such as -dsrc, -armt, -dump and -embed. On each
 * call, the getters turn the raw strings into sets, lists, folders or an embedding level, checking
 * or creating folders as needed.
 */
package MITI.bridges.azuredatafactory.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRMircrosoftAzureDataFactory.MBI_ADF;
import MITI.util.Exec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImportOptions 
{
	 /**
	  * Static and shared by all instances, so each new ImportOptions replaces the switches that
	  * every instance's getters read.
	  */
	 static private Map<String,String> miscelleniousMap; 
	 
	 private String clientId;
	 private String clientSecret; 
	 private String tenantId; 
	 private String subscriptionId; 
	 private String resourceGroupFilter; 
	 private String importItems; 
	 
	 public ImportOptions(BridgeOptions options) throws MIRException
     {
    	 clientId= options.getValue(MBI_ADF.BP_CLIENT_ID);
    	 clientSecret=options.getValue(MBI_ADF.BP_CLIENT_SECRET); 
    	 tenantId=options.getValue(MBI_ADF.BP_TENANT_ID); 
    	 subscriptionId=options.getValue(MBI_ADF.BP_SUBSCRIPTION_ID); 
    	 resourceGroupFilter=options.getValue(MBI_ADF.BP_RESOURCE_GROUPS_FILTER); 
    	 importItems=options.getValue(MBI_ADF.BP_IMPORT_ITEMS);
    	 miscelleniousMap = Exec.getArguments(options.getValue(MBI_ADF.BP_MISCELLANEOUS));
    	 	
     }

	public String getClientId() 
	{
		return clientId;
	}

	public String getClientSecret() 
	{
		return clientSecret;
	}

	public String getTenantId() 
	{
		return tenantId;
	}

	public String getSubscriptionId() 
	{
		return subscriptionId;
	}

	public Set<String> getResourceGroupFilter()
	{
		// Semicolon separated; blank text gives an empty set and duplicates collapse, so
		// rg1;rg2;rg1 gives two groups.
		if (resourceGroupFilter.trim().isEmpty())
			return new HashSet<String>();
		else
			return new HashSet<String>(Arrays.asList(resourceGroupFilter.split(";")));
	}

	public List<String> getImportItems() 
	{
		// Blank text gives an empty modifiable list, while other text gives a fixed-size list;
		// String.split drops trailing empty entries, so a;b; gives a and b.
		if (importItems.trim().isEmpty())	
			 return new ArrayList<String>();
		else 
			 return Arrays.asList(importItems.split(";"));
	}
	
	public Path getDumpSrcFolder() throws MIRException
	{
		Path dumpFolder;
		// Without -dsrc the result is null, but a folder that is named and does not exist is an
		// error.
		String dumpSrc = miscelleniousMap.get("-dsrc");
		if ( dumpSrc != null ) {
			dumpFolder=Paths.get(dumpSrc);
		    if(Files.exists(dumpFolder)){
		    	return dumpFolder;
		    }else{
		    	throw new MIRException("Folder "+dumpSrc+ " does not exists");
		    }

		}
		return null;
	}
	
	public File getArmTemplatePath() throws MIRException
	{
		File armFolder;
		String armTemplate = miscelleniousMap.get("-armt");
		// The -armt value must name an existing directory, not a file.
		if ( armTemplate != null ) {
			armFolder=new File(armTemplate);
		    if(armFolder.exists() && armFolder.isDirectory()){
		    	return armFolder;
		    }else{
		    	throw new MIRException("Directory "+armTemplate+ " not found.");
		    }

		}
		return null;
	}
	
	public Path getDumpFolder()
	{
		String dumpPath = miscelleniousMap.get("-dump");
		Path dumpFolder=null;
		if ( dumpPath != null ) {
			dumpFolder=Paths.get(dumpPath);
			try {
				// The folder and any missing parents are created; a failure only logs a warning
				// and returns null, as if -dump were absent.
				Files.createDirectories(dumpFolder);
				} catch (IOException e)
			{
				MBI_ADF.WARNING_FAILED_TO_DUMP.log(dumpPath, e.toString());
				dumpFolder=null;
			}
		}
		return dumpFolder;
	}

	public enum EmbedLvl {
		NO, BUILTIN, ALL
	}
	
	public EmbedLvl getEmbedLevel()
	{
		String embedLvl = miscelleniousMap.get("-embed"); 
		// Without -embed the level is BUILTIN; otherwise the text must match a constant name
		// exactly, such as ALL, or valueOf throws IllegalArgumentException.
		if (embedLvl == null ) return EmbedLvl.BUILTIN; 
		else 
			return EmbedLvl.valueOf(embedLvl);
	}

}
