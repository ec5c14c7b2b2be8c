/*
 * Holds a user's verification state, last on and off dates, unverification reason and eligibility
 * flag.
 */
package app.chat.avatar

import com.zalmefen.types.VerificationState

data class VerificationInfoEntity(
    val lastVerificationOnDate: String?,
    val lastVerificationOffDate: String,
    val verificationState: VerificationState,
    val unverificationReason: String,
    val userCanBeVerified: Boolean
)
