/*
 * Turns each reducer state into the list of items the view shows, and ReducerObserver ties the
 * updates to the lifecycle owner. An empty state clears the list. A loaded state puts the add-new
 * entry first, then one bound card per loaded card.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer.ExecutorCardsState
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class ExecutorCardsPresenter(
  lifecycleOwner: LifecycleOwner,
  reducer: ExecutorCardsReducer,
  private val view: ExecutorCardsView,
  private val selectedCardId: Long?,
  private val addOfferRequest: AddOfferRequest
): ReducerObserver<ExecutorCardsReducer.ExecutorCardsState>(reducer, lifecycleOwner) {

  override fun onResultUpdated(result: ExecutorCardsState, updateReason: UpdateReason2) = when (result) {
    is ExecutorCardsState.EmptyState -> view.showCards(emptyList())
    is ExecutorCardsState.LoadedState -> buildCards(result)
  }.exhaustive

  private fun buildCards(result: ExecutorCardsState.LoadedState) {
    val cards = mutableListOf<ExecutorCardsView.CardItem>()
    cards.add(ExecutorCardsView.CardItem.AddNewCard)
    result.cards.forEach {
      cards.add(ExecutorCardsView.CardItem.BoundCard(
        cardSystem = it.cardSystem,
        mask = maskCardNumber(it.mask),
        id = it.id,
        isSelected = selectedCardId != null && it.id == selectedCardId && result.cards.size > 1,
        canDelete = addOfferRequest.startType == AddOfferRequest.StartType.ADD_OFFER
      ))
    }
    view.showCards(cards)
  }

  // Keeps only the last two characters behind a bullet prefix
  private fun maskCardNumber(mask: String): String =
    when {
      // A mask shorter than two characters is kept whole, so "7" becomes "••7", while "1234"
      // becomes "••34".
      mask.length < 2 -> "\u2022\u2022$mask"
      else -> "\u2022\u2022${mask.substring(mask.length - 2)}"
    }
}
