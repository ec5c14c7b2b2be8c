/*
 * Two flags that record whether the name or the email has an error.
 */
package app.signup.additionalinfo

data class AdditionalInfoSignUpErrorsEntity(
    val hasNameError: Boolean,
    val hasEmailError: Boolean
)
