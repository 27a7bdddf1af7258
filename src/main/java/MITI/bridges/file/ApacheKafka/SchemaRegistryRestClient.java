/*
 * REST client for a schema registry that returns raw JSON text or string arrays parsed from it.
 * Each query joins a path to the base URL through newConnect, which adds an Accept header and, for
 * HTTPS, a socket factory from an SSL context created once and then reused. exec logs the request
 * and response in detail, then reads the body using the charset from the response. Every public
 * query opens its own connection and disconnects in a finally block, so a failed request does not
 * leave it open.
 */
package MITI.bridges.file.ApacheKafka;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.ssl.SSLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class SchemaRegistryRestClient
{
    private String baseUrl;
    /**
     * Built on the first HTTPS request from that URL and reused for every later one.
     */
    private SSLContext sslContext;

    public SchemaRegistryRestClient(String base)
    {
        this.baseUrl = base;
    }

    /**
     * Replaces each of \ / : * ? < > " | with an underscore, so "a/b:c?" becomes "a_b_c_"; all
     * other characters are kept.
     */
    public static String cleanWinPath(String path)
    {
        String clean;
        clean = path.replaceAll("\\\\","_");
        clean = clean.replaceAll("/","_");
        clean = clean.replaceAll("\\:","_");
        clean = clean.replaceAll("\\*","_");
        clean = clean.replaceAll("\\?","_");
        clean = clean.replaceAll("<","_");
        clean = clean.replaceAll(">","_");
        clean = clean.replaceAll("\"","_");
        clean = clean.replaceAll("\\|","_");
        return clean;
    }

    /**
     * Reads the stream to its end and decodes it whole, so that no character is split. A null
     * stream gives "".
     */
    private String readInStream(InputStream stream, String charset) throws UnsupportedEncodingException, IOException
    {
        String data = "";
        if (null != stream)
        {
            data = new String(stream.readAllBytes(), charset);
        }
        return data;
    }

    /**
     * The caller must call exec on the connection and disconnect it; this method only configures
     * it.
     */
    protected HttpURLConnection newConnect(String address) throws IOException, GeneralSecurityException {
        URL url = new URL(baseUrl +address);
        HttpURLConnection http = (HttpURLConnection)url.openConnection();
        if(http instanceof HttpsURLConnection)
        {
            if (null == sslContext)
            {
                sslContext = SSLUtil.getSslContext(http.getURL(), true, false);
            }

            // Use the ssl socket factory connecting to the server in the HttpsURLConnection.
            ((HttpsURLConnection) http).setSSLSocketFactory(sslContext.getSocketFactory());
        }
        // Lists the registry's own JSON media types before plain JSON.
        http.setRequestProperty("Accept", "application/vnd.schemaregistry.v1+json, application/vnd.schemaregistry+json, application/json");
        return http;
    }
    // return server data
    public String exec(HttpURLConnection http) throws IOException {
        String data = "";
        BLIB.DBG_DEBUG.log("Request: "+ http.getRequestMethod() + " " +http.getURL().toString());
        BLIB.DBG_DEBUG.log("Properties:");
        Map<String, List<String>> req = http.getRequestProperties();
        for (String k : req.keySet())
        {
            BLIB.DBG_DEBUG.log("\t"+k+":");
            for (String v : req.get(k))
            {
                BLIB.DBG_DEBUG.log("\t\t"+v);
            }
        }
        // Request properties are logged first, because they can no longer be read once the
        // connection is open.
        http.connect();
        // get response code
        int res = http.getResponseCode();
        BLIB.DBG_DEBUG.log("Response: "+ res +" "+ http.getResponseMessage());
        // The charset of the Content-Type header; UTF-8 when it names none.
        String type = http.getContentType();
        // For "application/json; charset=\"utf-8\"", the text after "charset=" is cut at the next
        // ";" and its quotes are removed, which leaves utf-8.
        String enc = type == null || !type.toLowerCase().contains("charset=") ? "UTF-8"
                : type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim().replace("\"", "");
        BLIB.DBG_DEBUG.log("Header:");
        for (int i = 0; i < http.getHeaderFields().size(); i++)
        {
            String key = http.getHeaderFieldKey(i);
            String val = http.getHeaderField(key);
            BLIB.DBG_DEBUG.log("\t"+key +":\t"+val);
        }
        BLIB.DBG_DEBUG.log("Error stream:");
        // The error stream is read and logged before the input stream; for an error status,
        // getInputStream then throws an IOException, so the caller gets an exception rather than a
        // body.
        try (InputStream err = http.getErrorStream())
        {
            if (null != err)
            {

                String out  = readInStream(err, enc);
                BLIB.DBG_DEBUG.log(out);
            }
            else
                BLIB.DBG_DEBUG.log("\tNo errors stream.");
        }
        BLIB.DBG_DEBUG.log("Response steram:");
        try (InputStream ins = http.getInputStream())
        {
            if (null != ins)
            {
                data = readInStream(ins, enc);
                BLIB.DBG_DEBUG.log(data);
            }
            else
                BLIB.DBG_DEBUG.log("\tNo input stream.");
        }
        return data;
    }

    /**
     * Fetches a schema by its id from /schemas/ids/{id}/ and returns the registry's JSON unparsed.
     */
    public String getSchema(String schemaIdentifier) throws IOException, GeneralSecurityException, ParseException {
        HttpURLConnection http = newConnect("/schemas/ids/"+schemaIdentifier+"/");
        try
        {
            http.setDoInput(true);
            return exec(http);
        }
        finally
        {
            http.disconnect();
        }
    }

    /**
     * Returns null if the reply is not a JSON array; elements that are not strings stay null in
     * the result.
     */
    public String[] getSubjects() throws IOException, GeneralSecurityException, ParseException {
        String[] subjects=null;
        HttpURLConnection http = newConnect("/subjects");
        try
        {
            http.setDoInput(true);
            String out = exec(http);
            Object obj = new JSONParser().parse(out);
            if (obj instanceof JSONArray)
            {
                JSONArray arr = (JSONArray) obj;
                subjects = new String[arr.size()];
                for (int i=0;i<arr.size();i++)
                {
                    if (arr.get(i) instanceof String)
                        subjects[i]=(String)arr.get(i);
                }
            }
            return subjects;
        }
        finally
        {
            http.disconnect();
        }
    }

    /**
     * Versions arrive as JSON numbers and are turned into strings, so [1,2,3] gives {"1","2","3"};
     * other elements stay null, and a reply that is not an array gives null.
     */
    public String[] getVersions(String subject) throws IOException, GeneralSecurityException, ParseException {
        String[] versions=null;
        // The subject is inserted into the path as is, without URL encoding.
        HttpURLConnection http = newConnect("/subjects/"+subject+"/versions");
        try
        {
            http.setDoInput(true);
            String out = exec(http);
            Object obj = new JSONParser().parse(out);
            if (obj instanceof JSONArray)
            {
                JSONArray arr = (JSONArray) obj;
                versions = new String[arr.size()];
                for (int i=0;i<arr.size();i++)
                {
                    if (arr.get(i) instanceof Number)
                        versions[i]=((Number) arr.get(i)).toString();
                }
            }
            return versions;
        }
        finally
        {
            http.disconnect();
        }
    }

    /**
     * Returns the JSON for one version of a subject, which may include its id and schema.
     */
    public String getVersion(String subject, String version) throws IOException, GeneralSecurityException, ParseException {
        HttpURLConnection http = newConnect("/subjects/"+subject+"/versions/"+version);
        try
        {
            http.setDoInput(true);
            return exec(http);
        }
        finally
        {
            http.disconnect();
        }
    }

    /**
     * Same path as getVersion with "/schema" added, returning only the schema text of that subject
     * version.
     */
    public String getSchema(String subject,String version) throws IOException, GeneralSecurityException, ParseException {
        HttpURLConnection http = newConnect("/subjects/"+subject+"/versions/"+version+"/schema");
        try
        {
            http.setDoInput(true);
            return exec(http);
        }
        finally
        {
            http.disconnect();
        }
    }
}
