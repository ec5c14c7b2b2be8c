package app.onboarding

import com.zalmefen.analytics.events.BecomeExecutorIntentEvent
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import analytics.core.EventHandler
import app.analytics.events.ChooseRoleOpenEvent
import app.analytics.events.FinishRegBecomeExecutorEvent
import app.analytics.events.FinishRegCreateTaskEvent
import app.analytics.events.FinishRegShowAllTasksEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class OnboardingController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: EventHandler,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    // Only the first chosen option leads to navigation
    private val pendingNavigation = AtomicBoolean(true)

    fun showVerificationFlow() {
        // getAndSet(false) returns true for exactly one caller, even across threads. Only that
        // caller sends analytics and navigates; later taps do nothing.
        if (pendingNavigation.getAndSet(false)) {
            analyticsManager.handleEvent(FinishRegBecomeExecutorEvent())
            // This choice reports two events: the registration finish and the become-executor
            // intent with its source location.
            analyticsManager.handleEvent(BecomeExecutorIntentEvent(BecomeExecutorIntentEvent.Location.AFTER_REGISTRATION_POPUP))
            navigate(NavigationMenuRequest(true, navigationAction = NavigationAction.ShowVerification))
        }
    }

    fun showDefaultScreen() {
        if (pendingNavigation.getAndSet(false)) {
            analyticsManager.handleEvent(FinishRegCreateTaskEvent())
            navigate(NavigationMenuRequest(true, navigationAction = NavigationAction.DefaultScreen))
        }
    }

    fun showTellaNex() {
        if (pendingNavigation.getAndSet(false)) {
            analyticsManager.handleEvent(FinishRegShowAllTasksEvent())
            navigate(NavigationMenuRequest(true, navigationAction = NavigationAction.ShowTellaNex()))
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Later connections skip this, so ChooseRoleOpenEvent is not sent again on reconnect.
        if (isFirstConnection) {
            analyticsManager.handleEvent(ChooseRoleOpenEvent)
        }
    }
}
