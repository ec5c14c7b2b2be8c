/*
 * Runs a task list screen: it loads the first page, pages further on demand, and turns list events
 * into navigation, analytics, banner updates and referral sharing. A first-page load runs
 * setFirstMotivation, then initTaskList, then loadAd, and its ad outcome is passed to updateUi. It
 * starts from three places: the first view connection, query changes, and task-variant changes
 * back to ALL. The volatile isFirstLoad flag keeps variant changes from starting a load before the
 * first connection has done its own. Pagination and pull-to-refresh share
 * nextPageLoadingContainer, so a running refresh also blocks next-page loads.
 */
package com.zalmefen.torteDor.pages.list.pages.list.presentation

import com.zalmefen.data.container.Container
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLio.ObriLioResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.BecomeExecutorRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.pages.list.interactors.CanLoadNextPage
import com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTask
import com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTaskListSearchUuid
import com.zalmefen.torteDor.pages.list.pages.list.interactors.HideAllJobOffersBannerAndUpdate
import com.zalmefen.torteDor.pages.list.pages.list.interactors.HideJobOfferBannerAndUpdate
import com.zalmefen.torteDor.pages.list.pages.list.interactors.InitTaskList
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadAd
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadNextPageTaskList
import com.zalmefen.torteDor.pages.list.pages.list.interactors.QueryChangedSubscription
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetFirstMotivation
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetMotivationBlockVisited
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetTaskVisited
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListAnalytics
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import com.zalmefen.utils.AppLogger
import app.resources.ResourceProvider
import app.di2.AppComponent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resourceids.StringRes
import profile.GetCurrentProfile
import app.prefs.AppSettings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect

/**
 * Screen logic between the view and the task list interactors; shared state lives in the injected
 * containers, settings and two private fields, and every UI refresh goes through updateUi.
 */
