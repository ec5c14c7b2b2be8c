/*
 * Routes the app's side navigation menu: it turns drawer clicks, deep links and push entry points
 * into screen requests, dialogs and drawer commands. Most screen switches first record the target
 * screen through updateCurrentScreen and then emit a ShowScreenForRequest effect, so the stored
 * current screen and the shown screen stay in step. Entry points for balance, verification and
 * tariffs first open the default screen, then branch on the result of getVerificationStatus. Each
 * branch shows an error, shows a dialog, or opens a screen. Dialogs shown with request code 0 come
 * back through onNavigationResult, which can open verification.
 */
package com.zalmefen.navigationMenuImpl.presentation

import analytics.core.EventHandler
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.blog.BlogRequest
import com.zalmefen.chatDialogs.ChatDialogsRequest
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.experiments.domain.experiments.MainScreenOnboardingAndroidExperiment
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.myProfile.MyProfileFragmentRequest
import com.zalmefen.myTasks.MyTasksRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType
import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu
import com.zalmefen.notifications.NotificationsRequest
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.platform.pushes.SendPushToken
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.utils.exhaustive
import com.zalmefen.vacancies.VacanciesRequest
import com.zalmefen.verificationSimplified.VerificationRequest
import app.di2.AppComponent
import app.analytics.events.SideMenuOpenEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import profile.GetCurrentProfile
import app.resources.ResourceProvider
import supportchat.SupportChatManager
import verification.R
import java.io.Serializable

/**
 * Implements both the drawer view callbacks and the router, so other screens and the drawer itself
 * call into the same instance. Work runs through the base controller's launch helpers, and UI
 * output is sent as effects or navigateTo calls rather than returned.
 */
