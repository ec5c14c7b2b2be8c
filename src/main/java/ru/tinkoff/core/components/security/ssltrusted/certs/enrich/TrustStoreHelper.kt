/*
 * Builds the JSSE pieces the mediators need: in-memory key stores filled with certificates, a
 * single X509TrustManager from such a store, X.509 certificates read from streams, and a TLS
 * socket factory around a given trust manager.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs.enrich

import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object TrustStoreHelper {

    @JvmStatic
    fun createSocketFactory(trustManager: TrustManager): SSLSocketFactory = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf(trustManager), null)
    }.socketFactory

    fun keyStoreFromCertificate(certificate: Certificate): KeyStore =
        KeyStore.getInstance(KeyStore.getDefaultType())
            .apply {
                // Loading with a null stream creates an empty store; without this step,
                // setCertificateEntry throws because the store is not initialized.
                load(null, null)
                setCertificateEntry("ca", certificate)
            }

    fun keyStoreFromCertificates(certificates: List<Certificate>): KeyStore =
        KeyStore.getInstance(KeyStore.getDefaultType())
            .apply {
                load(null, null)
                // Aliases come from the list index, so certificates never overwrite each other; an
                // empty list leaves the store empty.
                certificates.forEachIndexed { index: Int, certificate: Certificate ->
                    setCertificateEntry("ca_$index", certificate)
                }
            }

    fun trustManagerFor(keyStore: KeyStore?): X509TrustManager = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    ).apply {
        // Anything other than exactly one X509TrustManager makes singleOrNull or takeIf yield
        // null, and error throws IllegalStateException.
        init(keyStore)
    }.trustManagers.singleOrNull()
        ?.takeIf { it is X509TrustManager }
        ?.let { it as X509TrustManager }
        ?: error("Expected a single X509TrustManager")

    /**
     * Wraps the stream in a buffered stream only when it is not one already, giving the factory
     * mark/reset support; use closes the stream even if parsing throws.
     */
    fun readCertificate(input: InputStream): Certificate =
        input
            .let { if (it !is BufferedInputStream) BufferedInputStream(it) else it }
            .use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
}
