/*
 * Turns finish-task navigation requests into Android intents for the matching screens.
 * createIntent checks the request's runtime type against seven request classes and hands off to
 * that screen's static intent builder, passing the context and the smart-cast request. Creator
 * finishing, executor finishing, the arbitration and success results for each side, and feedback
 * editing each map to their own activity. Any other request gives null.
 */
package finishtask

import android.content.Context
import android.content.Intent
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorSuccessRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTask.TaskFinishingForExecutorRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditActivity
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.arbitration.android.FinishedByCreatorArbitrationActivity
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessActivity
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioActivity
import com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android.GarleVelArbitrationActivity
import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Holds no state, so one instance can serve every call.
 */
class FinishTaskNavigator : IntentFactory {
    /**
     * A null result means the request is not one of the finish-task requests handled here.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {

        // The first branch whose type check matches wins, so the order only matters if one request
        // class extends another.
        return when (request) {
            is TaskFinishingForCreatorRequest -> FinishingByCreatorActivity.createIntent(context, request)
            is TaskFinishingForExecutorRequest -> SelroLioActivity.createIntent(context, request)

            is TaskFinishedForCreatorArbitrationRequest -> FinishedByCreatorArbitrationActivity.createIntent(context, request)
            is TaskFinishedForCreatorSuccessRequest -> FinishedByCreatorSuccessActivity.newIntent(context, request)

            is TaskFinishedForExecutorArbitrationRequest -> GarleVelArbitrationActivity.createIntent(context, request)
            is TaskFinishedForExecutorSuccessRequest -> GarleVelSuccessActivity.createIntent(context, request)

            is FeedbackEditRequest -> FeedbackEditActivity.createIntent(context, request)

            else -> null
        }
    }
}
