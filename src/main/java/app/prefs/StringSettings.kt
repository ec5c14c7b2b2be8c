package app.prefs

/**
 * Only token and the deep-link domain are writable here; the other values are read-only.
 */
interface StringSettings {
    var token: String?
    val userId: String?
    val userName: String?
    val isLoggedIn: Boolean

    /**
     * The site domain a deep link brought, kept until the next start applies it once.
     */
    fun getDeepLinkDomain(): String?
    fun setDeepLinkDomain(domain: String?)
}
