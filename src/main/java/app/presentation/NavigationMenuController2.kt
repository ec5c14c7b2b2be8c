package app.presentation

import app.presentation.dalbedex.AnalyticsManager
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class NavigationMenuController2(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val analytics: AnalyticsManager
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * The click is tracked before the navigation request is issued, and the screen closes only after
     * navigate, so the request is sent before this controller closes.
     */
    fun showTellaNex() {
        analytics.trackShowTasksClick()
        navigate(NavigationMenuRequest(true, true, NavigationAction.ShowTellaNex()))
        cancelActivity()
    }

}
