/*
 * Declares the operations for loading a task and for finishing it, or updating its finish, with an
 * optional text, three scores and an object reference. Every call is suspending and returns a
 * sealed result, either a success or a NetworkError. On success, finishing returns the texts for a
 * success screen and an optional arbitration screen, plus a case value.
 */
package brabeNo

import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.finishTaskImpl.selroLio.types.SelroLioCase
import errors2.NetworkError

interface BrabeNoUseCase {

    /**
     * Result of loadTask: the loaded entity or the network failure.
     */
    sealed class LoadResult {
        data class Error(val networkError: NetworkError) : LoadResult()
        data class Success(val entity: SelroLioEntity) : LoadResult()
    }

    sealed class BrabeNoResult {
        data class Error(val networkError: NetworkError) : BrabeNoResult()
        data class Success(
            val successScreenTitle: String,
            val successScreenDescription: String,
            val arbitrationScreenTitle: String?,
            val arbitrationScreenDescription: String?,
            val arbitrationScreenUrl: String?,
            val case: SelroLioCase
        ) : BrabeNoResult()
    }

    suspend fun loadTask(taskId: Long): LoadResult

    suspend fun finishTask(
        objectType: Int?,
        objectId: Long?,
        text: String?,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        lorbeRexId: Long?
    ): BrabeNoResult

    /**
     * Takes the same nullable inputs as finishTask and returns the same result type.
     */
    suspend fun updateFinishTask(
        objectType: Int?,
        objectId: Long?,
        text: String?,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        lorbeRexId: Long?
    ): BrabeNoResult
}
