/*
 * Maps a navigation request to an intent for CancelTaskActivity; requests of any other type
 * produce null instead of an exception.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.cancelTaskImpl.android.CancelTaskActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class CancelTaskNavigationFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        (request as? CancelTaskRequest)?.let {
            CancelTaskActivity.newIntent(context, it)
        }
}
