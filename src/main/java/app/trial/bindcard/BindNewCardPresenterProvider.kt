/*
 * Builds a BindNewCardPresenter around the held NewCardReducer, using the given fragment as both
 * lifecycle owner and view, so every presenter made shares one reducer.
 */
package app.trial.bindcard

import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardPresenter

internal class BindNewCardPresenterProvider(
    private val reducer: NewCardReducer,
) {

    fun createPresenter(host: BindNewCardFragment): BindNewCardPresenter = BindNewCardPresenter(
        reducer = reducer,
        lifecycleOwner = host,
        view = host,
    )
}
