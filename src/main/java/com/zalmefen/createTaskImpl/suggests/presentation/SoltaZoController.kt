/*
 * Drives a task-suggestion screen. It loads suggestions for the request's subcategory, reloads
 * them after a pause in typing, and turns a picked suggestion or free text into a created task
 * followed by navigation. On each connection it runs init, starts a reload and restores the saved
 * page. reloadJob and searchJob are shared so that at most one load and one pending delayed reload
 * exist at a time. Every creation path goes through uploadCreatingTask, which disables the search
 * field while it works and enables it again at the end.
 */
package com.zalmefen.createTaskImpl.suggests.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.SuggestType
import com.zalmefen.analytics.events.SuggestSelectEvent
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.createTask.taskSuggests.interactors.GetSuggestByText
import com.zalmefen.createTask.taskSuggests.interactors.LoadSearchSoltaZo
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.createTask.taskSuggests.interactors.UploadCreatingTask
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.createTaskImpl.suggests.data.SoltaZoPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoltaZoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: EventHandler,
    private val soltaZoPreferences: SoltaZoPreferences,
    private val taskSuggestsManager: SoltaZoInteractors,
    private val request: SoltaZoRequest
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {
    /**
     * The running suggestion load. reloadSuggest replaces it and onSearchChanged cancels it.
     */
    private var reloadJob: Job? = null
    /**
     * The pending delayed reload, cancelled on each new keystroke.
     */
    private var searchJob: Job? = null

    /**
     * reloadSuggest only launches the load without awaiting it, so ShowPage is sent before the
     * suggestions arrive.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        launchCoroutine {
            taskSuggestsManager.runInitSoltaZo()
            reloadSuggest()
            sendAction(SuggestViewAction.ShowPage(soltaZoPreferences.currentPage))
        }
    }

    fun onSearchChanged(text: String) {
        launchCoroutine {
            // Cancel the running load and the previous delayed reload first, so only the latest
            // query is loaded after the quiet period.
            reloadJob?.cancel()
            searchJob?.cancel()

            // The reload passes only the subcategory id, so the typed text must reach the load
            // through this stored query.
            taskSuggestsManager.updateSearchQuery(text)
            // Debounce reloading while the user is typing
            searchJob = launch {
                // Example: typing "a" then "b" within 300 ms cancels the first pending reload, so
                // one load runs for "ab" after 300 ms of quiet.
                delay(DELAY_MS)
                reloadSuggest()
            }
        }
    }

    /**
     * Enter first looks up a suggestion for the text; a match is treated like a suggestion click,
     * and no match uploads the raw query as a custom task.
     */
    fun onSearchEnterClicked(query: String) {
        launchTask {
            val result = taskSuggestsManager.searchSuggestsByText(query)
            val suggest = when (result) {
                is GetSuggestByText.SuggestResult.Empty -> null
                is GetSuggestByText.SuggestResult.Value -> result.suggest
            }

            // Example: if the lookup returns Empty, the start type is ON_SEARCH_ENTER_CLICKED, the
            // analytics type is CUSTOM and the id, type and location are all null.
            val startType = if (suggest == null) {
                IxsaRaRequest.Suggest.StartType.ON_SEARCH_ENTER_CLICKED
            } else {
                IxsaRaRequest.Suggest.StartType.ON_SUGGEST_CLICKED
            }

            val suggestionType = if (suggest == null) SuggestType.CUSTOM else SuggestType.SUGGEST

            uploadCreatingTask(
                suggest?.text ?: query,
                suggest?.suggestionId,
                suggest?.type,
                suggestionType,
                suggest?.location,
                startType
            )
        }
    }

    fun onCreateTaskButtonClicked(text: String) {
        launchTask {
            uploadCreatingTask(
                text,
                null,
                null,
                SuggestType.CUSTOM,
                null,
                IxsaRaRequest.Suggest.StartType.ON_CREATE_TASK_BUTTON_CLICKED
            )
        }
    }

    /**
     * Saved so the next connection's ShowPage restores this page.
     */
    fun onPageSelected(pageIndex: Int) {
        soltaZoPreferences.currentPage = pageIndex
    }

    fun onSuggestClicked(suggestionText: String, suggestionType: Int, suggestionId: Long, suggestionLocation: String?) {
        // Unlike the other upload entry points, this one is wrapped in runThrottled.
        runThrottled {
            launchTask {
                // The raw int type is still sent to the upload; the mapped SuggestType is used
                // only for analytics.
                val suggestType = SuggestType.fromTypeValue(suggestionType)
                uploadCreatingTask(
                    suggestionText,
                    suggestionId,
                    suggestionType,
                    suggestType,
                    suggestionLocation,
                    IxsaRaRequest.Suggest.StartType.ON_SUGGEST_CLICKED
                )
            }
        }
    }

    /**
     * Cancelling first keeps an older, slower load from finishing later and updating the UI with
     * stale suggestions.
     */
    private fun reloadSuggest() {
        reloadJob?.cancel()

        reloadJob = launch {
            sendAction(SuggestViewAction.ShowProgressVisibility(isVisible = true, withoutDelay = false))
            val result = taskSuggestsManager.loadSearchSuggests(request.subcategoryId)
            // Any other result leaves the error view as it is, but the progress indicator is still
            // hidden below.
            when (result) {
                is LoadSearchSoltaZo.ExecuteResult.Success -> {
                    updateUi()
                    sendAction(SuggestViewAction.ShowErrorVisibility(isVisible = false))
                }
                is LoadSearchSoltaZo.ExecuteResult.ErrorResult -> {
                    sendAction(SuggestViewAction.ShowErrorVisibility(isVisible = true))
                }
                else -> {}
            }
            sendAction(SuggestViewAction.ShowProgressVisibility(isVisible = false, withoutDelay = false))
        }
    }

    private suspend fun uploadCreatingTask(
        query: String,
        suggestionId: Long?,
        suggestionType: Int?,
        analyticType: SuggestType,
        suggestionLocation: String?,
        suggestStartType: IxsaRaRequest.Suggest.StartType
    ) {
        sendAction(SuggestViewAction.SetSearchEnabled(false))
        sendAction(SuggestViewAction.ShowProgressVisibility(isVisible = false, withoutDelay = true))

        // A suggestion with a location opens that URL with the query instead of uploading
        // anything.
        if (suggestionLocation != null) {
            navigate(OpenYoudoUrlRequest(suggestionLocation, query))
        } else {
            // The subcategory id is sent only for custom text without a suggestion id. It is null
            // when the screen has no subcategory.
            val createCustomTask = if (suggestionId == null) {
                request.subcategoryId
            } else {
                null
            }
            val result = taskSuggestsManager.uploadCreatingTask(
                query,
                suggestionId,
                suggestionType,
                createCustomTask
            )

            when (result) {
                is UploadCreatingTask.UploadResult.UploadSuccess -> {
                    // The analytics location depends only on whether the screen was opened with a
                    // subcategory, not on which input was used.
                    analyticsManager.handleEvent(
                        SuggestSelectEvent(
                            analyticType,
                            query,
                            result.getSubcategoryId(),
                            result.getSubcategoryName(),
                            if (request.subcategoryId != null) {
                                SuggestSelectEvent.Location.SUBCATEGORY_SELECT
                            } else {
                                SuggestSelectEvent.Location.INPUT_STRING
                            }
                        )
                    )

                    // Navigation uses the ids returned by the upload, not the ones passed in.
                    navigate(
                        IxsaRaRequest.Suggest(
                            result.getCategoryId(),
                            result.getSubcategoryId(),
                            result.getSuggestionType(),
                            result.getSuggestionId(),
                            query,
                            suggestStartType
                        )
                    )
                }
                is UploadCreatingTask.UploadResult.UploadError -> {
                    // On error there is no navigation, and the search field is enabled again
                    // below.
                    showError(result.getNetworkError())
                }
            }
        }

        sendAction(SuggestViewAction.SetSearchEnabled(true))
    }

    fun clearSearchText() {
        // This only sends an action to the view; it does not touch the query held by
        // taskSuggestsManager.
        sendAction(SuggestViewAction.SetSearchText(""))
    }

    companion object {
        /**
         * Quiet period in milliseconds before a search change triggers a reload.
         */
        private const val DELAY_MS = 300L
    }
}
