/*
 * Receives the finished card list, where each item is either the add-new entry or a bound card
 * with its shown mask and its selected and deletable flags.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.presentation

import com.zalmefen.types.BankCardSystem

interface ExecutorCardsView {
  fun showCards(cards: List<CardItem>)

  sealed class CardItem {
    data class BoundCard(
      val cardSystem: BankCardSystem,
      val mask: String,
      val id: Long,
      val isSelected: Boolean,
      val canDelete: Boolean
    ): CardItem()

    data object AddNewCard: CardItem()
  }
}
