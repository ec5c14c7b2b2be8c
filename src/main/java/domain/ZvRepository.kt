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
}