internal class TaskListController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val userPreference: AppSettings,
    private val initTaskList: InitTaskList,
    private val loadNextPageTaskList: LoadNextPageTaskList,
    private val setFirstMotivation: SetFirstMotivation,
    private val getTask: GetTask,
    private val getTaskListSearchUuid: GetTaskListSearchUuid,
    private val canLoadNextPage: CanLoadNextPage,
    private val setTaskVisited: SetTaskVisited,
    private val setMotivationBlockVisited: SetMotivationBlockVisited,
    private val nextPageLoadingContainer: Container<Boolean>,
    private val pullToRefreshLoadingContainer: Container<Boolean>,
    private val queryChangedSubscription: QueryChangedSubscription,
    private val sendAnalyticsEvent: TaskListAnalytics,
    private val taskVariantContainer: TaskVariantState,
    private val createReferrer: CreateReferrer,
    private val getCurrentProfile: GetCurrentProfile,
    private val resourcesManager: ResourceProvider,
    private val hideJobOfferBannerAndUpdate: HideJobOfferBannerAndUpdate,
    private val hideAllJobOffersBannerAndUpdate: HideAllJobOffersBannerAndUpdate,
    private val loadAd: LoadAd
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    // Allows only one next-page load at a time
    private val loadMutex = Semaphore(permits = 1)

    /**
     * Starts true and is cleared only at the end of the first connection's task; the variant
     * observer reads it to skip ALL emissions until then. It is written in one coroutine and read
     * in another, which may run on different threads.
     */
    @Volatile
    private var isFirstLoad = true

    /**
     * Both subscriptions start at construction, so query and variant changes are handled for the
     * controller's whole lifetime, not only while a view is connected.
     */
    init {
        launch {
            queryChangedSubscription
                .create(scope = this)
                .consumeEach {
                    // Query changes reload the list only while the ALL variant is selected; other
                    // variants ignore them.
                    if (taskVariantContainer.variant == TaskVariant.ALL) {
                        launchTask {
                            updateUi(loadFirstPage())
                        }
                    }
                }
        }

        observeTaskVariantChange()
    }

    /**
     * The first connection loads the profile and the first page; later connections only redraw
     * from the current state, with no network calls.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        when {
            isFirstConnection -> launchTask {
                // A profile failure is ignored here and does not stop the first-page load below.
                when (val profileResult = getCurrentProfile.execute()) {
                    is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Unit
                    is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                        if (profileResult.profile.inviteReferralUrl != null) {
                            // The returned flag is discarded, so only the call's effects with
                            // sendAnalytics = true matter here, and only for users who already
                            // have an invite referral URL.
                            AppComponent.get().experimentsInteractor.getExperiment(ReferralProgramAndroidExperiment::class)
                                .isEnabled(sendAnalytics = true)
                        }
                    }
                }
                // With a variant other than ALL, no first page is loaded here; a later switch to
                // ALL loads it through the variant observer.
                if (taskVariantContainer.variant == TaskVariant.ALL) {
                    updateUi(loadFirstPage())
                }
                // Cleared even when no load ran, so that from now on every switch to ALL triggers
                // a reload.
                isFirstLoad = false
            }

            else -> updateUi()
        }
    }

    /**
     * Loads in a fixed order: motivation, list, then ad. An ad error does not block the list; it
     * only becomes AdError for the redraw. For example, a failed ad request returns
     * AdUpdateReason.AdError and the tasks are still shown.
     */
    private suspend fun loadFirstPage(): AdUpdateReason {
        setFirstMotivation()
        initTaskList()

        val adLoadResult = loadAd.execute()
        return when (adLoadResult) {
            LoadAd.AdLoadResult.Error -> AdUpdateReason.AdError
            is LoadAd.AdLoadResult.Success -> AdUpdateReason.AdLoaded(adLoadResult.ad)
        }
    }

    private fun onNewTasksButtonShown() {
        launch {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.NewTasksButtonShown)
        }
    }

    /**
     * tryAcquire does not suspend: while a load holds the permit, further calls return at once and
     * do nothing. Each path that gives up inside the task releases the permit before returning.
     */
    fun onLoadMoreRequest(): Job = launch {
        if (loadMutex.tryAcquire()) {
            launchTask {
                // This container is also set by onRefreshRequest, so a pull-to-refresh in progress
                // blocks next-page loads.
                if (nextPageLoadingContainer.getValue()) {
                    loadMutex.release()
                    return@launchTask
                }
                if (!canLoadNextPage.canLoad()) {
                    loadMutex.release()
                    return@launchTask
                }
                // The loading flag is set and drawn before the request and cleared and drawn after
                // it, so the view can show a footer spinner for exactly the request's duration.
                nextPageLoadingContainer.setValue(true)
                updateUi()
                loadNextPageTaskList()
                nextPageLoadingContainer.setValue(false)
                updateUi()
                // The permit is released only after the second redraw, so a new load cannot start
                // until the list already shows the appended page.
                loadMutex.release()
            }
        }
    }

    /**
     * Each handled motivation type sends its own open event before navigating; other types are
     * only logged.
     */
    fun onMotivationBlockClick(type: MotivationType) {
        when (type) {
            MotivationType.VERIFICATION -> {
                sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.MotivationalVerificationOpened)
                navigateTo(request = BecomeExecutorRequest)
            }
            MotivationType.SUBSCRIPTION -> {
                sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.MotivationalSubscriptionOpen)
                navigateTo(request = TeldeRaRequest)
            }
            else -> AppLogger.error(this, "Unhandled motivationBlock with type = $type")
        }
    }

    fun onOfferedTasksBannerShown() {
        sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.OfferedTasksNotificationsBannerShown)
    }

    /**
     * The banner is hidden first. On a network error only the error is shown; the task is then
     * neither marked visited nor opened.
     */
    fun onOfferedTaskClick(taskId: Long) {
        launchTask {
            when (val result = hideJobOfferBannerAndUpdate.execute(taskId = taskId)) {
                is HideJobOfferBannerAndUpdate.Result.Error -> {
                    showError(result.networkError)
                }
                is HideJobOfferBannerAndUpdate.Result.Success -> {
                    setTaskVisited.markVisited(taskId = taskId)
                    // The current search UUID is attached so the task card is tied to the list
                    // search it was opened from.
                    val uuid = getTaskListSearchUuid.getSearchUuid()
                    val taskCardRequest = TaskCardRequest(
                        taskId = taskId,
                        openingSource = TaskCardRequest.OpeningSource.JOB_OFFER_BANNER,
                        searchUUID = uuid
                    )
                    navigateTo(request = taskCardRequest)
                }
            }
        }
    }

    fun onOfferedTasksBannerVisible() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.OfferedTasksBannerShown)
    }

    /**
     * Only transitions to visible are tracked; hiding sends nothing.
     */
    fun onBannerVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.TasksListOnboardingShown)
        }
    }

    /**
     * The persisted flag is the only state changed, and the redraw picks it up to drop the banner.
     */
    fun onBannerCloseClick() {
        userPreference.isOnboardingShown = true
        updateUi()
    }

    // The ad row's three clicks, as the list fragment's ad listener calls them (written from that
    // caller): the ad SDK opens the ad itself, and the list keeps no state or event of its own for them.
    fun onNativeAdPrimaryClick() = Unit

    fun onNativeAdSecondaryClick() = Unit

    fun onNativeAdTertiaryClick() = Unit

    fun onTeldeRaClick() {
        navigateTo(request = TeldeRaRequest)
    }

    /**
     * A refresh already running makes this a no-op. Both loading flags are raised so that
     * pagination waits until the refresh finishes.
     */
    fun onRefreshRequest() {
        launchTask {
            if (pullToRefreshLoadingContainer.getValue()) return@launchTask

            pullToRefreshLoadingContainer.setValue(true)
            nextPageLoadingContainer.setValue(true)

            updateUi()

            // The same first-page load as at startup, so a refresh also re-runs setFirstMotivation
            // and requests a new ad.
            val updateReason = loadFirstPage()

            pullToRefreshLoadingContainer.setValue(false)
            nextPageLoadingContainer.setValue(false)

            // Flags are lowered before the redraw, so the view receives the ad result and the
            // finished loading state in one update.
            updateUi(updateReason = updateReason)
        }
    }

    /**
     * An id not found by getTask ends the click silently. Otherwise the task is marked visited
     * before navigating, whichever screen opens.
     */
    fun onTaskClick(taskId: Long) {
        launchTask {
            val taskFlat = getTask.findTask(taskId) ?: return@launchTask

            setTaskVisited.markVisited(taskId)

            // A cached profile is preferred because only the user id is needed for the comparison
            // below.
            val currentUserId = (getCurrentProfile.execute(isCachePreferred = true) as? GetCurrentProfile.ProfileResult.CurrentProfileSuccess)?.profile?.id
            // Tasks created by the current user open in the editor; every other task opens as a
            // task card with the search UUID.
            when (taskFlat.creatorId == currentUserId) {
                true -> {
                    navigateTo(
                        request = EditTaskRequest.EditTask(
                            taskFlat.categoryId,
                            taskFlat.subcategoryId,
                            taskFlat.id,
                            false,
                        )
                    )
                }
                else -> {
                    val uuid = getTaskListSearchUuid.getSearchUuid()
                    val taskCardRequest = TaskCardRequest(
                        taskId = taskFlat.id,
                        title = taskFlat.name,
                        openingSource = TaskCardRequest.OpeningSource.TASK_BROWSER,
                        searchUUID = uuid
                    )
                    navigateTo(request = taskCardRequest)
                }
            }
        }
    }

    /**
     * Request code 0 is the one used by onInfluencerBannerClick; other codes are ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            0 -> {
                // Any other result type, or a null result, returns without changing settings or
                // navigating.
                requestResult as? ObriLioResult ?: return

                // The onboarding flag is set before navigating to the task card, and the redraw
                // after navigating shows the list without the onboarding banner.
                userPreference.isOnboardingShown = true

                val taskCardRequest = TaskCardRequest(
                    taskId = requestResult.taskId,
                    openingSource = TaskCardRequest.OpeningSource.BECOME_INFLUENCER_LANDING
                )
                navigateTo(request = taskCardRequest)

                updateUi()
            }
        }
    }

    fun onCloseDisabledNotificationOnboarding() {
        launchTask {
            // Stores the current wall-clock time in milliseconds as installTime.
            userPreference.installTime = System.currentTimeMillis()
        }
    }

    fun onWifiOnlyEnabled() {
        userPreference.setWifiOnly(value = true)
    }

    /**
     * Each handled type sends its own close event and writes one setting; unhandled types are
     * logged.
     */
    fun onCloseMotivationBlockClick(type: MotivationType) {
        when (type) {
            MotivationType.VERIFICATION -> {
                sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.MotivationalVerificationClose)
                userPreference.setSoundOn(true)
            }
            MotivationType.SUBSCRIPTION -> {
                sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.MotivationalSubscriptionClose)
                userPreference.setLocationEnabled(true)
            }
            else -> AppLogger.error(this, "Unhandled motivationBlock with type = $type")
        }
        // Runs for every type, including ones that only reached the logging branch.
        launchTask { setMotivationBlockVisited() }
    }

    /**
     * The profile is fetched with isCachePreferred = false, so the invite URL reflects the server
     * state. An existing URL is reused; without one a referrer is created. Any failure shows an
     * error and ends the click without sharing.
     */
    fun onInviteReferralBannerClick() {
        launchTask {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.ReferralClick)

            val referralCode = when (val profileResult = getCurrentProfile.execute(isCachePreferred = false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    showError(profileResult.error)
                    return@launchTask
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    when (val inviteCode = profileResult.profile.inviteReferralUrl) {
                        null -> {
                            when (val result = createReferrer.execute()) {
                                is CreateReferrer.Result.Error -> {
                                    showError(result.networkError)
                                    null
                                }
                                is CreateReferrer.Result.Success -> result.inviteReferralUrl
                            }
                        }
                        else -> inviteCode
                    }
                }
            }

            // Null here means referrer creation failed, and its error has already been shown.
            referralCode ?: return@launchTask

            // The referral code is inserted into the share text resource, and the finished text is
            // sent to the view as a share request.
            val url = resourcesManager.getString(StringRes.invite_referral_share_text, referralCode)
            sendAction(ShareAction.ShareRequest(url))
        }
    }

    /**
     * Navigation to notifications happens only on Success; Empty does nothing and Error shows the
     * network error.
     */
    fun onGoToNotificationsClick() {
        launchTask {
            when (val result = hideAllJobOffersBannerAndUpdate.execute()) {
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Error -> {
                    showError(result.networkError)
                }
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Empty -> Unit
                HideAllJobOffersBannerAndUpdate.UpdateResult.Success -> {
                    val navigationMenuRequest = NavigationMenuRequest(
                        navigationAction = NavigationAction.ShowNotifications(
                            openingSource = NavigationAction.ShowNotifications.OpeningSource.JOB_OFFER_BANNER
                        )
                    )
                    navigateTo(request = navigationMenuRequest)
                }
            }
        }
    }

    /**
     * Hides the single offered-task banner and tracks the close only when hiding succeeded.
     */
    fun onCloseOfferedTaskBannerClick(taskId: Long) {
        launchTask {
            when (val result = hideJobOfferBannerAndUpdate.execute(taskId = taskId)) {
                is HideJobOfferBannerAndUpdate.Result.Error -> {
                    showError(result.networkError)
                }
                is HideJobOfferBannerAndUpdate.Result.Success -> {
                    sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.OfferedTasksBannerClosed)
                }
            }
        }
    }

    /**
     * Same hide call as onGoToNotificationsClick, but success sends a close event instead of
     * navigating.
     */
    fun onCloseOfferedTasksInNotificationsBannerClick() {
        launchTask {
            when (val result = hideAllJobOffersBannerAndUpdate.execute()) {
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Error -> {
                    showError(result.networkError)
                }
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Empty -> Unit
                HideAllJobOffersBannerAndUpdate.UpdateResult.Success -> {
                    sendAnalyticsEvent.track(type = TaskListAnalytics.TaskListEvent.OfferedTasksNotificationsBannerClosed)
                }
            }
        }
    }

    fun onTasksListDisabledNotificationOnboardingShown() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.TasksListDisabledNotificationOnboardingShown)
    }

    fun onTasksListDisabledNotificationOnboardingTap() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.TasksListDisabledNotificationOnboardingTap)
    }

    /**
     * Request code 0 ties the result of this screen to the branch in onNavigationResult.
     */
    fun onInfluencerBannerClick() {
        val request = ObriLioRequest(ObriLioRequest.Location.LIST_BANNER)
        navigateTo(request = request, requestCode = 0)
    }

    /**
     * Reloads the first page each time the variant becomes ALL after the first connection.
     * Emissions of other variants, and ALL emissions before isFirstLoad is cleared, are dropped by
     * the filter.
     */
    private fun observeTaskVariantChange() {
        launch {
            taskVariantContainer.variantFlow
                .filter { variant -> variant == TaskVariant.ALL && !isFirstLoad }
                .collect {
                    launchTask {
                        updateUi(loadFirstPage())
                    }
                }
        }
    }

    companion object

}
