/*
 * Launches activities for navigation requests and turns activity results back into navigation
 * results. Both launch methods build the Intent through createIntent, which asks the subclass's
 * private factory first and the root factory only when that gives null. When no Intent comes back,
 * the launch returns false. A payload travels under the EXTRA_PAYLOAD key, and
 * handleActivityResult reads that key together with EXTRA_RESULT.
 */
package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.navigation.results.CancelRequestResult
import com.zalmefen.navigation.results.EmptyRequestResult
import intents.IntentFactory2
import navigation.IntentFactory
import java.io.Serializable
import navigation.ActivityStarter
import navigation.NavigationResultListener

abstract class BaseNavigator : ActivityNavigator {
    override fun handleActivityResult(
        requestResultConsumer: NavigationResultListener,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Without an explicit result extra the result code decides the result
        val activityResult = data?.let {
            // From Android 13 the typed getSerializableExtra overload is used. Older versions use
            // the untyped call with a safe cast, so an extra of the wrong type gives null and
            // falls through to the result code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("EXTRA_RESULT", ActivityResult::class.java)
            } else {
                it.getSerializableExtra("EXTRA_RESULT") as? ActivityResult
            }
        } ?: when(resultCode) {
            Activity.RESULT_OK -> EmptyRequestResult()
            Activity.RESULT_CANCELED -> CancelRequestResult()
            else -> throw IllegalAccessException("unknown activity result type")
        }
        // The payload stays null when data is null or has no EXTRA_PAYLOAD extra.
        val payload = data?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("EXTRA_PAYLOAD", Serializable::class.java)
            } else {
                it.getSerializableExtra("EXTRA_PAYLOAD")
            }
        }
        // The request code is passed back unchanged so the listener can match the result to its
        // launch.
        requestResultConsumer.onNavigationResult(requestCode, activityResult, payload)
    }

    override fun launchFromActivity(activity: Activity, requestCode: Int?, request: NavigationRequest, payload: Serializable?): Boolean {
        val intent = createIntent(activity, request) ?: return false

        if (payload != null) {
            intent.putExtra("EXTRA_PAYLOAD", payload)
        }

        // A non-null request code starts the activity for a result; with null it is only started.
        if (requestCode != null) {
            ActivityStarter.startForResultFromActivity(activity, intent, requestCode, null)
        } else {
            ActivityStarter.startActivityOrRun(activity, intent, null)
        }
        return true
    }

    override fun launchFromFragment(fragment: Fragment, requestCode: Int?, request: NavigationRequest, payload: Serializable?): Boolean {
        // requireContext throws if the fragment is not attached to a context.
        val intent = createIntent(fragment.requireContext(), request) ?: return false
        if (payload != null) {
            intent.putExtra("EXTRA_PAYLOAD", payload)
        }

        if (requestCode != null) {
            ActivityStarter.startForResultFromFragment(fragment, intent, requestCode)
        } else {
            ActivityStarter.startActivityOrRunFragment(fragment, intent, null)
        }
        return true
    }


    private fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // For example, if the private factory is absent or returns null for a request, the root
        // factory's Intent is used, and it may be null too.
        return getPrivateIntentFactory()?.createIntent(context, request) ?: getRootIntentFactory().createIntent(context, request)
    }

    protected abstract fun getPrivateIntentFactory(): IntentFactory?

    protected abstract fun getRootIntentFactory(): IntentFactory2
}
