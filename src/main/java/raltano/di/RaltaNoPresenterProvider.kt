/*
 * Builds the new-card presenter from the injected reducer, passing the fragment twice to fill two
 * constructor parameters.
 */
package raltano.di

import com.zalmefen.cardpaymentImpl.pages.newCard.android.RaltaNoFragment
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.NewCardPresenter

class RaltaNoPresenterProvider(
    private val reducer: NewCardReducer
) {
    fun createPresenter(host: RaltaNoFragment): NewCardPresenter {
        return NewCardPresenter(reducer, host, host)
    }
}
