/*
 * Creates a BoundCardPaymentPresenter for a fragment, passing the held reducer and using that
 * fragment as both lifecycle owner and view.
 */
package app.payment.boundcard

import com.zalmefen.cardpaymentImpl.pages.boundCard.android.BoundCardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentPresenter

class BoundCardPaymentControllerFactory2(
    private val reducer: BoundCardPaymentReducer
) {
    /**
     * Each call builds a new presenter, while the reducer instance is reused.
     */
    fun createController(host: BoundCardPaymentFragment): BoundCardPaymentPresenter {
        return BoundCardPaymentPresenter(
            reducer = reducer,
            lifecycleOwner = host,
            view = host
        )
    }
}
