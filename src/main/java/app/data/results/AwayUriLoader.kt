/*
 * Declares a suspending loader whose sealed result is either a NetworkError or the loaded away URI
 * string.
 */
package app.data.results

import errors2.NetworkError

interface AwayUriLoader {
    suspend fun load(): AwayUriResult

    sealed class AwayUriResult {
        data class Error(val networkError: NetworkError) : AwayUriResult()
        data class Success(val awayUri: String) : AwayUriResult()
    }
}
