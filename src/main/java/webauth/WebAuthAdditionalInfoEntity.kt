/*
 * Mutable holder for a name, an email, three error flags and two check flags.
 */
package webauth

data class WebAuthAdditionalInfoEntity(
    var name: String?,
    var hasNameError: Boolean,
    var email: String?,
    var hasEmailError: Boolean,
    var hasPdnError: Boolean,
    var pdnCheck: Boolean,
    var adsCheck: Boolean
)
