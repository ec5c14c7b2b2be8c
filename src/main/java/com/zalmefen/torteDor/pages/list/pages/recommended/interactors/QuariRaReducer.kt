/*
 * Builds the recommended-list screen state from a cached snapshot. reduceState locks the
 * DataLocker, reads SoldeFenCacheRepository and releases the lock in a finally block. It then
 * copies the cached screen flags, tasks, tags and budgets into the immutable State.Success types.
 * It also adds user settings, a feature flag and an experiment check, none of which is read under
 * the lock. A null cache produces State.Empty instead.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.types.TaskState
import com.zalmefen.utils.logDebug
import app.di2.AppComponent
import featuring.FeaturingManager
import app.prefs.AppSettings

class QuariRaReducer(
    private val dataLocker: DataLocker,
    private val repository: SoldeFenCacheRepository,
    private val userPreference: AppSettings,
    private val featuringManager: FeaturingManager
) : BaseReducer<QuariRaReducer.State>() {

    /**
     * The reducer's output is either Empty, when nothing is cached, or a Success snapshot that
     * holds its own copies of the cached values.
     */
    sealed class State {
        data object Empty : State()

        data class Success(
            val screenStatus: ScreenStatus,
            val tasks: List<Task>?,
            val onboardingWasVisited: Boolean,
            val isExecutor: Boolean,
            val hasCreateTaskBannerExperiment: Boolean,
            val createdTasksCount: Int,
            val isInfluencersInviteBannerEnabled: Boolean,
            val isInfluencersInviteBannerClosed: Boolean
        ) : State() {

            /**
             * Copies the four cached error and progress flags one for one, so the state never
             * refers to the cache's own status object.
             */
            data class ScreenStatus(
                val hasNetworkError: Boolean,
                val hasSplashProgress: Boolean,
                val hasRefreshProgress: Boolean,
                val hasLoadMoreProgress: Boolean
            )

            /**
             * Mirrors one cached task field for field. The only renamed source is hideTime, which
             * comes from the cached isHideTime.
             */
            data class Task(
                val id: Long,
                val isVisited: Boolean,
                val name: String,
                val taskCategoryId: Long,
                val address: String?,
                val taskState: TaskState,
                val isRegular: Boolean,
                val startTime: Long?,
                val endTime: Long?,
                val taskTimeType: Int,
                val budget: Budget,
                val isSbr: Boolean,
                val isB2b: Boolean,
                val isParcelWorth: Boolean,
                val tags: List<Tag>,
                val hideTime: Boolean
            )

            data class Tag(val text: String, val color: Int)

            /**
             * budgetMin and budgetMax stay null whenever the cached budget has no bounds; only
             * amount is always present.
             */
            data class Budget(val amount: Int, val budgetMin: Int?, val budgetMax: Int?)
        }
    }

    override suspend fun reduceState(): State {
        // Reads the cached list while holding the data lock; an empty cache yields State.Empty
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            // The lock is taken before the read, and the finally block releases it on every exit
            // path, including the early return and any exception from repository.get().
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // This return runs inside try, so the finally block still unlocks before State.Empty
            // reaches the caller.
            val cached = repository.get() ?: return State.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            cached
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // run makes the cached object the receiver, so screenStatus, tasks, isCurrentUserExecutor
        // and currentUserCreatedTasksCount resolve against it.
        return data.run {
            // Everything from here on runs after unlock. A concurrent writer can therefore change
            // the cache while this copy is built, and the preference and flag values may be newer
            // than the cached data.
            State.Success(
                screenStatus = State.Success.ScreenStatus(screenStatus.hasNetworkError, screenStatus.hasSplashProgress, screenStatus.hasRefreshProgress, screenStatus.hasLoadMoreProgress),
                tasks = tasks?.map {
                    // A null cached list stays null because of the safe call, and an empty list
                    // maps to an empty list. Each task's tags are copied into new Tag values.
                    State.Success.Task(
                        id = it.id,
                        isVisited = it.isVisited,
                        name = it.name,
                        taskCategoryId = it.taskCategoryId,
                        address = it.address,
                        taskState = it.taskState,
                        isRegular = it.isRegular,
                        startTime = it.startTime,
                        endTime = it.endTime,
                        taskTimeType = it.taskTimeType,
                        budget = State.Success.Budget(it.budget.amount, it.budget.budgetMin, it.budget.budgetMax),
                        isSbr = it.isSbr,
                        isB2b = it.isB2b,
                        isParcelWorth = it.isParcelWorth,
                        tags = it.tags.map { tag -> State.Success.Tag(tag.text, tag.color) },
                        hideTime = it.isHideTime
                    )
                },
                onboardingWasVisited = userPreference.isLocationShared,
                isExecutor = isCurrentUserExecutor,
                createdTasksCount = currentUserCreatedTasksCount,
                isInfluencersInviteBannerEnabled = featuringManager.isFeatureEnabled(FeatureType.INFLUENCER_INVITE_BANNER_ENABLED),
                isInfluencersInviteBannerClosed = userPreference.isOnboardingShown,
                hasCreateTaskBannerExperiment = AppComponent.get().experimentsInteractor
                    .getExperiment(AnalyticsAwareExperiment::class)
                    .isEnabled(false)
            )
        }
    }
}
