/*
 * Fetches a MotivationType in one suspend call. The sealed result holds either Success with the
 * type or Error with a NetworkError.
 */
package app.tellanex.data

import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import errors2.NetworkError

interface MotivationRepository {

    suspend fun getMotivation(): MotivationResult

    sealed class MotivationResult {
        data class Success(val motivationType: MotivationType) : MotivationResult()
        data class Error(val error: NetworkError) : MotivationResult()
    }
}
