package app.data.results

import app.config.VerificationEntity
import errors2.NetworkError

/**
 * Declares only the result type; this interface has no load method.
 */
interface VerificationConfigLoader {

    sealed class VerificationResult {
        data class Error(val networkError: NetworkError) : VerificationResult()
        data class Success(val verificationEntity: VerificationEntity) : VerificationResult()
    }
}
