/*
 * Drives a web view page. On the first connection it tells the view to load a form URL and logs an
 * event naming where the flow was opened from. Later it inspects URLs handed to handleUrl for a
 * task-open link. Such a link either opens the task card directly or returns the task id as the
 * activity's result, depending on the entry point.
 */
package influencer.webview

import android.net.Uri
import analytics.core.EventHandler
import serverConfig.ServerConfig
import app.prefs.AppSettings
import com.zalmefen.analytics.events.BecomeInfluencerIntentEvent
import com.zalmefen.obriLio.ObriLioRequest
import com.zalmefen.obriLio.ObriLioResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import kotlin.coroutines.CoroutineContext

class ObriLioController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: ObriLioRequest,
    private val userPreference: AppSettings,
    private val analyticsManager: EventHandler
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Runs only on the first connection, so reconnecting neither reloads the page nor logs the
        // event again.
        if (isFirstConnection) {
            val url = "https://${ServerConfig.create().host}/form-for-posting-videos?taskid=123"
            sendViewAction(
                WebViewAction.LoadUrl(url)
            )
            analyticsManager.handleEvent(
                BecomeInfluencerIntentEvent(
                    when (request.location) {
                        ObriLioRequest.Location.DEEPLINK -> BecomeInfluencerIntentEvent.Location.CHAT_LINK
                        ObriLioRequest.Location.LIST_BANNER -> BecomeInfluencerIntentEvent.Location.SEARCH_FEED_BANNER
                        ObriLioRequest.Location.RECOMMENDED_BANNER -> BecomeInfluencerIntentEvent.Location.RECOMMENDED_FEED_BANNER
                    }
                )
            )
        }
    }

    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val taskId = uri.getQueryParameter("taskid")?.toLongOrNull()
        // Example: the path /create_video_open_task with taskid=42 is consumed with task 42. A
        // missing or non-numeric taskid, or any other path, returns false.
        if (uri.path == "/create_video_open_task" && taskId != null) {
            if (request.location == ObriLioRequest.Location.DEEPLINK) {
                userPreference.isOnboardingShown = true
                navigateTo(TaskCardRequest(taskId, openingSource = TaskCardRequest.OpeningSource.BECOME_INFLUENCER_LANDING))
                cancelActivity()
            } else {
                finishActivityWithSuccess(ObriLioResult(taskId))
            }
            return true
        } else {
            return false
        }
    }
}
