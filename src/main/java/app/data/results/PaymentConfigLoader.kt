/*
 * Declares a suspending loader for payment configuration, and its sealed result is Error with a
 * NetworkError or Success with a PaymentConfigEntity.
 */
package app.data.results

import app.config.PaymentConfigEntity
import errors2.NetworkError

interface PaymentConfigLoader {
    suspend fun load(): PaymentConfigResult

    sealed class PaymentConfigResult {
        data class Error(val networkError: NetworkError) : PaymentConfigResult()
        data class Success(val paymentConfig: PaymentConfigEntity) : PaymentConfigResult()
    }
}
