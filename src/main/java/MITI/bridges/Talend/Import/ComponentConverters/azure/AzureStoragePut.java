/*
 * Describes a blob upload as pairs of connections, each a local source path and an Azure target
 * path, built from the node's file list when useFileList is set. The pairs become move-file
 * connections labelled with the tFileInputDelimited reader and tAzureStoragePut writer names.
 */
package MITI.bridges.Talend.Import.ComponentConverters.azure;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericMoveFile;
import MITI.sdk.MIRDiModel;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AzureStoragePut extends GenericMoveFile {
					
		/**
		 * With no file list, or when either list parameter is missing, this makes one pair with no
		 * file names. Otherwise masks and new names pair by index up to the shorter list, so three
		 * masks and two names give two pairs, and null values become empty strings.
		 */
		@Override
		public Collection<Map.Entry<FileConnection.GenericMoveFileConnection, FileConnection.GenericMoveFileConnection>> getConnections(INodeType node) {
					
		Set<Map.Entry<FileConnection, FileConnection>> connections = new HashSet<>();

			INodeParameter useFileList = node.getParameter("PROPERTIES/useFileList/storedValue/value");
			if(!useFileList.asBool()) {
				connections.add(createReaderWriter("" ,"", node, model));
				
				} else {
					INodeParameter files = node.getParameter("PROPERTIES/files/fileMask/storedValue/@items");
					INodeParameter newNames = node.getParameter("PROPERTIES/files/newName/storedValue/@items");

					if(files == null || newNames == null) {
						connections.add(createReaderWriter("" ,"", node, model));
					} else {
						List<INodeParameter> filesList=files.getValues();
						List<INodeParameter> namesList=newNames.getValues();
					
						for(int i=0; i< filesList.size() && i<namesList.size(); i++) {
							String srcFile = filesList.get(i).getValue();
							String targetFile = namesList.get(i).getValue();
							connections.add(createReaderWriter(srcFile == null ? "" : srcFile, targetFile == null ? "" : targetFile, node, model));
						}
					}
				} 
				return fileConnection2MFileConnection(connections,"tFileInputDelimited" ,  "tAzureStoragePut");
		}
		
		/**
		 * Returns the local connection first and Azure second, the reverse of the download
		 * converter, so the entry's key is the side that is read.
		 */
		private Map.Entry<FileConnection, FileConnection>  createReaderWriter(String srcFile, String targetFile, INodeType node, MIRDiModel model) {
			
			FileConnection fsConnection = new FileConnection(this, "PROPERTIES/localFolder/storedValue") {
				@Override
				public String getPathInfo() {
					// The local path is localFolder, plus "/" and srcFile when one is given.
					String conn = super.getPathInfo();
					if (!srcFile.isEmpty()) {
						conn+=" + \"/\"";
						conn+=" + " + srcFile;
					}
					return conn;
				}
				
			};
			
			FileConnection azureConnection = new AzureStorageConnection(this) {
					@Override
					public String getPathInfo() {
						// The remote path is base + container + remoteFolder, then the new name if
						// set, else the source mask, skipping empty values and quoted empty
						// literals.
						String conn = super.getPathInfo();
						conn = conn + " + \"/\" + " + node.getParameter("PROPERTIES/container/storedValue").getValue();
						conn = conn + " + \"/\" + " + node.getParameter("PROPERTIES/remoteFolder/storedValue").getValue();
						if (!targetFile.isEmpty() && !targetFile.equals("\"\"")) {
							conn+=" + \"/\"";
							conn+=" + " + targetFile;
						} else if (!srcFile.isEmpty() && !srcFile.equals("\"\"")) {
							conn+=" + \"/\"";
							conn+=" + " + srcFile;
						}
						return conn;
					}
			};
			
			return new  AbstractMap.SimpleEntry<>(fsConnection, azureConnection);
		}
		
}
