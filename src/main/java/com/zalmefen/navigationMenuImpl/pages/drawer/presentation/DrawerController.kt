/*
 * Runs the navigation drawer. On creation it sets up the drawer state, then starts one collector
 * per data stream: profile, current screen, message count, notification count, trial info and the
 * location setting. Each collector writes any payload into the drawer state through UpdateDrawer
 * and then calls updateUi. Click handlers log analytics where needed, route either through
 * navigateTo with a request object or through NavigationMenuRouter, and then close the drawer.
 * Each time the view connects, the state is refreshed and redrawn.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.BecomeExecutorIntentEvent
import com.zalmefen.analytics.events.BlogMenuSelectEvent
import com.zalmefen.app.navigation.SupportChatNotAvailableRequest
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.navigationMenu.PartnersRequest
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetProfileChangedSubscription
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetTrialInfoSubscription
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.InitDrawer
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveMessagesNumber
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveNotificationsNumber
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.UpdateDrawer
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.tellaNex.TellaNexRequest
import com.zalmefen.verificationSimplified.VerificationRequest
import com.zalmefen.zenreRiaSettings.TeldeRaRequest
import app.analytics.events.MenuCreateTaskTapEvent
import app.analytics.events.VerificationSelectEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import supportchat.SupportChatManager

/**
 * Drawer data is changed only through InitDrawer and UpdateDrawer, and every change is followed by
 * updateUi so the view shows the updated state.
 */
