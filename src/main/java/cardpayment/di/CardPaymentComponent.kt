package cardpayment.di

import app.cardpayment.cardlist.CardListBinderFactory
import app.di2.AppComponent
import app.payment.boundcard.BoundCardPaymentInjectorFactory
import app.threeds2.ThreeDsScreen
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import kotlin.coroutines.CoroutineContext
import raltano.di.RaltaNoComponentFactory

/**
 * Graph for a single card payment, built around one request and one coroutine context.
 */
interface CardPaymentComponent {

    fun inject(fragment: CardPaymentFragment)

    fun getPaymentComponentFactory() : BoundCardPaymentInjectorFactory

    fun getTrialComponentFactory(): RaltaNoComponentFactory

    fun getLimitComponentFactory(): CardListBinderFactory

    fun getCardListComponentFactory(): ThreeDsScreen.Factory

    interface Factory {
        /**
         * Each call builds a separate graph, so two payments never share the objects built here.
         */
        fun create(
            request: CardPaymentRequest,
            childCoroutineContext: CoroutineContext,
            dependencies: AppComponent,
        ): CardPaymentComponent
    }
}
