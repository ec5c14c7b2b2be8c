/*
 * Holds a card list for lookup by id; equality and hash follow the list's elements in order, so
 * reassigning cardList changes both.
 */
package app.offer.model

import cardentities.CardItem

class ExecutorCardList(
    var cardList: List<CardItem>
) {

    fun findCardById(id: Long?): CardItem? {
        if (id == null) return null
        // The first match wins, so later cards with a duplicate id are never returned.
        return cardList.find { it.id == id }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecutorCardList) return false
        if (cardList != other.cardList) return false
        return true
    }

    override fun hashCode(): Int {
       return cardList.hashCode()
    }

    override fun toString(): String {
        return "ExecutorCardList(cardList=${cardList})"
    }
}
