/*
 * A DefaultHttpClient whose https scheme on port 443 is registered with a socket factory built
 * from the JVM's system-default SSL context and browser-compatible hostname checking.
 */
package com.zenronix.payment.pay.common.util;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.ssl.SSLContexts;

/**
 * 访问 https 接口的 HttpClient：按 JVM 信任的证书（含 javax.net.ssl.trustStore 所指的）校验对方证书及主机名。
 */
@SuppressWarnings("deprecation")
public class SSLClient extends DefaultHttpClient {

	public SSLClient() throws Exception {
		super();
		SSLContext ctx = SSLContexts.createSystemDefault();
		SSLSocketFactory ssf = new SSLSocketFactory(ctx, SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		ClientConnectionManager ccm = this.getConnectionManager();
		SchemeRegistry sr = ccm.getSchemeRegistry();
		// Registering under the name https replaces the entry the connection manager already held
		// for that scheme.
		sr.register(new Scheme("https", 443, ssf));
	}
}
