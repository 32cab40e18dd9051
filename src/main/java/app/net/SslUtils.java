/*
 * Builds an SSLSocketFactory from a context that uses the platform's default trust managers and
 * presents no client key. Any setup failure is rethrown as an unchecked RuntimeException. It also
 * exposes the platform's default hostname verifier, so both pieces can be passed together to an
 * HTTP client.
 */
package app.net;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /*** 获取这个SSLSocketFactory*/
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // The null key manager argument means no client certificate is offered during the
            // handshake.
            sslContext.init(null, trustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*** 返回系统默认的证书信任管理器*/
    public static TrustManager[] trustManagers() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default set of trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*** 获取这个HostnameVerifier*/
    public static HostnameVerifier hostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
