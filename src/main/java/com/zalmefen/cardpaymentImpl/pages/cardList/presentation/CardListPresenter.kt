/*
 * Turns each card-list state from CardListReducer into calls on CardListView. ReducerObserver,
 * given the reducer and the lifecycle owner, calls onProgressChanged and onFirstResult. Progress
 * goes straight to the view, and a Value state replaces the title and the whole row list in one
 * setItems call.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.CardListReducer
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListView.CardItem
import presentation.observer.ReducerObserver
import resource.ids.DrawableIds
import resource.ids.Strings

/**
 * Shows the card list's state: the saved cards, then the "new card" row, and the message once a
 * card has been removed.
 */
class CardListPresenter(
    reducer: CardListReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CardListView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<CardListReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * Only State.Value is handled. The rows are the saved cards in reducer order, then one
     * trailing new-card row with a null cardUuid. Two cards give three rows; an empty card list
     * gives just the new-card row.
     */
    override fun onFirstResult(result: CardListReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is CardListReducer.State.Value -> {
                view.setTitle(result.toolbar)
                view.setItems(
                    result.cards.map {
                        CardItem(
                            cardUuid = it.uuid,
                            text = resourcesManager.getString(Strings.card_list_card, it.numberTail),
                            imageId = it.cardSystem.iconId
                        )
                    } + CardItem(
                        cardUuid = null,
                        text = resourcesManager.getString(Strings.card_list_new_card),
                        imageId = DrawableIds.drawableResId
                    )
                )
                if (result.isRemovedCardMessageNecessary) view.showEmptyMessage()
            }
        }
    }
}
