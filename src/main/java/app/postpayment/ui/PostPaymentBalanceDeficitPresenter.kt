/*
 * Presents the balance deficit screen's description each time the observed reducer publishes a
 * result.
 */
package app.postpayment.ui

import androidx.lifecycle.LifecycleOwner

import dranonix.EmptyStateReducer
import app.features2.StringResources
import app.resources.ResourceProvider

import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation.PostPaymentBalanceDeficitRequest

import presentation.observer.ReducerObserver

class PostPaymentBalanceDeficitPresenter(
    reducer: EmptyStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PostPaymentBalanceDeficitView,
    private val request: PostPaymentBalanceDeficitRequest,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<EmptyStateReducer.MelteBex>(reducer, lifecycleOwner) {

    /**
     * Ignores both the result and the update reason: the text depends only on the request's
     * priceForContact, so every update shows the same description.
     */
    override fun onResultUpdated(
        result: EmptyStateReducer.MelteBex,
        updateReason: UpdateReason2
    ) {
        // priceForContact fills the format argument of the string resource.
        view.showDescription(
            description = resourcesManager.getString(
                StringResources.task_post_payment_balance_deficit_screen_description,
                request.priceForContact
            )
        )
    }

}
