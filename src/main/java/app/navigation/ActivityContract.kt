/*
 * Adapts the activity result API to navigation requests. createIntent turns an ActivityInput into
 * an Intent through the factory and attaches the optional payload and request code as extras.
 * parseResult reads a result, the request code and the payload back from the returned Intent into
 * an ActivityOutput. Both directions use the extra keys in the companion, so a typed result is
 * only found when the launched screen writes it under EXTRA_RESULT.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import intents.IntentFactory2
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.navigation.results.CancelRequestResult
import com.zalmefen.navigation.results.EmptyRequestResult
import java.io.Serializable

class ActivityContract(private val rootIntentFactory: IntentFactory2) :
    ActivityResultContract<ActivityContract.ActivityInput, ActivityContract.ActivityOutput>() {

    override fun createIntent(context: Context, input: ActivityInput): Intent {
        // Throws IllegalStateException, naming the request class, when the factory has no intent
        // for the request.
        val intent = rootIntentFactory.createIntent(context, input.activityRequest) ?: error(
            "No intent for ${input.activityRequest::class.simpleName}",
        )
        val payload = input.payload
        if (payload != null) {
            intent.putExtra(EXTRA_PAYLOAD, payload)
        }
        input.requestCode?.let {
            intent.putExtra(EXTRA_REQUEST_CODE, it)
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityOutput {
        // A Serializable ActivityResult in the intent wins; otherwise RESULT_CANCELED gives a
        // cancel result, RESULT_OK an empty one, and any other code throws.
        val result = intent?.getSerializableExtra(EXTRA_RESULT) as? ActivityResult
            ?: when (resultCode) {
                Activity.RESULT_CANCELED -> CancelRequestResult()
                Activity.RESULT_OK -> EmptyRequestResult()
                else -> throw IllegalAccessException("unknown activity result type")
            }
        // Null when no intent came back, and -1 when the intent carries no request code extra.
        val extraCode = intent?.getIntExtra(EXTRA_REQUEST_CODE, -1)
        val payload = if (intent != null) {
            // The typed getter is only available from API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_PAYLOAD, Serializable::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_PAYLOAD) as? Serializable
            }
        } else {
            null
        }
        return ActivityOutput(result, extraCode, payload)
    }

    class ActivityInput(val activityRequest: ActivityRequest, val requestCode: Int?, val payload: Serializable?)

    class ActivityOutput(val activityResult: ActivityResult, val requestCode: Int?, val payload: Serializable?)

    companion object {
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"
        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val EXTRA_RESULT = "EXTRA_RESULT"
    }
}
