/*
 * Maps task card navigation requests to the Intent that opens the matching activity. createIntent
 * checks the request's runtime type and calls that activity's own createIntent, passing the
 * request along when the screen needs its data. A request that is not listed returns null, which
 * tells the caller this factory has no screen for it.
 */
package taskCard.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.android.TaskCardActivity
import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaActivity
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskActivity
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintActivity
import com.zalmefen.taskCardImpl.features.executorIsSelected.android.ExecutorIsSelectedActivity
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.taskCardImpl.features.map.android.TaskMapActivity
import com.zalmefen.taskCardImpl.features.offerForVacancySuccess.android.OfferForVacancySuccessActivity
import com.zalmefen.taskCardImpl.features.offerForVacancySuccess.navigation.OfferForVacancySuccessRequest
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitActivity
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest
import com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.android.SafeWorkRecommendationsForExecutorsActivity
import com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.navigation.SafeWorkRecommendationsForExecutorsRequest
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaActivity
import com.zalmefen.taskManagementBottomSheet.android.TaskManagementBottomSheetActivity
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest

class NavigationIntentFactory : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // when takes the first branch that matches, so a new request type that extends a listed
        // one must be placed above it.
        return when (request) {
            is TaskMapRequest -> TaskMapActivity.createIntent(context, request)
            is TaskComplaintRequest -> TaskComplaintActivity.createIntent(context, request)
            is TaskCardRequest -> TaskCardActivity.createIntent(context, request)
            is OfferForVacancySuccessRequest -> OfferForVacancySuccessActivity.createIntent(context)
            is PostPaymentBalanceDeficitRequest -> PostPaymentBalanceDeficitActivity.createIntent(context, request)
            is IxlaRiaRequest -> IxlaRiaActivity.createIntent(context, request)
            is LorvaRaRequest -> LorvaRaActivity.createIntent(context, request)
            is ExecutorIsSelectedRequest -> ExecutorIsSelectedActivity.createIntent(context, request)
            is SafeWorkRecommendationsForExecutorsRequest -> SafeWorkRecommendationsForExecutorsActivity.createIntent(context)
            is CloseTaskRequest -> CloseTaskActivity.createIntent(context, request)
            is TaskManagementBottomSheetRequest -> TaskManagementBottomSheetActivity.createIntent(context, request)
            else -> null
        }
    }


}
