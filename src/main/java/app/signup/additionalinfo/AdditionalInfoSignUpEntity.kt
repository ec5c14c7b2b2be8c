/*
 * Mutable, nullable name and email values for additional sign-up info.
 */
package app.signup.additionalinfo

data class AdditionalInfoSignUpEntity(
    var name: String?,
    var email: String?
)
