/*
 * Contract for loading a task card's state in one suspend call. Success carries the task, optional
 * auto info and subcategory, controls keyed by string, a verification flag and similar tasks,
 * while Empty carries no data.
 */
package app.taskcard.state

import app.automodel.AutoInfoEntity
import app.config.CategoryEntity
import app.task.entity.SimilarTaskEntity
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity

interface CardStateSource {

    suspend fun load(): LoadState

    sealed class LoadState {
        data class Success(
            val cardEntity: TaskEntity,
            val autoInfo: AutoInfoEntity?,
            val controls: Map<String, ControlGroupEntity.Control>,
            val isUserVerified: Boolean,
            val subcategory: CategoryEntity.Subcategory?,
            val similarTasks: List<SimilarTaskEntity>
        ) : LoadState()

        data object Empty : LoadState()
    }
}
