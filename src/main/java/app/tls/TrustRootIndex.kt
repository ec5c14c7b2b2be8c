/*
 * Contract for finding the trusted certificate that signed a given certificate, or null.
 */
package app.tls

import java.security.cert.X509Certificate

interface TrustRootIndex {
    fun findTrustRoot(cert: X509Certificate): X509Certificate?
}
