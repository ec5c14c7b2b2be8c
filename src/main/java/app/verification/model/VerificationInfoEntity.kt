/*
 * Wraps a verification step state, which may be null.
 */
package app.verification.model

data class VerificationInfoEntity(
    val stepState: Int?,
)