class DrawerController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val analyticsManager: EventHandler,
    private val navigationMenuDelegate: NavigationMenuDrawerView,
    private val navigationMenuRouter: NavigationMenuRouter,
    private val getProfileChangedSubscription: GetProfileChangedSubscription,
    private val getNavigationItemChangedChannel: ObserveCurrentScreenChanges,
    private val getTrialInfoSubscription: GetTrialInfoSubscription,
    private val invalidateTrialRemainTime: TrialRemainInvalidator,
    private val initDrawer: InitDrawer,
    private val updateDrawer: UpdateDrawer,
    private val observeMessagesNumber: ObserveMessagesNumber,
    private val observeNotificationsNumber: ObserveNotificationsNumber,
    private val supportChatManager: SupportChatManager,
    private val userPreference: AppSettings,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * initState runs before subscribeToEvents, so the collectors update a state that already
     * exists. The final updateUi draws that first state even if no stream has emitted yet.
     */
    init {
        launchInScope {
            initDrawer.initState()
            subscribeToEvents()
            updateUi()
        }
    }

    /**
     * Each stream gets its own coroutine, so a stream that never completes does not block the
     * others.
     */
    private fun subscribeToEvents() {
        launch {
            // A profile emission carries nothing this code reads. updateProfile is called with no
            // arguments before the redraw.
            getProfileChangedSubscription.execute().collect {
                updateDrawer.updateProfile()
                updateUi()
            }
        }
        launch {
            // A screen change stores nothing here and only triggers a redraw.
            getNavigationItemChangedChannel.observeChangeSignals().collect {
                updateUi()
            }
        }
        launch {
            // The emitted count is written into the drawer state before the redraw, so the UI
            // shows the new number.
            observeMessagesNumber.observeNumber().collect { count ->
                updateDrawer.updateMessagesCount(count)
                updateUi()
            }
        }
        launch {
            observeNotificationsNumber.observeNumber().collect { count ->
                updateDrawer.updateNotificationsCount(count)
                updateUi()
            }
        }
        launch {
            // Only durationMs from the trial info is kept. It becomes the remaining trial time
            // shown in the drawer.
            getTrialInfoSubscription.observeTrialInfo().collect { trialInfo ->
                updateDrawer.updateTrialRemainTime(trialInfo.durationMs)
                updateUi()
            }
        }
        launch {
            // The emitted location flag is ignored. Any emission triggers a redraw.
            userPreference.observeLocationEnabled().collect {
                updateUi()
            }
        }
    }

    /**
     * Handlers that use navigateTo pass false to closeDrawer. Handlers that use the router pass
     * true.
     */
    fun onRechargeClick() {
        navigateTo(RechargeAccountRequest.Recharge(RechargeAccountRequest.ActionOrigin.BURGER_MENU))
        navigationMenuDelegate.closeDrawer(false)
    }

    fun onBecomeExecutorClick() {
        // Both analytics events are sent, in this order, before navigation. All four steps run
        // inside a coroutine rather than directly in the click call.
        launchInScope {
            analyticsManager.handleEvent(VerificationSelectEvent())
            analyticsManager.handleEvent(BecomeExecutorIntentEvent(BecomeExecutorIntentEvent.Location.SIDE_MENU))
            navigateTo(VerificationRequest())
            navigationMenuDelegate.closeDrawer(false)
        }
    }

    fun onBlogMenuClick() {
        // Unlike onBecomeExecutorClick, this handler logs and navigates synchronously.
        analyticsManager.handleEvent(BlogMenuSelectEvent(BlogMenuSelectEvent.Origin.MENU))
        navigationMenuRouter.showBlog()
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onBalanceClick() {
        navigateTo(BalanceRequest(BalanceRequest.BalanceRequestOrigin.PROFILE))
        navigationMenuDelegate.closeDrawer(false)
    }

    fun onRouterItemClick() {
        navigationMenuRouter.showChat()
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onContactSupportClick() {
        // This handler closes no drawer on any outcome, unlike the other click handlers.
        launchSafely {
            // The result picks the path. Unavailable opens the not-available screen, Failed shows
            // its error, and Updated opens the support chat.
            when (val state = supportChatManager.updateChatContext()) {
                is SupportChatManager.UpdateChatContextResult.Unavailable -> navigateTo(SupportChatNotAvailableRequest)
                is SupportChatManager.UpdateChatContextResult.Failed -> showError(state.error)
                is SupportChatManager.UpdateChatContextResult.Updated -> navigateTo(SupportChatRequest)
            }
        }
    }

    fun onCreateTaskClick() {
        // The tap event is logged before the create-task screen is opened from the NAVIGATION_MENU
        // source.
        analyticsManager.handleEvent(MenuCreateTaskTapEvent())
        navigationMenuRouter.showCreateNewTask(NavigationMenuRouter.CreateNewTaskOpeningSource.NAVIGATION_MENU)
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onUserClick() {
        navigationMenuRouter.showMyProfile()
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onNavigationItemClick() {
        // showNotifications is called with null as its only argument.
        navigationMenuRouter.showNotifications(null)
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onPartnersClick() {
        navigateTo(PartnersRequest)
        navigationMenuDelegate.closeDrawer(false)
    }

    fun onRecentTasksClick() {
        // This opens the task list with the RECENT variant and null as the first argument.
        navigationMenuRouter.showTellaNex(null, TellaNexRequest.TaskListVariant.RECENT)
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onMyTasksClick() {
        navigationMenuRouter.showMyTasks()
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onRouterItemClick4() {
        navigationMenuRouter.showVacancies()
        navigationMenuDelegate.closeDrawer(true)
    }

    fun onSettingsClick() {
        navigateTo(TeldeRaRequest)
        navigationMenuDelegate.closeDrawer(false)
    }

    /**
     * This only closes the drawer. It does not navigate or log anything.
     */
    fun onDismissClick() {
        navigationMenuDelegate.closeDrawer(true)
    }

    /**
     * The visibility flag is passed straight through as the notification badge's shown state.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        navigationMenuDelegate.showNotificationBadge(isVisible)
    }

    /**
     * isFirstConnection is ignored, so every connection refreshes the drawer. The refresh runs
     * before the trial time is invalidated, and updateUi runs last so it draws both.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchInScope {
            initDrawer.refresh()
            invalidateTrialRemainTime.invalidateTrialRemain()
            updateUi()
        }
    }
}
