/*
 * Maps navigation requests to Android intents: a PushPermissionRequest yields the intent built by
 * PushPermissionActivity's own factory, and every other request type yields null.
 */
package app.pushpermission

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.pushPermission.PushPermissionRequest
import com.zalmefen.pushPermissionImpl.android.PushPermissionActivity

class PushPermissionNavigator : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is PushPermissionRequest -> PushPermissionActivity.createIntent(context, request)
        else -> null
    }
}
