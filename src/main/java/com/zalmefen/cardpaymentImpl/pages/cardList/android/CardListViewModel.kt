/*
 * Keeps the card-list screen's component across fragment recreation. The component is built from
 * the parent CardPaymentComponent with a coroutine context of Dispatchers.Default plus a job owned
 * here, and the initial cards wrapped in PaymentCardList. Clearing the view model cancels that
 * job. CardListFragment obtains the view model through createFactory.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cardpayment.di.CardPaymentComponent
import app.cardpayment.cardlist.CardListBinder
import app.cardpayment.cardlist.PaymentCardList
import com.zalmefen.cardpaymentImpl.types.BankCard
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CardListViewModel(
        parentComponent: CardPaymentComponent,
        private val cardList: List<BankCard>
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val job: CompletableJob = SupervisorJob()

    // Built on first access so the screen's coroutines live as long as this view model.
    val component: CardListBinder by lazy {
        parentComponent.getCardListComponentFactory().create(
                Dispatchers.Default.plus(job),
                PaymentCardList(cardList)
        )
    }

    override fun onCleared() {
        // Cancels every coroutine started in the component's context once the view model is
        // finally cleared.
        job.cancel()
    }

    companion object {
        fun createFactory(
                parentPresenter: CardPaymentComponent,
                initialCardList: List<BankCard>
        ): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    // modelClass is ignored and a CardListViewModel is always built, so requesting
                    // any other class fails at the unchecked cast's use site.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            CardListViewModel(parentPresenter, initialCardList) as T
                }
    }
}
