/*
 * View model for the push permission screen. It tracks an action once when it is constructed and
 * routes each PushPermissionEvent through handleEvent. A button click only records an analytics
 * event. A permission result, whether allowed or denied, is tracked, reported to
 * PushPermissionManager and followed by a requestActivity call with the request's nextRequest.
 */
package app.pushpermission.ui

import analytics.tracking.AnalyticsTracker
import push.PushPermissionManager
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.pushPermission.PushPermissionRequest

internal class PushPermissionViewModel(
    override val uiStateReducer: PushPermissionReducer,
    override val screenResources: ComposeRootDependencies,
    private val request: PushPermissionRequest,
    private val pushPermissionAnalytics: AnalyticsTracker,
    private val pushPermissionManager: PushPermissionManager,
) : BaseComposeScreenViewModel<PushPermissionState, PushPermissionEvent>() {

    init {
        pushPermissionAnalytics.trackAction()
    }

    private fun onButtonClick() {
        pushPermissionAnalytics.trackSimpleEvent()
    }

    /**
     * The result is tracked and the manager is notified before requestActivity runs. Allowed and
     * denied results follow the same path and differ only in the flag passed to analytics.
     */
    private fun handlePermissionResult(isAllowed: Boolean) {
        pushPermissionAnalytics.trackAllowedChange(isAllowed)
        pushPermissionManager.onPermissionHandled()
        requestActivity(request.nextRequest)
    }

    override fun handleEvent(event: PushPermissionEvent) {
        when (event) {
            PushPermissionEvent.ButtonClickEvent -> onButtonClick()
            is PushPermissionEvent.PermissionResultEvent -> {
                handlePermissionResult(isAllowed = event.isAllowed)
            }
        }
    }
}
