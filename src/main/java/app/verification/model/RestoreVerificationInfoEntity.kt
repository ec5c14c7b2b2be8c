/*
 * Holds whether verification can be restored, along with the user's name and last activity.
 */
package app.verification.model

data class RestoreVerificationInfoEntity(
    val canRestoreVerification: Boolean,
    val userName: String,
    val lastActivity: String,
)
