/*
 * Declares a component that injects into the new-card fragment, created by a factory from a
 * coroutine context and a RaltaNoRequest.
 */
package raltano.di

import com.zalmefen.cardpayment.RaltaNoRequest
import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment
import kotlin.coroutines.CoroutineContext

interface RaltaNoComponent {

    fun inject(fragment: RaltaNoFragment)

    interface RaltaNoComponentFactory {
        fun create(
            coroutineContext: CoroutineContext,
            request: RaltaNoRequest,
        ): RaltaNoComponent
    }
}
