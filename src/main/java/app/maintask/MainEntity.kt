/*
 * Models the main task page's state as one of three visibility cases: private, deleted, or open
 * with all the data loaded for the task. Only the open case carries fields, so code must check the
 * case before reading task, profile or pricing data.
 */
package app.maintask

import app.admissions.UserAdmissionsEntity
import app.automodel.AutoInfoEntity
import app.config.CategoryEntity
import app.entity.PackagesPriceForTaskEntity
import app.profile.CurrentProfileEntity
import app.task.entity.SimilarTaskEntity
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.taskCardImpl.types.BusinessStatusType

data class MainEntity(
    val visibilityState: VisibilityState
) {
    /**
     * Sealed, so a when over VisibilityState must cover Private, Deleted and Open to be
     * exhaustive.
     */
    sealed class VisibilityState {
        data object Private : VisibilityState()

        data object Deleted : VisibilityState()

        /**
         * autoInfo and subcategory are nullable and may be absent even for an open task; all other
         * fields are always present here.
         */
        data class Open(
            val taskEntity: TaskEntity,
            val admissionsEntity: UserAdmissionsEntity,
            val similarTasks: List<SimilarTaskEntity>,
            val controlsMap: Map<String, ControlGroupEntity.Control>,
            val currentProfile: CurrentProfileEntity,
            val autoInfo: AutoInfoEntity?,
            val priceList: PackagesPriceForTaskEntity,
            val businessStatus: BusinessStatusType,
            val subcategory: CategoryEntity.Subcategory?,
            val mainButtonType: MainButtonType,
            val recommendedExecutorsCount: Int
        ) : VisibilityState()
    }
}
