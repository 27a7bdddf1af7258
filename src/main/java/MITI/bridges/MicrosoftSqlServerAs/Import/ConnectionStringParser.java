package MITI.bridges.MicrosoftSqlServerAs.Import;

import java.util.HashMap;
import java.util.Map;

public class ConnectionStringParser
{
  private Map<String, String> map = new HashMap<>();
  
  public ConnectionStringParser(String connectionString)
  {
    // Keys are trimmed, lower-cased and split at the first '=', so "Data Source=a=b" maps
    // "data source" to "a=b"; a later duplicate key wins.
    String[] elements = connectionString.split(";");
    
    for (String element : elements)
    {
      int i = element.indexOf('=');
      
      String key   = i != -1 ? element.substring(0, i) : element;
      String value = i != -1 ? element.substring(i + 1) : "";
      
      map.put(key.trim().toLowerCase(), value);
    }
  }
  
  public String get(String key)
  {
    return map.get(key.toLowerCase());
  }

  public static boolean isProvider(String connectionString, String name)
  {
    if (connectionString != null)
    {
      return connectionString.toLowerCase().contains(name.toLowerCase());
    }
    
    return false;
  }
}
