package app.prefs

/**
 * Only token is writable here; the other values are read-only.
 */
interface StringSettings {
    var token: String?
    val userId: String?
    val userName: String?
    val isLoggedIn: Boolean
}
