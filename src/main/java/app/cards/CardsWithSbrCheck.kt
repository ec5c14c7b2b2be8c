/*
 * Pairs a card list with an integer SbrState as Gson reads them. equals and hashCode use both
 * fields, and the lists are compared element by element through Card's own equals.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class CardsWithSbrCheck {

    /**
     * As with Card.mask, reading this before Gson fills it throws.
     */
    @SerializedName("Cards")
    lateinit var cards: List<Card>
        private set

    @SerializedName("SbrState")
    var sbrState: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardsWithSbrCheck) return false

        if (cards != other.cards) return false
        if (sbrState != other.sbrState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cards.hashCode()
        result = 31 * result + sbrState
        return result
    }

    override fun toString(): String {
        return "CardsWithSbrCheckDTO(cards=$cards, sbrState=$sbrState)"
    }
}
