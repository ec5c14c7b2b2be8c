/*
 * Turns Firebase Messaging's callback-based token request into a suspend call. fetchToken suspends
 * until the task completes, then resumes with a TokenResult, so callers branch on the sealed type
 * instead of catching exceptions.
 */
package firebase.token

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

class FcmTokenFetcher {
    suspend fun fetchToken(): TokenResult = suspendCancellableCoroutine { continuation ->
        val firebaseMessaging = FirebaseMessaging.getInstance()

        firebaseMessaging.token.addOnCompleteListener { task: Task<String> ->
            if (task.isSuccessful) {
                continuation.resumeWith(Result.success(TokenResult.TokenSuccess(task.result)))
            } else {
                // A failed task still resumes normally, with TokenError, and the task's exception
                // is not passed along.
                continuation.resumeWith(Result.success(TokenResult.TokenError))
            }
        }
    }

    sealed class TokenResult {
        data class TokenSuccess(val token: String) : TokenResult() {
            override fun toString(): String {
                return "Success(token=$token)"
            }
        }

        data object TokenError : TokenResult() {
            override fun toString(): String {
                return "Error"
            }
        }
    }
}
