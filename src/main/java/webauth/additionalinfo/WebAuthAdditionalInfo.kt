package webauth.additionalinfo

/**
 * The additional-info form of the web sign-in as the repository keeps it: the entered name and
 * e-mail, the two consents and the errors the last validation found.
 */
data class WebAuthAdditionalInfo(
    var name: String?,
    var email: String?,
    var pdnCheck: Boolean = false,
    var adsCheck: Boolean = false,
    var hasNameError: Boolean = false,
    var hasEmailError: Boolean = false,
    var hasPdnError: Boolean = false,
)
