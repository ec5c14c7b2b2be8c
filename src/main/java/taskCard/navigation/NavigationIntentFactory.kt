package taskCard.navigation

import android.content.Context
import android.content.Intent
import app.navigation.IntentFactory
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
import com.zalmefen.taskCardImpl.features.lorvaRa.android.LorvaRaActivity

/**
 * Builds intents for task-card navigation requests only and returns null for any other request
 * type.
 */
class NavigationIntentFactory : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        // The first matching type check wins, so the order matters if one request type extends
        // another.
        return when (request) {
            is TaskMapRequest -> TaskMapActivity.newIntent(context, request)
            is TaskComplaintRequest -> TaskComplaintActivity.newIntent(context, request)
            is TaskCardRequest -> TaskCardActivity.newIntent(context, request)
            is OfferForVacancySuccessRequest -> OfferForVacancySuccessActivity.newIntent(context)
            is PostPaymentBalanceDeficitRequest -> PostPaymentBalanceDeficitActivity.newIntent(context, request)
            is IxlaRiaRequest -> IxlaRiaActivity.newIntent(context, request)
            is LorvaRaRequest -> LorvaRaActivity.newIntent(context, request)
            is ExecutorIsSelectedRequest -> ExecutorIsSelectedActivity.newIntent(context, request)
            is CloseTaskRequest -> CloseTaskActivity.newIntent(context, request)
            else -> null
        }
    }


}
