/*
 * Lists the navigation commands a screen can issue: running an extra view action, launching an
 * activity with an optional request code and payload, finishing with an optional result, or
 * cancelling.
 */
package app.navigation

import actions.ViewAction
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

sealed class NavAction {

    data class RequestAdditional(val request: ViewAction) : NavAction()

    data class RequestActivity(
        val activityRequest: ActivityRequest,
        val requestCode: Int?,
        val payload: Serializable?
    ) : NavAction()

    data class FinishActivityWithSuccess(
        val activityResult: ActivityResult?,
    ) : NavAction()

    data object CancelActivity : NavAction()
}
