package MITI.util.ssl;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLUtil
{
	/**
	 * An SSL context for connections to url (the server is not contacted here).
	 *
	 * @param trustStore trust the certificates of the Java trust store (javax.net.ssl.trustStore, else
	 * the JDK's cacerts)
	 * @param trustAll accept any server certificate instead
	 */
	public static SSLContext getSslContext(URL url, boolean trustStore, boolean trustAll) throws GeneralSecurityException
	{
		TrustManager[] trustManagers = null;
		if (trustAll)
		{
			trustManagers = new TrustManager[] { new X509TrustManager()
			{
				public void checkClientTrusted(X509Certificate[] chain, String authType) {}
				public void checkServerTrusted(X509Certificate[] chain, String authType) {}
				public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
			} };
		}
		else if (trustStore)
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore)null);
			trustManagers = factory.getTrustManagers();
		}
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, trustManagers, null);
		return context;
	}
}
