/*
 * Indexes CA certificates by subject name so that a certificate's issuer name can be looked up. It
 * then returns the first candidate whose public key verifies the certificate's signature. Equality
 * and hashing follow the index map.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * Keys are CA subject names; findTrustRoot looks up a certificate's issuer name here.
     */
    private val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val certMap = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            // CAs that share one subject name land in the same set, and equal certificates
            // collapse into one entry.
            certMap.getOrPut(subject) { mutableSetOf() }.add(caCert)
        }
        certificatesByIssuer = certMap
    }

    override fun findTrustRoot(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val rootCandidates = certificatesByIssuer[issuer]
        // Returns null both when no CA has that subject name and when the index is empty.
        if (rootCandidates.isNullOrEmpty()) return null

        var result: X509Certificate? = null
        for (rootCertificate in rootCandidates) {
            try {
                // verify throws on a mismatched key or bad signature; the exception is swallowed
                // so the next candidate is tried, leaving null if none verifies.
                cert.verify(rootCertificate.publicKey)
                result = rootCertificate
                break
            } catch (_: Exception) { }
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        return other === this
                || other is BasicTrustRootIndex && other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int {
        return certificatesByIssuer.hashCode()
    }

}
