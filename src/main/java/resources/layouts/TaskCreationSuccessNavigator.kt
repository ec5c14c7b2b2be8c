/*
 * IntentFactory that builds a TaskCreationSuccessActivity intent only for a
 * TaskCreationSuccessRequest; for any other NavigationRequest it returns null.
 */
package resources.layouts

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.taskCreationSuccessImpl.android.TaskCreationSuccessActivity
import navigation.IntentFactory

class TaskCreationSuccessNavigator : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is TaskCreationSuccessRequest -> TaskCreationSuccessActivity.createIntent(context, request)
            else -> null
        }
    }

}