class NavigationMenuController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    internal val initInfo: InitInfo2,
    private val sendPushTokenToServer: SendPushToken,
    private val getNavigationMenuToolbarIconType: GetNavigationMenuToolbarIconType,
    internal val initNavigationMenu: InitNavigationMenu,
    private val updateNavigationMenu: UpdateNavigationMenu,
    private val updateCurrentScreen: UpdateCurrentScreen,
    private val getVerificationStatus: GetVerificationStatus,
    internal val getAndClearPendingNavigationAction: GetAndClearPendingNavigationAction,
    defaultCoroutineContext: CoroutineContext,
    private val getCurrentProfile: GetCurrentProfile,
    private val platformMapDisplayManager: PlatformMapDisplayManager,
    internal val supportChatManager: SupportChatManager,
    private val userPreference: AppSettings,
    private val analyticsManager: EventHandler,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies),
    NavigationMenuDrawerView,
    NavigationMenuRouter {

    companion object

    /**
     * Opens the default screen first, so the dialog or verification screen appears over it.
     * Approved and rejected results only show a dialog with a null request code, so pressing its
     * button triggers nothing in onNavigationResult. Only a pending status opens the verification
     * screen directly.
     */
    internal suspend fun suspendShowVerification() {
        suspendShowDefaultScreen()
        when (val status = getVerificationStatus.execute()) {
            is GetVerificationStatus.VerificationStatus.VerificationFailed -> showError(status.networkError)
            is GetVerificationStatus.VerificationStatus.VerificationApproved -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.i_already_approved),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = null,
            )
            is GetVerificationStatus.VerificationStatus.VerificationRejected -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.verification_title_rejected),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = null,
            )
            is GetVerificationStatus.VerificationStatus.VerificationPending -> openVerificationScreen()
        }.exhaustive
    }

    /**
     * Uses the coroutine builder directly instead of the base helpers; the returned Job is the
     * function's result.
     */
    internal fun launchRegisterGcmToken() = launch { sendPushTokenToServer.execute() }

    /**
     * Only an approved user reaches the balance screen, tagged as opened from a deep link.
     * Rejected and pending users see a dialog with the same title. Only the pending dialog uses
     * request code 0 and gets a close button, so its positive button leads to verification through
     * onNavigationResult.
     */
    internal suspend fun suspendShowBalance() {
        suspendShowDefaultScreen()
        when (val status = getVerificationStatus.execute()) {
            is GetVerificationStatus.VerificationStatus.VerificationFailed -> showError(status.networkError)
            is GetVerificationStatus.VerificationStatus.VerificationApproved -> openScreen(
                request = BalanceRequest(source = BalanceRequest.BalanceRequestOrigin.DEEP_LINK)
            )
            is GetVerificationStatus.VerificationStatus.VerificationRejected -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.i_not_approved),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = null,
            )
            is GetVerificationStatus.VerificationStatus.VerificationPending -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.i_not_approved),
                    negativeButtonLabel = resourcesManager.getString(R.string.ok_close),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = 0,
            )
        }.exhaustive
    }

    // Verified users land on the task browser, everyone else on task creation
    internal suspend fun suspendShowDefaultScreen() {
        // Prefers cached data for speed; a failed lookup becomes null and is handled like an
        // unverified profile.
        val profile = when (val result = getCurrentProfile.execute(isCachePreferred = true)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> null
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile
        }

        // The safe calls turn a null profile or a null verification into false, so only an
        // explicit true opens the task browser with all tasks and no category.
        if (profile?.verification?.isVerified == true) {
            showTellaNex(null, TellaNexRequest.TaskListVariant.ALL)
        } else {
            showCreateNewTask(NavigationMenuRouter.CreateNewTaskOpeningSource.NAVIGATION_MENU)
        }
    }

    /**
     * Records MY_TASKS before emitting, then opens the list on the creator tab with CREATE_TASK as
     * its opening source, unlike the drawer entry in showMyTasks.
     */
    internal fun launchShowMyTasksAsCreator() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.MY_TASKS)

            emitEffect(
                NavigationDrawerAction.ShowScreenForRequest(
                    MyTasksRequest(
                        startingScreen = MyTasksRequest.StartingScreen.AS_CREATOR,
                        openingSource = MyTasksRequest.OpeningSource.CREATE_TASK,
                    )
                )
            )
        }
    }

    /**
     * Same branching as suspendShowBalance, but an approved user gets the tariffs screen marked as
     * opened from a push notification. Rejected and pending share one title, and only pending uses
     * request code 0 to offer verification.
     */
    internal suspend fun suspendShowPackages() {
        suspendShowDefaultScreen()
        when (val status = getVerificationStatus.execute()) {
            is GetVerificationStatus.VerificationStatus.VerificationFailed -> showError(status.networkError)
            is GetVerificationStatus.VerificationStatus.VerificationApproved -> openScreen(
                TariffsRequest(fromType = TariffsRequest.FromType.PUSH_NOTIFICATION)
            )
            is GetVerificationStatus.VerificationStatus.VerificationRejected -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.task_info_title_rejected),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = null,
            )
            is GetVerificationStatus.VerificationStatus.VerificationPending -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.task_info_title_rejected),
                    negativeButtonLabel = resourcesManager.getString(R.string.ok_close),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = 0,
            )
        }.exhaustive
    }

    /**
     * Unlike the other verification entry points, this one does not open the default screen first.
     * The verification result chooses which task list the browser shows.
     */
    internal suspend fun suspendShowSoldeFen() {
        val taskListVariant = when (val status = getVerificationStatus.execute()) {
            is GetVerificationStatus.VerificationStatus.VerificationFailed ->
                return showError(status.networkError)
            is GetVerificationStatus.VerificationStatus.VerificationApproved ->
                TellaNexRequest.TaskListVariant.RECOMMENDED
            is GetVerificationStatus.VerificationStatus.VerificationRejected ->
                TellaNexRequest.TaskListVariant.ALL
            is GetVerificationStatus.VerificationStatus.VerificationPending ->
                TellaNexRequest.TaskListVariant.ALL
        }

        // Approved maps to RECOMMENDED; rejected and pending both map to ALL. No category filter
        // is passed.
        showTellaNex(null, taskListVariant)
    }

    /**
     * Identical to suspendShowPackages except that the approved branch opens tariffs on the
     * UNLIMITED start page.
     */
    internal suspend fun suspendShowUnlimitedPackages() {
        suspendShowDefaultScreen()
        when (val status = getVerificationStatus.execute()) {
            is GetVerificationStatus.VerificationStatus.VerificationFailed -> showError(status.networkError)
            is GetVerificationStatus.VerificationStatus.VerificationApproved -> openScreen(
                TariffsRequest(
                    fromType = TariffsRequest.FromType.PUSH_NOTIFICATION,
                    startPage = TariffsRequest.StartPage.UNLIMITED,
                )
            )
            is GetVerificationStatus.VerificationStatus.VerificationRejected -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.task_info_title_rejected),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = null,
            )
            is GetVerificationStatus.VerificationStatus.VerificationPending -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(R.string.task_info_title_rejected),
                    negativeButtonLabel = resourcesManager.getString(R.string.ok_close),
                    positiveButtonLabel = resourcesManager.getString(R.string.ok_understood),
                ),
                requestCode = 0,
            )
        }.exhaustive
    }

    /**
     * Opens the task browser. A null filterByCategoryId is passed through unchanged as the
     * request's categoryId.
     */
    override fun showTellaNex(
        filterByCategoryId: Long?,
        variant: TellaNexRequest.TaskListVariant,
    ) {
        launchInScope {
            // The screen is recorded before the map check and the emit, so the stored current
            // screen is already TASK_BROWSER when the request goes out.
            updateCurrentScreen.execute(NavigationScreen.TASK_BROWSER)
            // Read at each call, so the request reflects the map setting at that moment.
            val isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled()

            emitEffect(
                NavigationDrawerAction.ShowScreenForRequest(
                    TellaNexRequest(
                        categoryId = filterByCategoryId,
                        listVariant = variant,
                        forMapPresentation = isMapFeatureEnabled,
                    )
                )
            )
        }
    }

    override fun showMyProfile() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.MY_PROFILE)

            emitEffect(NavigationDrawerAction.ShowScreenForRequest(MyProfileFragmentRequest))
        }
    }

    /**
     * Builds the task-creation request from the experiment flag and the caller's source, after
     * recording CREATE_TASK as the current screen.
     */
    override fun showCreateNewTask(source: NavigationMenuRouter.CreateNewTaskOpeningSource) {
        launchInScope {
            val navigationScreen = NavigationScreen.CREATE_TASK
            updateCurrentScreen.execute(navigationScreen)

            // The experiment is fetched from the global AppComponent rather than through the
            // constructor, so this value cannot be replaced through the controller's dependencies.
            val isMainScreenOnboardingEnabled = AppComponent.get()
                .experimentsInteractor
                .getExperiment(MainScreenOnboardingAndroidExperiment::class)
                .isEnabled(true)
            // Maps each router source one-to-one to the same-named request source. The when has no
            // else branch, so it must list every router source.
            val openingSource = when (source) {
                NavigationMenuRouter.CreateNewTaskOpeningSource.NAVIGATION_MENU ->
                    CreateTaskRequest.OpeningSource.NAVIGATION_MENU
                NavigationMenuRouter.CreateNewTaskOpeningSource.TASK_BROWSER_BANNER ->
                    CreateTaskRequest.OpeningSource.TASK_BROWSER_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.RECOMMENDED_BANNER ->
                    CreateTaskRequest.OpeningSource.RECOMMENDED_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER ->
                    CreateTaskRequest.OpeningSource.MY_TASKS_CREATOR_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER ->
                    CreateTaskRequest.OpeningSource.MY_TASKS_EXECUTOR_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER ->
                    CreateTaskRequest.OpeningSource.MY_TASKS_CREATED_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER ->
                    CreateTaskRequest.OpeningSource.MY_TASKS_DONE_BANNER
                NavigationMenuRouter.CreateNewTaskOpeningSource.USER_PROFILE_BANNER ->
                    CreateTaskRequest.OpeningSource.USER_PROFILE_BANNER
            }

            // Arguments are positional, so their order must match the CreateTaskRequest
            // constructor: onboarding flag first, then opening source.
            val createTaskRequest = CreateTaskRequest(
                isMainScreenOnboardingEnabled,
                openingSource,
            )

            emitEffect(NavigationDrawerAction.ShowScreenForRequest(createTaskRequest))
        }
    }

    /**
     * Emits at once without a coroutine and does not touch the recorded current screen.
     */
    override fun closeDrawer(animate: Boolean) {
        emitEffect(NavigationDrawerAction.CloseNavigationDrawer(animate))
    }

    override fun showNotificationBadge(show: Boolean) {
        // Only updates menu state; no screen or drawer effect is emitted.
        launchInBackground {
            updateNavigationMenu.setShowNotificationBadge(show)
        }
    }

    override fun showBlog() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.BLOG)
            emitEffect(NavigationDrawerAction.ShowScreenForRequest(BlogRequest))
        }
    }

    /**
     * Drawer entry to my tasks: it passes only DRAWER_MENU as the source and leaves the starting
     * screen to the request's default.
     */
    override fun showMyTasks() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.MY_TASKS)
            emitEffect(
                NavigationDrawerAction.ShowScreenForRequest(
                    MyTasksRequest(openingSource = MyTasksRequest.OpeningSource.DRAWER_MENU)
                )
            )
        }
    }

    override fun showVacancies() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.VACANCIES)
            emitEffect(NavigationDrawerAction.ShowScreenForRequest(VacanciesRequest))
        }
    }

    /**
     * A null source stays null in the request. The single known banner source maps to its
     * same-named value.
     */
    override fun showNotifications(source: NavigationAction.ShowNotifications.OpeningSource?) {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.NOTIFICATIONS)
            emitEffect(
                NavigationDrawerAction.ShowScreenForRequest(
                    NotificationsRequest(
                        openingSource = when (source) {
                            null -> null
                            NavigationAction.ShowNotifications.OpeningSource.JOB_OFFER_BANNER ->
                                NotificationsRequest.OpeningSource.JOB_OFFER_BANNER
                        }
                    )
                )
            )
        }
    }

    override fun showChat() {
        launchInScope {
            updateCurrentScreen.execute(NavigationScreen.CHAT)
            emitEffect(NavigationDrawerAction.ShowScreenForRequest(ChatDialogsRequest))
        }
    }

    /**
     * The action is handled by processNavigationAction inside this coroutine; a null action takes
     * the pending one, or the default screen.
     */
    fun handleNavigationAction(navigationAction: NavigationAction?) {
        launchSafely {
            processNavigationAction(navigationAction)
        }
    }

    /**
     * Any other request code, result type or button is ignored. This includes dialogs shown with a
     * null code, which therefore never lead anywhere.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Positive answer in a dialog shown with request code 0 opens verification
        if (requestCode == 0 &&
            requestResult is InfoDialogResult &&
            requestResult.action is InfoDialogResult.Action.PositivePressed
        ) {
            // Opening verification goes through navigateTo, so the recorded current screen is not
            // changed here.
            launchInScope {
                openVerificationScreen()
            }
        }
    }

    /**
     * Stores the screen that is already on display without emitting any effect. Use it when the
     * screen changed outside this controller's show methods.
     */
    fun onCurrentScreenSelected(screen: NavigationScreen) {
        launchInBackground {
            updateCurrentScreen.execute(screen)
        }
    }

    /**
     * Runs on every drawer opening and always sends SideMenuOpenEvent at the end, whatever the
     * profile result.
     */
    fun onDrawerOpened() {
        launchInScope {
            // Bypasses the cache so the creator task count is fresh each time the drawer opens.
            when (val result = getCurrentProfile.execute(isCachePreferred = false)) {
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                    val profile = result.profile
                    if (profile.verification.isVerified) {
                        // Null when pride is missing, and a null count never equals 0L, so such
                        // profiles skip the preference update.
                        val tasksWithCreatorRole = profile.pride?.tasks
                        // True only for a verified user with exactly zero creator tasks while the
                        // experiment is enabled. For example, tasks = 0 with the experiment on
                        // sets the location preference; tasks = 3 leaves it unchanged.
                        val shouldMarkDrawerOpened =
                            tasksWithCreatorRole == 0L &&
                                    AppComponent.get()
                                        .experimentsInteractor.getExperiment(AnalyticsAwareExperiment::class)
                                        .isEnabled(false)

                        if (shouldMarkDrawerOpened) {
                            userPreference.setLocationEnabled(true)
                        }
                    }
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Unit
            }
            // Sent after the profile check has finished, including on the failure branch.
            analyticsManager.handleEvent(SideMenuOpenEvent())
        }
    }

    /**
     * Reads the current toolbar icon type through getNavigationMenuToolbarIconType;
     * onToolbarNavigationIconChanged is where the toolbar reports its type.
     */
    fun onToolbarNavigationClick() {
        launchInScope {
            emitEffect(
                when (getNavigationMenuToolbarIconType.execute().navigationMenuToolbarIconType) {
                    // A burger icon opens the drawer with animation.
                    NavigationMenuToolbarHost.ToolbarIconType.BURGER -> NavigationDrawerAction.OpenNavigationDrawer(true)
                    // An arrow icon acts as a back press instead of opening the drawer.
                    NavigationMenuToolbarHost.ToolbarIconType.ARROW -> NavigationDrawerAction.InvokeBackPress
                }
            )
        }
    }

    /**
     * Menu init, its first action and the push token run only on the first connection.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        // Loading runs in the background on every connection, and the first-connection flag is
        // passed on.
        launchInBackground {
            loadNavigationMenu(isFirstConnection)
        }
    }

    /**
     * Called by the toolbar when its icon changes, so a later toolbar click can pick the matching
     * action.
     */
    fun onToolbarNavigationIconChanged(toolbarIconType: NavigationMenuToolbarHost.ToolbarIconType) {
        launchInBackground {
            updateNavigationMenu.setToolbarIconType(toolbarIconType)
        }
    }

    /**
     * Uses a VerificationRequest with default arguments. It is reached from a pending status in
     * suspendShowVerification and from a positive dialog answer in onNavigationResult.
     */
    private fun openVerificationScreen() {
        openScreen(VerificationRequest())
    }

    /**
     * Opens the screen of [request] over the menu.
     */
    internal fun openScreen(request: NavigationRequest) {
        // Goes through navigateTo rather than a ShowScreenForRequest effect and does not call
        // updateCurrentScreen, so the stored current screen keeps its previous value.
        navigateTo(request)
    }

    /**
     * Opens the verification that [verificationRequest] asks for before the chat.
     */
    internal fun handleVerificationError(verificationRequest: NavigationRequest) {
        // Same navigation path as openScreen, with no current-screen update.
        navigateTo(verificationRequest)
    }
}
