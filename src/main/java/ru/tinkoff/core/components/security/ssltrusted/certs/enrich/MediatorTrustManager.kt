/*
 * Accepts a certificate chain if any of three X509 trust managers accepts it: the platform default
 * store, a store built from the roots listed by ownRootCertsRes, and a store holding the single
 * ministryCertRes certificate. Each check copies the current order under the instance lock and
 * asks the first manager. On a CertificateException it asks the second, then the third. A fallback
 * manager that accepts the chain is moved to the front of the shared list, so later client and
 * server checks start with it.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs.enrich

import android.annotation.SuppressLint
import android.content.Context
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import trustedroots.TrustedRootCertsProvider

@SuppressLint("CustomX509TrustManager")
class MediatorTrustManager internal constructor(
    private val context: Context,
    private val trustedRootCertsProvider: TrustedRootCertsProvider
) : X509TrustManager {

    /**
     * Each store is built on first use, so its raw resources are read then, not at construction.
     */
    private val systemTrustManager by lazy(::loadSystemTrustManager)
    private val tinkoffTrustManager by lazy(::loadOwnTrustManager)
    private val ministryTrustManager by lazy(::loadMinistryTrustManager)

    /**
     * Shared by every check and reordered by moveToFront. It is read only through copies taken
     * under the lock. The starting order is system, own roots, ministry certificate.
     */
    private val trustManagers: MutableList<X509TrustManager> by lazy {
        mutableListOf(
            systemTrustManager,
            tinkoffTrustManager,
            ministryTrustManager
        )
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        // Copying under the same monitor that moveToFront holds lets the check run without the
        // lock while another thread reorders the list.
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            fallbackClientCheck(chain, authType, copyOfTrustManagers)
        }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            fallbackServerCheck(chain, authType, copyOfTrustManagers)
        }
    }

    /**
     * Union of all three stores' issuers in declaration order, independent of the current list
     * order; calling it forces all three lazy loads.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers +
        tinkoffTrustManager.acceptedIssuers +
        ministryTrustManager.acceptedIssuers

    private fun fallbackClientCheck(
        chain: Array<X509Certificate>,
        authType: String,
        copyOfTrustManagers: List<X509TrustManager>
    ) {
        // Example: with order [system, own, ministry] and a chain only the ministry certificate
        // anchors, indices 0 and 1 throw, index 2 passes, and the list becomes [ministry, system,
        // own].
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            // Nothing catches here, so a rejection by the last manager reaches the caller and the
            // two earlier exceptions are dropped.
            copyOfTrustManagers[2].checkClientTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    private fun fallbackServerCheck(
        chain: Array<X509Certificate>,
        authType: String,
        copyOfTrustManagers: List<X509TrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    /**
     * Each id from ownRootCertsRes is read as one X.509 certificate, and all of them go into one
     * key store under the aliases ca_0, ca_1 and so on.
     */
    private fun loadOwnTrustManager(): X509TrustManager =
        TrustStoreHelper.trustManagerFor(
            TrustStoreHelper.keyStoreFromCertificates(
                trustedRootCertsProvider.ownRootCertsRes().map {
                    val resId = it
                    TrustStoreHelper.readCertificate(context.resources.openRawResource(resId))
                }
            )
        )

    /**
     * A null key store makes the factory fall back to the platform's default trust anchors.
     */
    private fun loadSystemTrustManager(): X509TrustManager = TrustStoreHelper.trustManagerFor(null)

    private fun loadMinistryTrustManager(): X509TrustManager =
        TrustStoreHelper.trustManagerFor(
            TrustStoreHelper.keyStoreFromCertificate(
                TrustStoreHelper.readCertificate(
                    context.resources.openRawResource(trustedRootCertsProvider.ministryCertRes())
                )
            )
        )

    /**
     * Holds the same lock as the snapshots, so no copy sees the list between the remove and the
     * insert.
     */
    @Synchronized
    private fun moveToFront(successfulTrustManager: X509TrustManager) {
        trustManagers.remove(successfulTrustManager)
        trustManagers.add(0, successfulTrustManager)
    }
}
