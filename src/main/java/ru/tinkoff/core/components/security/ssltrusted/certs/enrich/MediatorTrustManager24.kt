/*
 * Does the same three-way trust fallback as the plain mediator, but as an
 * X509ExtendedTrustManager. Socket and SSLEngine calls are passed on to delegates of the same
 * extended type. Six check entry points (client and server, each with a socket, an engine or
 * neither) share one trustManagers list. Each copies the list's order under the instance lock,
 * tries index 0, and on a CertificateException tries indices 1 and 2 in turn. A manager that
 * succeeds in a fallback moves to the front for every later entry point, so a success in an engine
 * server check also reorders the list for socket client checks. If the third manager rejects the
 * chain, its exception reaches the caller.
 */
package ru.tinkoff.core.components.security.ssltrusted.certs.enrich

import android.annotation.SuppressLint
import android.content.Context
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import trustedroots.TrustedRootCertsProvider

@SuppressLint("CustomX509TrustManager")
internal class MediatorTrustManager24(
    private val context: Context,
    private val trustedRootCertsProvider: TrustedRootCertsProvider
) : X509ExtendedTrustManager() {

    /**
     * Built lazily with the default synchronized lazy mode, so the first check that touches
     * trustManagers loads all three stores.
     */
    private val systemTrustManager by lazy(::loadSystemTrustManager)
    private val tinkoffTrustManager by lazy(::loadOwnTrustManager)
    private val ministryTrustManager by lazy(::loadMinistryTrustManager)

    /**
     * One ordering shared by all six check methods; it is mutated only in moveToFront and read
     * through locked copies.
     */
    private val trustManagers: MutableList<X509ExtendedTrustManager> by lazy {
        mutableListOf(
            systemTrustManager,
            tinkoffTrustManager,
            ministryTrustManager
        )
    }

    /**
     * Passes the socket through unchanged, so each delegate can apply its own per-connection
     * checks for that socket.
     */
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket
    ) {
        // Snapshot taken under the monitor that moveToFront locks; the delegate calls then run
        // outside the lock and cannot see a half-moved list.
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType, socket)
        } catch (e: CertificateException) {
            fallbackClientWithSocket(chain, authType, socket, copyOfTrustManagers)
        }
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType, socket)
        } catch (e: CertificateException) {
            fallbackServerWithSocket(chain, authType, socket, copyOfTrustManagers)
        }
    }

    /**
     * Concatenates all three stores in fixed declaration order; it does not follow the adaptive
     * order and forces every lazy load.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers +
        tinkoffTrustManager.acceptedIssuers +
        ministryTrustManager.acceptedIssuers

    /**
     * Engine variant of the client check; the SSLEngine goes unchanged to each delegate, with the
     * same fallback order as the socket variant.
     */
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType, engine)
        } catch (e: CertificateException) {
            fallbackClientWithEngine(chain, authType, engine, copyOfTrustManagers)
        }
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine
    ) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType, engine)
        } catch (e: CertificateException) {
            fallbackServerWithEngine(chain, authType, engine, copyOfTrustManagers)
        }
    }

    /**
     * Plain two-argument form, with no connection context given to the delegates.
     */
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            fallbackClient(chain, authType, copyOfTrustManagers)
        }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        val copyOfTrustManagers = synchronized(this) { trustManagers.toList() }
        try {
            copyOfTrustManagers[0].checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            fallbackServer(chain, authType, copyOfTrustManagers)
        }
    }

    /**
     * Runs only after index 0 has rejected the chain. Example: with order [own, system, ministry],
     * if system accepts, the list becomes [system, own, ministry].
     */
    private fun fallbackClientWithSocket(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType, socket)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            // Nothing catches here, so if index 2 also rejects, this exception goes to the caller
            // and no reordering happens.
            copyOfTrustManagers[2].checkClientTrusted(chain, authType, socket)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    private fun fallbackServerWithSocket(
        chain: Array<X509Certificate>,
        authType: String,
        socket: Socket,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType, socket)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType, socket)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    private fun fallbackClientWithEngine(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType, engine)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkClientTrusted(chain, authType, engine)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    /**
     * Server engine fallback; the same shape as the other five, differing only in which delegate
     * overload is called.
     */
    private fun fallbackServerWithEngine(
        chain: Array<X509Certificate>,
        authType: String,
        engine: SSLEngine,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkServerTrusted(chain, authType, engine)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkServerTrusted(chain, authType, engine)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    private fun fallbackClient(
        chain: Array<X509Certificate>,
        authType: String,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
    ) {
        try {
            copyOfTrustManagers[1].checkClientTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[1])
        } catch (e: CertificateException) {
            copyOfTrustManagers[2].checkClientTrusted(chain, authType)
            moveToFront(copyOfTrustManagers[2])
        }
    }

    /**
     * A success here reorders the list for the socket and engine checks too, because all of them
     * share one list.
     */
    private fun fallbackServer(
        chain: Array<X509Certificate>,
        authType: String,
        copyOfTrustManagers: List<X509ExtendedTrustManager>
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
     * The cast throws ClassCastException if the factory's single manager is not an
     * X509ExtendedTrustManager. It runs inside the lazy initializer on first use.
     */
    private fun loadOwnTrustManager(): X509ExtendedTrustManager =
        TrustStoreHelper.trustManagerFor(
            keyStore = TrustStoreHelper.keyStoreFromCertificates(trustedRootCertsProvider.ownRootCertsRes().map {
                val resId = it
                TrustStoreHelper.readCertificate(context.resources.openRawResource(resId))
            })
        ) as X509ExtendedTrustManager

    /**
     * A null key store makes the factory use the platform's default trust anchors.
     */
    private fun loadSystemTrustManager(): X509ExtendedTrustManager =
        TrustStoreHelper.trustManagerFor(null) as X509ExtendedTrustManager

    /**
     * Loads one certificate from ministryCertRes into a store under the alias "ca".
     */
    private fun loadMinistryTrustManager(): X509ExtendedTrustManager =
        TrustStoreHelper.trustManagerFor(
            keyStore = TrustStoreHelper.keyStoreFromCertificate(
                certificate = TrustStoreHelper.readCertificate(
                    context.resources.openRawResource(trustedRootCertsProvider.ministryCertRes())
                )
            )
        ) as X509ExtendedTrustManager

    /**
     * Remove first, then insert at index 0, under the lock, so the list keeps its three entries
     * and only their order changes.
     */
    @Synchronized
    private fun moveToFront(successfulTrustManager: X509ExtendedTrustManager) {
        trustManagers.remove(successfulTrustManager)
        trustManagers.add(0, successfulTrustManager)
    }
}
