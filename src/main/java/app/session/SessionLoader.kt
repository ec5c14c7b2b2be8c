/*
 * Loads a session for a user id and msid, returning Success or a NetworkError.
 */
package app.session

import errors2.NetworkError

interface SessionLoader {

    suspend fun loadSession(currentUserId: Long, msid: String): SessionResult

    sealed class SessionResult {
        data object Success : SessionResult()
        data class Error(val networkError: NetworkError) : SessionResult()
    }
}
