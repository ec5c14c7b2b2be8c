package profile

import app.profile.CurrentProfileEntity
import errors2.NetworkError

/**
 * The signed-in user's profile: the cached one when [isCachePreferred] and there is one, else the
 * server's (which then refreshes the cache); a failure when nobody is signed in or the call fails.
 */
interface GetCurrentProfile {

    suspend fun execute(isCachePreferred: Boolean = false): ProfileResult

    sealed class ProfileResult {
        data class CurrentProfileSuccess(val profile: CurrentProfileEntity) : ProfileResult()
        data class CurrentProfileFailure(val error: NetworkError) : ProfileResult()
    }
}
