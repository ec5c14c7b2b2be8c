/*
 * Abstract contract that turns a presented certificate chain into a cleaned list for a hostname.
 * Its factory lets OkHttp's current Platform choose the implementation for a given trust manager.
 */
package app.tls

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform

abstract class CertificateCleaner {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun buildCleaner(trustManager: X509TrustManager): CertificateCleaner {
            return Platform.get().buildCertificateChainCleaner(trustManager)
        }
    }
}
