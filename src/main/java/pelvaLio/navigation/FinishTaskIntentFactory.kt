/*
 * Turns finish-task navigation requests into activity intents by delegating to each activity's
 * createIntent with the context and the request. The context is only forwarded; this class builds
 * no intent itself.
 */
package pelvaLio.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaActivity
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationActivity
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationRequest
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessActivity
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class FinishTaskIntentFactory : IntentFactory {
    /**
     * Each branch pairs one request type with one activity: uncompleted, EvlaVia, finish with
     * arbitration and finish with success. The first matching type wins, and any other request
     * returns null rather than an intent or an exception.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is FinishTaskUncompletedRequest -> FinishTaskUncompletedActivity.createIntent(
                context,
                request
            )
            is EvlaViaRequest -> EvlaViaActivity.createIntent(
                context,
                request
            )
            is FinishTaskFinishWithArbitrationRequest -> FinishTaskFinishWithArbitrationActivity.createIntent(
                context,
                request
            )
            is FinishTaskFinishWithSuccessRequest -> FinishTaskFinishWithSuccessActivity.createIntent(
                context,
                request
            )
            else -> null
        }
}
