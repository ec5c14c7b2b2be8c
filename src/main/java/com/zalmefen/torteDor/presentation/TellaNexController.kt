/*
 * Drives a task screen that shows either a list or a map and has a search field. On the first
 * connection it runs an initialising step and loads the current profile, bypassing the cache. It
 * then applies the request's category and list variant, picks the list or map view, and starts
 * collectors that refresh the UI. Finally, if a feature flag allows, it opens an onboarding page
 * once. Later connections only refresh the UI. The click handlers change the search text, the
 * map-visibility preference or the show mode, and send view or search-history commands.
 */
package com.zalmefen.torteDor.presentation

import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.torteDor.interactors.InitTellaNex
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex
import com.zalmefen.torteDor.interactors.UpdateTellaNex
import com.zalmefen.torteDor.pages.filter.navigation.TaskFilterRequest
import com.zalmefen.torteDor.pages.vacanciesOnboarding.navigation.VacanciesOnboardingRequest
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.types.CategoryType
import com.zalmefen.utils.exhaustive
import app.di2.AppComponent
import app.prefs.AppSettings
import app.profile.CurrentProfileEntity
import featuring.FeaturingManager
import profile.GetCurrentProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class TellaNexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: TellaNexRequest,
    private val userPreference: AppSettings,
    private val initTellaNex: InitTellaNex,
    private val updateSearchTellaNex: UpdateSearchTellaNex,
    private val observeSearchTellaNex: ObserveSearchTellaNex,
    private val taskVariantContainer: TaskVariantState,
    private val updateTellaNex: UpdateTellaNex,
    private val featuringManager: FeaturingManager,
    private val getCurrentProfile: GetCurrentProfile,
    private val platformMapDisplayManager: PlatformMapDisplayManager
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
), TellaNexListener {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only the first connection does the full setup; a reconnect keeps the existing state and
        // just redraws.
        if (isFirstConnection) {
            launchTaskAndUpdate(TellaNexUpdate.InitialUpdate) {
                initTellaNex.execute()
                launchSafely {
                    // isCachePreferred = false requests a fresh profile, so a stale cached profile
                    // cannot drive the experiment check below.
                    val profileResult = getCurrentProfile.execute(isCachePreferred = false)
                    when (profileResult) {
                        is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                            showContent(profileResult.profile)
                        is GetCurrentProfile.ProfileResult.CurrentProfileFailure ->
                            showError(profileResult.error)
                    }.exhaustive
                    startObservers()
                    val allowShowOnboarding = featuringManager
                        .isFeatureEnabled(FeatureType.ONLY_VACANCIES_ONBOARDING_ALLOWED)
                    // The shown flag is written before navigating, so onboarding opens at most
                    // once even across later first connections.
                    if (allowShowOnboarding && !userPreference.isVacanciesOnboardingShown()) {
                        userPreference.setVacanciesOnboardingShown(value = true)
                        navigate(VacanciesOnboardingRequest)
                    }
                }
            }
        } else updateUi()
    }

    private suspend fun showContent(profile: CurrentProfileEntity) {
        // A null pride makes the comparison false, so the experiment is only touched for verified
        // profiles whose task count is exactly 0.
        if (profile.verification.isVerified && profile.pride?.tasks == 0L) {
            val analyticsAwareExperiment = AppComponent
                .get()
                .experimentsInteractor
                .getExperiment(AnalyticsAwareExperiment::class)
            analyticsAwareExperiment.isEnabled(true)
        }
        request.categoryId?.let { categoryId ->
            val newCategories = if (categoryId == CategoryType.DEFAULT.categoryId) {
                emptySet<Long>()
            } else {
                setOf(categoryId)
            }
            // Subcategories are always cleared when the category comes from the request. If no
            // filter is stored, getFilter() returns null and nothing is saved.
            val filter = userPreference.getFilter()?.copy(
                preferredCategoryIds = newCategories,
                preferredSubcategoryIds = emptySet()
            )
            filter?.let { userPreference.saveFilter(it) }
        }
        // RECENT leaves whatever variant the container already holds.
        when (request.listVariant) {
            TellaNexRequest.TaskListVariant.ALL -> taskVariantContainer.setVariant(TaskVariant.ALL)
            TellaNexRequest.TaskListVariant.RECOMMENDED -> {
                taskVariantContainer.setVariant(TaskVariant.RECOMMENDED)
            }
            TellaNexRequest.TaskListVariant.RECENT -> Unit
        }
        // The map is shown only when the preference asks for it and the platform map is enabled;
        // preference true with the platform map disabled still yields the list screen.
        sendAction(
            when {
                !userPreference.isMapVisible -> TellaNexCommand.ShowListScreen
                isPlatformMapEnabled() -> TellaNexCommand.ShowMapScreen
                else -> TellaNexCommand.ShowListScreen
            }
        )
    }

    private fun startObservers() {
        // These collectors start after the profile load whatever its outcome, so search, filter
        // and variant changes keep refreshing the UI.
        launch {
            observeSearchTellaNex.execute()
                .collect { updateUi() }
        }
        launch {
            userPreference
                .observeFilters()
                .collect { updateUi() }
        }
        launch {
            taskVariantContainer
                .variantFlow
                .collect { updateUi() }
        }
    }

    /**
     * Suspending because the manager's check is a suspend call, which is why callers must run
     * inside a coroutine.
     */
    private suspend fun isPlatformMapEnabled(): Boolean {
        return platformMapDisplayManager.isMapEnabled()
    }

    fun onClearSearchClicked() {
        // Clearing is done by writing an empty string through the same path as typing.
        launchTask { updateSearchTellaNex.updateSearchText(searchText = "") }
    }

    fun onFilterClicked() {
        // Both filter handlers open the same request type and differ only in the page: full
        // settings here, map-only settings in the next handler.
        launchTask { navigateTo(TaskFilterRequest(TaskFilterRequest.Page.SETTINGS), 0) }
    }

    fun onFilterMapOnlyClicked() {
        navigateTo(TaskFilterRequest(TaskFilterRequest.Page.SETTINGS_MAP_ONLY), 0)
    }

    fun onSearchClicked() {
        launchTask {
            // The query is stored in history before the history overlay is closed through
            // onDismiss.
            updateSearchTellaNex.saveSearchToHistory()
            onDismiss()
        }
    }

    /**
     * Losing focus sends nothing; closing history is left to onDismiss.
     */
    fun onSearchFocusChanged(hasFocus: Boolean) =
        if (hasFocus) sendAction(TellaNexCommand.ShowSearchHistory) else Unit

    fun onSearchTextChanged(text: String) {
        launchTask {
            updateSearchTellaNex.updateSearchText(text)
        }
    }

    fun onShowModeChanged(showMode: TaskShowMode) {
        launchTask {
            when (showMode) {
                // SEARCH leaves the map preference as it is but is still passed on to
                // updateShowMode.
                TaskShowMode.LIST -> userPreference.isMapVisible = false
                TaskShowMode.MAP -> userPreference.isMapVisible = true
                TaskShowMode.SEARCH -> Unit
            }.exhaustive
            updateTellaNex.updateShowMode(showMode)
        }
    }

    fun onToggleMenuButtonClick() {
        launchTask {
            // The preference is flipped and then re-read. Going from false to true with the
            // platform map disabled stores true but still shows the list.
            userPreference.isMapVisible = !userPreference.isMapVisible
            when {
                !userPreference.isMapVisible -> sendAction(TellaNexCommand.ShowListScreen)
                isPlatformMapEnabled() -> sendAction(TellaNexCommand.ShowMapScreen)
                else -> sendAction(TellaNexCommand.ShowListScreen)
            }
        }
    }

    /**
     * Also called from onSearchClicked after a search is saved.
     */
    override fun onDismiss() = sendAction(TellaNexCommand.CloseSearchHistory)

    companion object
}
