/*
 * Builds a CardPaymentPresenter with the host fragment as its lifecycle owner; every presenter
 * from one module instance shares the reducer fixed at construction.
 */
package cardpayment.di

import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentPresenter

class CardPaymentHostModule(private val reducer: CardPaymentReducer) {

    fun provideCardPaymentPresenter(host: CardPaymentFragment) =
        CardPaymentPresenter(
            reducer = reducer,
            lifecycleOwner = host
        )
}
