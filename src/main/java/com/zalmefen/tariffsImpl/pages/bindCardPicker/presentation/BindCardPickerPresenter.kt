/*
 * Observes BindCardPickerReducer state for as long as the given lifecycle owner allows, and draws
 * that state on the view. Value states become a list of view card items, and the progress flag
 * toggles the view's spinner separately from the state.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer
import com.zalmefen.types.BankCardSystem
import com.zalmefen.utils.exhaustive
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import presentation.observer.ReducerObserver

internal class BindCardPickerPresenter(
    reducer: BindCardPickerReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BindCardPickerView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<BindCardPickerReducer.State>(reducer, lifecycleOwner) {

    /**
     * Empty (no cards stored yet) draws nothing, so the view keeps what it showed; the spinner is driven separately by
     * onProgressChanged.
     */
    override fun onFirstResult(result: BindCardPickerReducer.State, isFirstUpdate: Boolean) = when (result) {
        is BindCardPickerReducer.State.Empty -> Unit
        is BindCardPickerReducer.State.Value -> renderCards(result)
    }.exhaustive

    override fun onProgressChanged(isProgress: Boolean) {
        // Progress is forwarded as it is, so the spinner does not depend on whether the state is
        // Empty or Value.
        view.showProgress(visible = isProgress)
    }

    /**
     * Maps each card to one item in the same order. The card tail is passed as an argument to the
     * cardTailFormat string, while the id and card system are copied unchanged. An empty cardList
     * still calls showCards, with an empty list.
     */
    private fun renderCards(result: BindCardPickerReducer.State.Value) {
        view.showCards(
            list = result.cardList.map { card ->
                BindCardPickerView.CardItem(
                    cardId = card.cardId,
                    cardTail = resourcesManager.getString(
                        StringKeys.cardTailFormat,
                        card.cardTail
                    ),
                    cardSystem = card.cardSystem
                )
            }
        )
    }
}
