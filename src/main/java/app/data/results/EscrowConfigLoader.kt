/*
 * Declares a suspending loader for escrow configuration, and its sealed result is Success with an
 * EscrowConfigEntity or Error with a NetworkError.
 */
package app.data.results

import app.config.EscrowConfigEntity
import errors2.NetworkError

interface EscrowConfigLoader {
    suspend fun load(): EscrowConfigResult

    sealed class EscrowConfigResult {
        data class Success(val escrowConfig: EscrowConfigEntity) : EscrowConfigResult()
        data class Error(val networkError: NetworkError) : EscrowConfigResult()
    }
}
