/*
 * Builds the score page's state from the entity held in the repository. The read takes place while
 * the DataLocker is held, and each step of locking and unlocking is logged. When the repository
 * returns null, the state is Empty. Otherwise the entity's rating, its two selection flags and its
 * tags are copied into Success, with each tag mapped to a ScoreTag that keeps its type, title and
 * selection.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import evlaViaData.EvlaViaRepository as FinishTaskCompletedRepository

class EvlaViaScoreReducer(

    private val dataLocker: DataLocker, private val repository: FinishTaskCompletedRepository

) : BaseReducer<EvlaViaScoreReducer.State>() {

    sealed class State {

        data object Empty : State()

        data class Success(
            val rating: Int,
            val notRecommendedSelected: Boolean,
            val wasAnotherExecutorSelected: Boolean,
            val scoreTags: List<ScoreTag>
        ) : State() {

            data class ScoreTag(
                val type: TagType,
                val title: String,
                val isSelected: Boolean
            )
        }
    }

    override suspend fun reduceState(): State {
        // The stored entity is read while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so the lock is
            // released on this path too. The same holds if get throws.
            val result = repository.get() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The mapping runs after unlock, so only the repository read is done under the lock, and
        // map keeps the tags in their stored order.
        return State.Success(
            rating = entity.rating,
            notRecommendedSelected = entity.notRecommendedSelected,
            wasAnotherExecutorSelected = entity.wasAnotherExecutorSelected,
            scoreTags = entity.scoreTags.map { State.Success.ScoreTag(it.type, it.title, it.isSelected) }
        )
    }
}
