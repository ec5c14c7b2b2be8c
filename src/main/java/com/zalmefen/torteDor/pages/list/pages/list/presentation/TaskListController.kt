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
import app.di2.CoreDependencies
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resourceids.StringRes
import rv.GetCurrentProfile
import app.prefs.AppSettings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect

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
     * Read by the variant-flow filter on another coroutine. It stays true until the first
     * connection's load has finished, so a variant emission before then cannot start a second
     * first-page load.
     */
    @Volatile
    private var isFirstLoad = true

    init {
        launch {
            queryChangedSubscription
                .subscribe(scope = this)
                .consumeEach {
                    // Query changes trigger a reload only while the ALL variant is selected. Under
                    // other variants the change is consumed without effect.
                    if (taskVariantContainer.getVariant() == TaskVariant.ALL) {
                        launchMainJob {
                            updateUi(loadFirstPage())
                        }
                    }
                }
        }

        observeTaskVariantChange()
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only the first connection loads data. Later reconnections just redraw from the state
        // already held.
        when {
            isFirstConnection -> launchMainJob {
                when (val profileResult = getCurrentProfile.getCurrentProfile()) {
                    is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Unit
                    is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                        if (profileResult.profile.referralProgram.isAvailable) {
                            CoreDependencies.instance.experimentsInteractor[ReferralProgramAndroidExperiment::class]
                                .isEnabled(cached = true)
                        }
                    }
                }
                if (taskVariantContainer.getVariant() == TaskVariant.ALL) {
                    updateUi(loadFirstPage())
                }
                // Cleared only after the first-page load, so the observer in
                // observeTaskVariantChange starts reacting from here on. It is cleared even when
                // the variant is not ALL and nothing was loaded.
                isFirstLoad = false
            }

            else -> updateUi()
        }
    }

    /**
     * Order matters: the motivation block is set and the list initialised before the ad is
     * requested. An ad failure does not fail the list; it is reported as AdError so the UI can
     * still be updated.
     */
    private suspend fun loadFirstPage(): AdUpdateReason {
        setFirstMotivation.execute()
        initTaskList()

        val adLoadResult = loadAd.execute()
        return when (adLoadResult) {
            LoadAd.AdLoadResult.Error -> AdUpdateReason.AdError
            is LoadAd.AdLoadResult.Success -> AdUpdateReason.AdLoaded(adLoadResult.ad)
        }
    }

    private fun onNewTasksButtonShown() {
        launch {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.NewTasksButtonShownEvent)
        }
    }

    /**
     * tryAcquire drops a request that arrives while another load holds the permit instead of
     * queuing it. Every exit path below must release the permit, or later load-more requests are
     * ignored for the rest of the controller's life.
     */
    fun onLoadMoreRequest(): Job = launch {
        // No permit means a load is already running, and the request returns at once.
        if (loadMutex.tryAcquire()) {
            launchLoadingJob {
                // This flag is also raised by pull-to-refresh, so load-more does nothing while the
                // first page is being reloaded.
                if (nextPageLoadingContainer.getValue()) {
                    loadMutex.release()
                    return@launchLoadingJob
                }
                // If no further page is available, the permit is released without touching the
                // loading flag or the UI.
                if (!canLoadNextPage()) {
                    loadMutex.release()
                    return@launchLoadingJob
                }
                // The flag is raised and the UI updated before loading so the page-loading
                // indicator shows for the whole request.
                nextPageLoadingContainer.setValue(true)
                updateUi()
                loadNextPageTaskList()
                nextPageLoadingContainer.setValue(false)
                updateUi()
                loadMutex.release()
            }
        }
    }

    fun onMotivationBlockClick(type: MotivationType) {
        when (type) {
            MotivationType.VERIFICATION -> {
                sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.MotivationalVerificationOpenedEvent)
                sendRequest(request = BecomeExecutorRequest)
            }
            MotivationType.SUBSCRIPTION -> {
                sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.MotivationalSubscriptionOpenEvent)
                sendRequest(request = TeldeRaRequest)
            }
            else -> AppLogger.e(this, "Unhandled motivationBlock with type = $type")
        }
    }

    fun onOfferedTasksBannerShown() {
        sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.OfferedTasksNotificationsBannerShownEvent)
    }

    fun onOfferedTaskClick(taskId: Long) {
        launchJob {
            when (val result = hideJobOfferBannerAndUpdate.execute(taskId = taskId)) {
                is HideJobOfferBannerAndUpdate.Result.Error -> {
                    showError(result.error)
                }
                is HideJobOfferBannerAndUpdate.Result.Success -> {
                    // The task is marked visited and opened only after the banner was hidden
                    // successfully. On error, only the error is shown.
                    setTaskVisited.markVisited(id = taskId)
                    val uuid = getTaskListSearchUuid.getSearchUuid()
                    val taskCardRequest = TaskCardRequest(
                        taskId = taskId,
                        openingSource = TaskCardRequest.OpeningSource.JOB_OFFER_BANNER,
                        searchUuid = uuid
                    )
                    sendRequest(request = taskCardRequest)
                }
            }
        }
    }

    fun onOfferedTasksBannerVisible() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.OfferedTasksBannerShownEvent)
    }

    fun onBannerVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.BannerShownEvent)
        }
    }

    fun onBannerCloseClick() {
        userPreference.setBannerClosed(true)
        updateUi()
    }

    fun onTeldeRaClick() {
        sendRequest(request = TeldeRaRequest)
    }

    fun onRefreshRequest() {
        launchLoadingJob {
            // A second refresh request while one is in flight is ignored rather than restarting
            // the load.
            if (pullToRefreshLoadingContainer.getValue()) return@launchLoadingJob

            pullToRefreshLoadingContainer.setValue(true)
            // The next-page flag is raised together with the refresh flag so that
            // onLoadMoreRequest bails out and cannot append a page onto a list that is being
            // replaced.
            nextPageLoadingContainer.setValue(true)

            updateUi()

            val updateReason = loadFirstPage()

            pullToRefreshLoadingContainer.setValue(false)
            nextPageLoadingContainer.setValue(false)

            updateUi(updateReason = updateReason)
        }
    }

    fun onTaskClick(taskId: Long) {
        launchJob {
            // An unknown id does nothing: the task is neither marked visited nor opened.
            val taskFlat = getTask.findTask(taskId) ?: return@launchJob

            setTaskVisited.markVisited(taskId)

            // The user's own tasks open in the editor. Other tasks open the task card tagged with
            // the current search uuid.
            when (taskFlat.isOwn) {
                true -> {
                    sendRequest(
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
                        title = taskFlat.title,
                        openingSource = TaskCardRequest.OpeningSource.TASK_BROWSER,
                        searchUuid = uuid,
                        isOwnTask = false
                    )
                    sendRequest(request = taskCardRequest)
                }
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // Code 0 is the one passed with the influencer web view request in
            // onInfluencerBannerClick. A result of any other type is ignored.
            0 -> {
                requestResult as? ObriLioResult ?: return

                // The onboarding is marked as shown before the task card opens, so it is not
                // offered again after the user returns.
                userPreference.setOnboardingShown(value = true)

                val taskCardRequest = TaskCardRequest(
                    taskId = requestResult.taskId,
                    openingSource = TaskCardRequest.OpeningSource.BECOME_INFLUENCER_LANDING
                )
                sendRequest(request = taskCardRequest)

                updateUi()
            }
        }
    }

    fun onCloseDisabledNotificationOnboarding() {
        launchJob {
            userPreference.setInstallTime(System.currentTimeMillis())
        }
    }

    fun onWifiOnlyEnabled() {
        userPreference.setWifiOnly(value = true)
    }

    fun onCloseMotivationBlockClick(type: MotivationType) {
        when (type) {
            MotivationType.VERIFICATION -> {
                sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.MotivationalVerificationCloseEvent)
                userPreference.setSoundOn(true)
            }
            MotivationType.SUBSCRIPTION -> {
                sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.MotivationalSubscriptionCloseEvent)
                userPreference.setLocationEnabled(true)
            }
            else -> AppLogger.e(this, "Unhandled motivationBlock with type = $type")
        }
        // Runs for every type, including unhandled ones that were only logged.
        launchJob { setMotivationBlockVisited.markVisited() }
    }

    fun onInviteReferralBannerClick() {
        launchMainJob {
            sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.ReferralClickEvent)

            // fromCache = false forces a fresh profile, so a referral code created elsewhere is
            // picked up instead of creating a new referrer.
            val referralCode = when (val profileResult = getCurrentProfile.getCurrentProfile(fromCache = false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    showError(profileResult.error)
                    return@launchMainJob
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    // An existing code is reused. A referrer is created only when the profile has
                    // none, and then its invite URL is shared in place of the code.
                    when (val inviteCode = profileResult.profile.referralCode) {
                        null -> {
                            when (val result = createReferrer.execute()) {
                                is CreateReferrer.Result.Error -> {
                                    showError(result.error)
                                    null
                                }
                                is CreateReferrer.Result.Success -> result.inviteReferralUrl
                            }
                        }
                        else -> inviteCode
                    }
                }
            }

            // Null here means CreateReferrer failed and its error has already been shown, so
            // nothing is shared.
            referralCode ?: return@launchMainJob

            val url = resourcesManager.getString(StringRes.invite_referral_share_text, referralCode)
            sendEvent(TaskListViewEvent.ShareReferralLink(url))
        }
    }

    fun onGoToNotificationsClick() {
        launchJob {
            // A Skipped result neither shows an error nor navigates.
            when (val result = hideAllJobOffersBannerAndUpdate.execute()) {
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Error -> {
                    showError(result.error)
                }
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Skipped -> Unit
                HideAllJobOffersBannerAndUpdate.UpdateResult.Success -> {
                    val navigationMenuRequest = NavigationMenuRequest(
                        showProfile = false,
                        action = NavigationAction.ShowNotifications(
                            openingSource = NavigationAction.ShowNotifications.OpeningSource.JOB_OFFER_BANNER
                        )
                    )
                    sendRequest(request = navigationMenuRequest)
                }
            }
        }
    }

    fun onCloseOfferedTaskBannerClick(taskId: Long) {
        launchJob {
            when (val result = hideJobOfferBannerAndUpdate.execute(taskId = taskId)) {
                is HideJobOfferBannerAndUpdate.Result.Error -> {
                    showError(result.error)
                }
                is HideJobOfferBannerAndUpdate.Result.Success -> {
                    sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.OfferedTasksBannerClosedEvent)
                }
            }
        }
    }

    fun onCloseOfferedTasksInNotificationsBannerClick() {
        launchJob {
            when (val result = hideAllJobOffersBannerAndUpdate.execute()) {
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Error -> {
                    showError(result.error)
                }
                is HideAllJobOffersBannerAndUpdate.UpdateResult.Skipped -> Unit
                HideAllJobOffersBannerAndUpdate.UpdateResult.Success -> {
                    sendAnalyticsEvent.track(event = TaskListAnalytics.TaskListEvent.OfferedTasksNotificationsBannerClosedEvent)
                }
            }
        }
    }

    fun onTasksListDisabledNotificationOnboardingShown() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.TasksListDisabledNotificationOnboardingShownEvent)
    }

    fun onTasksListDisabledNotificationOnboardingTap() {
        sendAnalyticsEvent.track(TaskListAnalytics.TaskListEvent.TasksListDisabledNotificationOnboardingTapEvent)
    }

    fun onInfluencerBannerClick() {
        val request = ObriLioRequest(ObriLioRequest.Location.LIST_BANNER)
        sendRequest(request = request, requestCode = 0)
    }

    private fun observeTaskVariantChange() {
        launch {
            // Reloads the first page each time the variant switches to ALL, but only after the
            // initial load on first connection has set isFirstLoad to false.
            taskVariantContainer.getVariantFlow()
                .filter { variant -> variant == TaskVariant.ALL && !isFirstLoad }
                .collect {
                    launchLoadingJob {
                        updateUi(loadFirstPage())
                    }
                }
        }
    }

    companion object

}
