/*
 * Declares a suspending loader whose sealed VerificationResult is either Error with a NetworkError
 * or Success with a VerificationEntity.
 */
package app.data.results

import app.config.VerificationEntity
import errors2.NetworkError

interface VerificationConfigLoader {

    suspend fun load(): VerificationResult

    sealed class VerificationResult {
        data class Error(val networkError: NetworkError) : VerificationResult()
        data class Success(val verificationEntity: VerificationEntity) : VerificationResult()
    }
}
