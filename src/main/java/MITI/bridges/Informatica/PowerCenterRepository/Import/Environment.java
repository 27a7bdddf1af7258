/*
 * Holds the connection settings and runtime options for one bridge operation, so that the other
 * import classes can read them from one place. The constructor registers the new object as the
 * static instance that getInstance returns. Each later construction replaces it, so getInstance
 * returns null until the first one runs and afterwards always returns the most recent. The
 * constructor also turns the folder filter text into a set of names and parses the miscellaneous
 * option string into a key/value map. The miscellaneous getters, getCodePage and getDebugFolder
 * all read from that map.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.util.EscapedStringTokenizer;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Map;

/**
 * Class that holds a reference to some global data used by the bridge like the log object, and the options specified at runtime
 */
public class Environment
{
  // Privates

  private MIRLogger log;
  private String domainName;
  private String securityDomainName;
  private String hostName;
  private String portNumber;
  private String repositoryName;
  private String repositoryUserName;
  private String repositoryUserPassword;
  private Boolean passwordEncrypted;
  private String variablesFile;
  private String infaHomeDir;
  private String objectList;
  /**
   * Folder names taken from the filter text. The set is empty when the text is empty or its first
   * token is "*".
   */
  private HashSet<String> folderFilter;
  private Common.InfaObjectType objectTypes;
  XmiCacheInformatica cache;
  private Map<String, String> miscelleniousMap;
  private String miscelleniousString;
  /**
   * Both flags start true and are read and written through synchronized accessors that share this
   * object's monitor.
   */
  private boolean showEnvironmentParam = true;
  private boolean pmrepToolFirstRun = true;

  /**
   * Shared by every caller of getInstance; it is overwritten by each constructor call, so the last
   * Environment built wins.
   */
  private static Environment environment;




  Environment(MIRLogger log,
      String domainName, String securityDomainName, String hostName, String portNumber, 
      String repositoryName, String repositoryUserName, String repositoryUserPassword, Boolean passwordEncrypted,
      String infaHomeDir, String objectList, String folderFilter, Common.InfaObjectType objectTypes, String variablesFile,
      Boolean useCache, String miscelleniousString
      )
  {
    // The instance is registered before any field is assigned. Code that reaches getInstance
    // during construction would see unset fields.
    environment = this;

    this.log              = log;

    this.domainName           = domainName;
    this.securityDomainName   = securityDomainName;
    this.hostName             = hostName;
    this.portNumber           = portNumber;
    this.repositoryName       = repositoryName;
    this.repositoryUserName     = repositoryUserName;
    this.repositoryUserPassword   = repositoryUserPassword;
    this.passwordEncrypted    = passwordEncrypted;
    this.infaHomeDir        = infaHomeDir;

    this.objectList         = objectList;
    this.folderFilter = new HashSet<>();

    // The folderFilter argument must be non-null here, because isEmpty is called on it directly.
    if (!folderFilter.isEmpty())
    {
      EscapedStringTokenizer st = new EscapedStringTokenizer(folderFilter);
      String token;

      while (true)
      {
        token = st.getNextToken();

        // Tokenizing stops at the first null, empty or "*" token, and anything after it is
        // dropped. For example, the tokens Sales, HR, *, Ops give the set {Sales, HR}. Duplicate
        // names collapse in the set.
        if (token == null || token.length() == 0 || token.equals("*"))
          break;

        this.folderFilter.add(token);
      }
    }

    this.objectTypes      = objectTypes;
    this.variablesFile    = variablesFile;
    this.miscelleniousString= miscelleniousString;
    // Option keys read later include "-cp", "-p", "-f" and "-debugFolder"; Exec.getArguments
    // determines how the string is split into this map.
    this.miscelleniousMap   = Exec.getArguments(this.miscelleniousString);

    // When useCache is false, getCache returns null.
    if (!useCache)
      cache = null;
  }

  public static Environment getInstance()
  {
    return environment;
  }

  MIRLogger getLog()
  {
    return this.log;
  }

  XmiCacheInformatica getCache()
  {
    return (this.cache);
  }

  String getSecurityDomainName() 
  {
    return this.securityDomainName;
  }

  String getDomainName()
  {
    return this.domainName;
  }

  String getHostName()
  {
    return this.hostName;
  }

  String getPortNumber()
  {
    return this.portNumber;
  }

  String getRepositoryName()
  {
    return this.repositoryName;
  }

  String getRepositoryUserName()
  {
    return this.repositoryUserName;
  }

  String getRepositoryUserPassword()
  {
    return this.repositoryUserPassword;
  }

  Boolean isPasswordEncrypted()
  {
    return this.passwordEncrypted;
  }

  String getInfaHomeDir()
  {
    return this.infaHomeDir;
  }

  String getObjectList()
  {
    return(this.objectList);
  }

  HashSet<String> getFolderFilter()
  {
    return(this.folderFilter);
  }

  Common.InfaObjectType getObjectTypesFilter()
  {
    return(this.objectTypes);
  }

  String getVariablesFile()
  {
    return(this.variablesFile);
  }

