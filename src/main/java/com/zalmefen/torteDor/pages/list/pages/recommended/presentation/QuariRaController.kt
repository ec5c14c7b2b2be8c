/*
 * Drives a recommended-tasks list screen by turning UI events (load more, pull-to-refresh, task
 * clicks, banner taps) into coroutines. Each one calls the list interactors, sets progress and
 * error flags through updateQuariRa, then calls updateUi so the view redraws from that state. A
 * collector on taskVariantContainer.variantFlow reloads the list whenever the variant becomes
 * RECOMMENDED, but only after the first view connection clears reloadPending, so the initial load
 * comes from onViewConnected alone. Load-more calls are serialized by a one-permit semaphore, and
 * results for request code 0 continue the banner flow into a task card.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.presentation

import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLio.ObriLioResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.GetQuariRaInfo
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.InitQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadAndUpdateQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadMoreQuariRa
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.UpdateQuariRa
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.taskCard.TaskCardRequest
import app.prefs.AppSettings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal class QuariRaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initQuariRa: InitQuariRa,
    private val updateQuariRa: UpdateQuariRa,
    private val getQuariRaInfo: GetQuariRaInfo,
    private val loadAndUpdateQuariRa: LoadAndUpdateQuariRa,
    private val loadMoreQuariRa: LoadMoreQuariRa,
    private val taskVariantContainer: TaskVariantState,
    private val userPreference: AppSettings
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * One permit only: tryAcquire fails instead of suspending, so a load-more request arriving
     * while another is running is dropped rather than queued.
     */
    private val loadMoreSemaphore = Semaphore(1)

    /**
     * Переменная используется для того, чтобы подгружать ленту с актуальной фильтрацией
     * только после ее изменения
     */
    @Volatile
    private var reloadPending = true

    init {
        // The collector starts at construction, but reloadPending filters out its emissions until
        // the first view connection has finished.
        observeTaskVariantChange()
    }

    private fun observeTaskVariantChange() {
        launch {
            taskVariantContainer
                .variantFlow
                .filter {
                    /** Проверка нужна, чтобы избежать повторной загрузки ленты при первом открытии
                     * с  [TaskVariant.RECOMMENDED] */
                    it == TaskVariant.RECOMMENDED && !reloadPending
                }
                .collect {
                    onReloadRequested()
                }
        }
    }

    fun openObriLio() {
        navigateTo(ObriLioRequest(ObriLioRequest.Location.RECOMMENDED_BANNER), 0)
    }

    /**
     * Returns the launched Job; repeated calls during a running load end immediately, so duplicate
     * page loads are not started.
     */
    fun onLoadMoreRequested() = launch {
        // The permit is released when the task ends, whatever its outcome.
        if (loadMoreSemaphore.tryAcquire()) {
            launchTask {
                try {
                    // When nothing more is available, no progress flag is touched and only the
                    // permit is released.
                    if (getQuariRaInfo.hasMoreTasksToLoad()) {

                        updateQuariRa.setLoadMoreProgress(true)

                        // Pushed before the network call so the loading indicator is visible while
                        // the page loads.
                        updateUi()

                        when (val result = loadMoreQuariRa.execute()) {
                            is LoadMoreQuariRa.Result2.Error -> showError(result.networkError)
                            is LoadMoreQuariRa.Result2.Success -> {
                                // Nothing to do
                            }
                        }

                        // Reached on both Success and Error, so a failed page does not leave the
                        // indicator on.
                        updateQuariRa.setLoadMoreProgress(false)

                        updateUi()
                    }
                } finally {
                    loadMoreSemaphore.release()
                }
            }
        }
    }

    fun onRecommendedTaskClick(taskId: Long) {

        launchSafely {

            // An id with no title ends the block silently: nothing is marked visited and no
            // navigation happens.
            val taskTitle = getQuariRaInfo.getTaskTitle(taskId) ?: return@launchSafely
            val searchUuid = getQuariRaInfo.getSearchUuid()

            updateQuariRa.markTaskVisited(taskId)

            navigateTo(
                TaskCardRequest(
                    taskId = taskId,
                    openingSource = TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                    title = taskTitle,
                    searchUUID = searchUuid,
                    recommendationsType = RecomTaskType.FROM_RECOMMENDED_LIST
                )
            )
        }
    }

    /**
     * Unlike onReloadRequested, a refresh never shows the splash or the network-error flag;
     * failures go to showError and the current list stays.
     */
    fun onRefreshRequested() {
        launchSafely {

            updateQuariRa.setRefreshProgress(true)

            val result = loadAndUpdateQuariRa()
            if (result is LoadAndUpdateQuariRa.Result.Error) {
                showError(result.networkError)
            }

            updateQuariRa.setRefreshProgress(false)
            // The view shows the new list (another version's launchSafe updated it after each block).
            updateUi()
        }
    }

    fun onReloadRequested() {
        launchSafely {
            // Emptiness decides how loading and failure are shown. Example: with 0 tasks and a
            // failed load, the splash is shown and then setNetworkError(true) is called; with 15
            // tasks and a failed load, the items stay and showError is called.
            val isTasksEmpty = getQuariRaInfo.getTasksSize() == 0

            if (isTasksEmpty) {
                updateQuariRa.setSplashProgress(true)
                updateUi()
            }

            when (val result = loadAndUpdateQuariRa()) {
                is LoadAndUpdateQuariRa.Result.Error -> {
                    if (isTasksEmpty) {
                        updateQuariRa.setNetworkError(true)
                    } else {
                        showError(result.networkError)
                    }
                }
                is LoadAndUpdateQuariRa.Result.Success -> {
                    updateQuariRa.setNetworkError(false)
                }
            }

            // Both flags are cleared whatever the outcome, which also ends the splash set by
            // onViewConnected and a refresh spinner set by onRefreshRequested.
            updateQuariRa.setSplashProgress(false)
            updateQuariRa.setRefreshProgress(false)
            updateUi()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            // Request code 0 matches the one passed by openObriLio.
            0 -> {
                when (requestResult) {
                    is ObriLioResult -> {
                        // Finishing the banner flow marks onboarding as shown before the task card
                        // for the returned taskId opens; other result types and request codes are
                        // ignored.
                        userPreference.isOnboardingShown = true

                        navigateTo(
                            TaskCardRequest(
                                taskId = requestResult.taskId,
                                openingSource = TaskCardRequest.OpeningSource.BECOME_INFLUENCER_LANDING
                            )
                        )

                        updateUi()
                    }
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchSafely {
                initQuariRa()

                // Set even when the variant is not RECOMMENDED; only onReloadRequested clears it,
                // e.g. after the collector sees a later switch to RECOMMENDED.
                updateQuariRa.setSplashProgress(true)

                if (taskVariantContainer.variant == TaskVariant.RECOMMENDED) {
                    onReloadRequested()
                }

                // From here on, a RECOMMENDED emission triggers a reload; before this it was
                // filtered out so the first load is not doubled.
                reloadPending = false
                updateUi()
            }
        } else {
            // Later connections only redraw from the existing state without loading.
            updateUi()
        }
    }
}
