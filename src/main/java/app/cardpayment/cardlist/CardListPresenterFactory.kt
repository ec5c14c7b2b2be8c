/*
 * Keeps one reducer and resource provider and builds a CardListPresenter for a given fragment;
 * every presenter from one factory shares that reducer.
 */
package app.cardpayment.cardlist

import app.resources.ResourceProvider
import com.zalmefen.cardpaymentImpl.pages.cardList.android.CardListFragment
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.CardListReducer
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListPresenter

class CardListPresenterFactory(
    private val reducer: CardListReducer,
    private val resourcesManager: ResourceProvider

) {
    fun createPresentation(host: CardListFragment): CardListPresenter {
        // The fragment is passed twice, filling two presenter parameters, so CardListFragment must
        // satisfy both types.
        return CardListPresenter(
            reducer,
            host,
            host,
            resourcesManager
        )
    }
}