  /**
   * A key that is present with an empty value counts as true, so a bare "-f" switch enables its
   * flag. "TRUE" and "YES" match in any letter case, and any other value gives false. Only a
   * missing key falls back to defaultValue.
   */
  public boolean getMiscellaneousBoolean(String key, boolean defaultValue) 
  {
    String value = miscelleniousMap.get(key);
    if (value != null) 
    {
      return value.isEmpty()
          || value.equalsIgnoreCase("TRUE") 
          || value.equalsIgnoreCase("YES");
    }
    return defaultValue;
  }

  /**
   * Translates the "-cp" option from the code page names listed below into charset names; for
   * example Latin1 becomes ISO-8859-1 and MS932 becomes windows-31j. The listed IBM names pass
   * through unchanged. An absent or unlisted value gives "", because getMiscellaneous defaults to
   * "" and the default case returns "".
   */
  public String getCodePage()
  {
    String codepage = getMiscellaneous("-cp");
    String code;
    switch (codepage)
    {
    case "US-ASCII"       : code = "US-ASCII"             ; break;
    case "Latin1"         : code = "ISO-8859-1"           ; break;
    case "ISO-8859-2"     : code = "ISO-8859-2"           ; break;
    case "ISO-8859-3"     : code = "ISO-8859-3"           ; break;
    case "ISO-8859-4"     : code = "ISO-8859-4"           ; break;
    case "ISO-8859-5"     : code = "ISO-8859-5"           ; break;
    case "ISO-8859-6"     : code = "ISO-8859-6"           ; break;
    case "ISO-8859-7"     : code = "ISO-8859-7"           ; break;
    case "ISO-8859-8"     : code = "ISO-8859-8"           ; break;
    case "ISO-8859-9"     : code = "ISO-8859-9"           ; break;
    case "ISO-8859-10"      : code = "ISO-8859-10"          ; break;
    case "ISO-8859-15"      : code = "ISO-8859-15"          ; break;
    case "JapanEUC"       : code = "EUC-JP"           ; break;
    case "MS874"        : code = "x-windows-874"        ; break;
    case "MS1250"         : code = "windows-1250"         ; break;
    case "MS1251"         : code = "windows-1251"         ; break;
    case "MS1252"         : code = "windows-1252"         ; break;
    case "MS1253"         : code = "windows-1253"         ; break;
    case "MS1254"         : code = "windows-1254"         ; break;
    case "MS1255"         : code = "windows-1255"         ; break;
    case "MS1256"         : code = "windows-1256"         ; break;
    case "MS1257"         : code = "windows-1257"         ; break;
    case "MS1258"         : code = "windows-1258"         ; break;
    case "MS1361"         : code = "x-Johab"              ; break;
    case "MS932"        : code = "windows-31j"          ; break;
    case "MS936"        : code = "x-mswin-936"          ; break;
    case "MS949"        : code = "x-windows-949"        ; break;
    case "MS950"        : code = "x-windows-950"        ; break;
    case "UTF-8"        : code = "UTF-8"            ; break;
    case "IBM037"       : code = codepage           ; break;
    case "IBM273"       : code = codepage           ; break;
    case "IBM280"       : code = codepage           ; break;
    case "IBM285"       : code = codepage           ; break;
    case "IBM297"       : code = codepage           ; break;
    case "IBM500"       : code = codepage           ; break;
    case "IBM930"       : code = codepage           ; break;
    case "IBM935"       : code = codepage           ; break;
    case "IBM937"       : code = codepage           ; break;
    case "IBM939"       : code = codepage           ; break;
    default         : code = ""               ; break;
    }
    return code;
  }

  public String getMiscellaneous(String key, String defaultValue)
  {
    // Only a missing key yields defaultValue; a key present with an empty value returns "".
    String value = miscelleniousMap.get(key);
    if (value == null)
      value = defaultValue;
    return value;
  }

  /**
   * Defaults to "" so that callers can chain string methods such as replaceAll without checking
   * for null.
   */
  public String getMiscellaneous(String key)
  {
    return getMiscellaneous(key, "");
  }

  public String getMiscelleniousString()
  {
    return this.miscelleniousString;
  }

  public synchronized boolean isShowEnvironmentParam()
  {
    return showEnvironmentParam;
  }

  public synchronized void setShowEnvironmentParam(boolean showEnvironmentParam)
  {
    this.showEnvironmentParam = showEnvironmentParam;
  }

  public synchronized boolean isPmrepToolFirstRun()
  {
    return pmrepToolFirstRun;
  }

  public synchronized void setPmrepToolFirstRun(boolean pmrepToolFirstRun)
  {
    this.pmrepToolFirstRun = pmrepToolFirstRun;
  }

  public String getDebugFolder()
  {
    // Reads through the static instance rather than this object, so it reflects the latest
    // Environment built. One leading and one trailing double quote are removed; for example
    // "\"C:\\dbg\"" becomes C:\dbg, and a missing option gives "".
    return environment.getMiscellaneous("-debugFolder").replaceAll("^\"|\"$","");
  }

}
