/*
 * Rebuilds a peer's chain starting from its leaf. On each pass it asks the trust root index for a
 * root that signed the last certificate; otherwise it searches the remaining presented
 * certificates for a signer, appending whatever it finds. It returns once a self-signed trusted
 * root is appended. Once any trusted certificate has been found, a later dead end also returns the
 * partial result instead of throwing; the number of passes is capped by MAX_SIGNERS.
 */
package app.tls

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

class CertificateChainCleaner(private val trustRootIndex: TrustRootIndex) : CertificateCleaner() {

    private fun isSignedBy(
        toVerify: X509Certificate,
        signingCert: X509Certificate,
        minIntermediates: Int
    ): Boolean {
        // Cheap name check first: the issuer of the certificate must equal the subject of the
        // candidate signer.
        if (toVerify.issuerDN != signingCert.subjectDN) return false

        val basicConstraints = signingCert.basicConstraints
        // getBasicConstraints is -1 for a non-CA and the path length otherwise, so a signer must
        // allow at least as many intermediates below it; for example, with result [leaf]
        // minIntermediates is 0, which rejects a non-CA signer.
        if (basicConstraints < minIntermediates) return false

        return try {
            toVerify.verify(signingCert.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Copies the chain into a queue; removeFirst throws NoSuchElementException if the chain is
        // empty.
        val queue = ArrayDeque<Certificate>(chain)
        val result = mutableListOf<Certificate>()
        result.add(queue.removeFirst())
        var isAloneCertificate = false

        signerLoop@ for (c in 0 until MAX_SIGNERS) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = trustRootIndex.findTrustRoot(toVerify)
            if (trustedCert != null) {
                // Avoids appending the leaf a second time when the leaf itself is the trusted
                // certificate.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }

                // Self-signed check. With result [leaf, intermediate, root] the root needs a path
                // length of at least 3 - 2 = 1.
                if (isSignedBy(trustedCert, trustedCert, result.size - 2)) {
                    return result
                }
                // Records that a trusted certificate was reached, so a later failure to find a
                // signer returns the result instead of throwing.
                isAloneCertificate = true

                continue
            }

            // Look for the next signer among the remaining certificates of the chain
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val signingCert = iterator.next() as X509Certificate
                if (isSignedBy(toVerify, signingCert, result.size - 1)) {
                    // Removing the signer from the queue means each presented certificate is used
                    // at most once.
                    iterator.remove()
                    result.add(signingCert)
                    continue@signerLoop
                }
            }

            if (!isAloneCertificate) {
                throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
            } else {
                return result
            }
        }

        // Reached only after MAX_SIGNERS passes without returning.
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        return other is CertificateChainCleaner && other.trustRootIndex == trustRootIndex
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }


    companion object {
        private const val MAX_SIGNERS: Int = 9
    }
}
