/*
 * Declares the dependency graph for the card payment screen. It injects CardPaymentFragment and
 * exposes the factories for the bound-card, new-card, card-list and ThreeDsScreen child
 * components.
 */
package cardpayment.di

import app.cardpayment.cardlist.CardListBinder
import app.di2.AppComponent
import app.payment.boundcard.BoundCardPaymentInjector
import app.threeds2.ThreeDsScreen
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import kotlin.coroutines.CoroutineContext
import raltano.di.RaltaNoComponent

interface CardPaymentComponent {

    fun inject(fragment: CardPaymentFragment)

    fun getBoundCardComponentFactory(): BoundCardPaymentInjector.BoundCardPaymentInjectorFactory

    fun getNewCardComponentFactory(): RaltaNoComponent.RaltaNoComponentFactory

    fun getCardListComponentFactory(): CardListBinder.CardListBinderFactory

    fun getThreeDsComponentFactory(): ThreeDsScreen.Factory

    /**
     * Each create call takes the payment request, a child coroutine context and the AppComponent
     * as its only inputs.
     */
    interface Factory {
        fun create(
            request: CardPaymentRequest,
            childCoroutineContext: CoroutineContext,
            dependencies: AppComponent,
        ): CardPaymentComponent
    }
}
