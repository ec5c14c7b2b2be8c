package profile

import errors2.NetworkError

/** Fetches the profile from the server into the cache. */
interface ReloadCurrentProfile {

    suspend fun execute(): ReloadResult

    sealed class ReloadResult {
        data object ReloadSuccess : ReloadResult()
        data class ReloadError(val networkError: NetworkError) : ReloadResult()
    }
}
