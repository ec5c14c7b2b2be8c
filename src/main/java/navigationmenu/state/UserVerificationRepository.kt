/*
 * Suspend query reporting a user's verification state as one of a closed set: verified, not
 * verified, cannot be verified, or a details case.
 */
package navigationmenu.state

import errors2.NetworkError

interface UserVerificationRepository {
    suspend fun getVerificationStatus(): VerificationStatus

    /**
     * Sealed, so a when over the status can be exhaustive without an else branch.
     */
    sealed class VerificationStatus {
        data object UserVerified : VerificationStatus()
        data object UserNotVerified : VerificationStatus()
        data object UserCantBeVerified : VerificationStatus()
        class UserVerificationDetails protected constructor() : VerificationStatus() {
            val details: NetworkError
                get() {
                    throw NullPointerException()
                }
        }
    }
}
