/*
 * Builds the state for the task card's main page from data the repository holds and from feature
 * flags. reduceState reads a MainEntity while DataLocker is locked and returns Empty when the
 * repository has none. Otherwise it maps the entity's visibility into this reducer's own State
 * types and wraps it, together with two feature-flag values, in Success. The Open fields are
 * copied one to one from the entity, so the two hierarchies must be kept in step.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import app.admissions.UserAdmissionsEntity
import app.automodel.AutoInfoEntity
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.main.types.MainButtonType
import com.zalmefen.taskCardImpl.types.BusinessStatusType
import com.zalmefen.utils.AppLogger
import featuring.FeaturingManager
import app.maintask.MainEntity
import app.entity.PackagesPriceForTaskEntity
import app.profile.CurrentProfileEntity
import taskcard.repository.TaskCardMainRepository
import app.task.entity.SimilarTaskEntity

/**
 * Supplies reduceState to BaseReducer; it keeps no state between calls beyond its three
 * collaborators.
 */
class MainReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskCardMainRepository,
    private val featuringManager: FeaturingManager,
) :
    BaseReducer<MainReducer.State>() {

    /**
     * Empty means the repository returned no entity; Success always carries a visibility plus the
     * flag values read at the time of the call.
     */
    sealed class State {

        data object Empty : State()

        data class Success(
            val visibilityState: VisibilityState,
            val isCouponsForPayingEnabled: Boolean,
            val isFlexibleDetailsFeatureEnabled: Boolean,
            val isRecommendationsTaskPageExperiment: Boolean,
        ) : State() {

            /**
             * Mirrors MainEntity.VisibilityState case by case; only Open carries task data, while
             * Private and Deleted carry nothing.
             */
            sealed class VisibilityState {
                data object Private : VisibilityState()
                data object Deleted : VisibilityState()
                data class Open(
                    val taskEntity: TaskEntity,
                    val admissionsEntity: UserAdmissionsEntity,
                    val similarTasks: List<SimilarTaskEntity>,
                    val controlsMap: Map<String, ControlGroupEntity.Control>,
                    val currentProfile: CurrentProfileEntity,
                    val autoInfo: AutoInfoEntity?,
                    val priceList: PackagesPriceForTaskEntity,
                    val businessStatus: BusinessStatusType,
                    val mainButtonType: MainButtonType,
                    val recommendedExecutorsCount: Int,
                    val hasOptionalReviewText: Boolean,
                ) : VisibilityState()
            }
        }
    }

    override suspend fun reduceState(): State {
        // The repository is read while the data lock is held; the lock is always released.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val mainEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here leaves through the finally block, so the unlock and its log
            // lines run before the caller receives Empty.
            val entity = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Used as an expression without an else branch, this when must cover every case, so adding
        // a case to MainEntity.VisibilityState fails to compile until it is mapped here.
        val visibilityState = when (val visibility = mainEntity.visibilityState) {
            is MainEntity.VisibilityState.Private -> State.Success.VisibilityState.Private
            is MainEntity.VisibilityState.Deleted -> State.Success.VisibilityState.Deleted
            is MainEntity.VisibilityState.Open -> State.Success.VisibilityState.Open(
                taskEntity = visibility.taskEntity,
                admissionsEntity = visibility.admissionsEntity,
                similarTasks = visibility.similarTasks,
                controlsMap = visibility.controlsMap,
                currentProfile = visibility.currentProfile,
                autoInfo = visibility.autoInfo,
                priceList = visibility.priceList,
                businessStatus = visibility.businessStatus,
                mainButtonType = visibility.mainButtonType,
                recommendedExecutorsCount = visibility.recommendedExecutorsCount,
                hasOptionalReviewText = false
            )
        }
        // Feature flags are read after the lock is released, so these lookups do not lengthen the
        // locked section.
        val isCouponsForPayingEnabled = featuringManager.isFeatureEnabled(FeatureType.COUPONS_FOR_PAYING)
        val isFlexibleForms = featuringManager.isFeatureEnabled(FeatureType.EDITING_FLEXIBLE_FORMS_ENABLED_V2)
        // Arguments are positional and follow the Success constructor order: visibility, coupons
        // flag, flexible-forms flag, and then a fixed false for
        // isRecommendationsTaskPageExperiment.
        return State.Success(
            visibilityState, isCouponsForPayingEnabled, isFlexibleForms, false
        )
    }
}
