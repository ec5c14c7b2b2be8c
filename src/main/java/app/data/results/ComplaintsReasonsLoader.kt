/*
 * Declares a suspending loader for complaint reasons, and a when expression over its sealed result
 * must handle both Error with a NetworkError and Success with the reasons list.
 */
package app.data.results

import app.config.ComplaintsReasonsItemEntity
import errors2.NetworkError

interface ComplaintsReasonsLoader {
    suspend fun load(): ComplaintsReasonsResult

    sealed class ComplaintsReasonsResult {
        data class Error(val networkError: NetworkError) : ComplaintsReasonsResult()
        data class Success(val complaintsReasons: List<ComplaintsReasonsItemEntity>) : ComplaintsReasonsResult()
    }
}
