/*
 * Retains the card list component for a given list of bank cards, built as a child of
 * CardListParentComponent. The parent component and the cards come in through createFactory. On
 * first read, the cards go into CardListModule and a coroutine context holding the job is built,
 * which onCleared later cancels.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.cardpaymentImpl.types.BankCard
import kotlinx.coroutines.SupervisorJob
import Ub.CardListParentComponent
import Zb.CardListComponent
import Zb.CardListModule
import ue.AppDispatchers

@Suppress("FunctionName")
class CardListRetainObject(
    parentComponent: CardListParentComponent,
    private val cardList: List<BankCard>,
) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * parentComponent is a plain constructor parameter that this lambda captures rather than a
     * stored property.
     */
    val component: CardListComponent by lazy {
        parentComponent
            .cardListComponentFactory()
            .create(
                coroutineContext = AppDispatchers.DispatcherProvider.get().immediate + job,
                module = CardListModule(cardList),
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {

        fun createFactory(
            parentComponent: CardListParentComponent,
            cards: List<BankCard>,
        ): ViewModelProvider.Factory =
            ViewModelFactory(
                parentComponent = parentComponent,
                cards = cards
            )

        private class ViewModelFactory(
            private val parentComponent: CardListParentComponent,
            private val cards: List<BankCard>,
        ) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelType: Class<T>): T {

                @Suppress("UNCHECKED_CAST")
                return CardListRetainObject(parentComponent, cards) as T
            }
        }
    }
}
