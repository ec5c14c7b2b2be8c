/*
 * Declares how a card-list binder is created from a coroutine context and card list, then attached
 * to a CardListFragment.
 */
package app.cardpayment.cardlist

import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragment
import kotlin.coroutines.CoroutineContext

interface CardListBinder {

    interface CardListBinderFactory {
        fun create(coroutineContext: CoroutineContext, cardList: PaymentCardList): CardListBinder
    }

    fun bindFragment(fragment: CardListFragment)
}
