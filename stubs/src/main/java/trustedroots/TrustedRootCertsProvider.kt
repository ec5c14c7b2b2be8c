// Stand-in for the Tinkoff security SDK's trusted-roots source (trustedroots.TrustedRootCertsProvider; the SDK is not served).
package trustedroots

/** Raw resources holding the root certificates that the SDK's trust managers accept besides the system's. */
interface TrustedRootCertsProvider {
    /** The own roots, one raw resource a certificate. */
    fun ownRootCertsRes(): List<Int>

    /** The ministry's root certificate, a raw resource. */
    fun ministryCertRes(): Int
}
