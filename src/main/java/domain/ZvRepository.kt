package domain

/**
 * The domain of the app's site (the web pages the app opens): the one stored, or one a deep link
 * brought, with the time it was set.
 */
interface ZvRepository {
    fun getDomain(): String?
    fun setDomain(domain: String?)
    fun setTimestamp(timestamp: Long)

    /**
     * The host the app's own links are told apart by: the stored domain.
     */
    val host: String?

    /**
     * The anti-fraud redirect that links leaving the app go through: whether it is on, the away
     * page's URI, and the host whose links (and its subdomains') are opened directly.
     */
    val isAntiFraudEnabled: Boolean
    val antiFraudPath: String
    val antiFraudHost: String

    fun setAntiFraudRedirect(enabled: Boolean, awayPageUri: String)
}
