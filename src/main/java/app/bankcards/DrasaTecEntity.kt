/*
 * Holds a list of bank cards, each with an id, a card system and a number mask, plus a mutable
 * selection type.
 */
package app.bankcards

import app.cardselection.CardSelectionType
import com.zalmefen.types.BankCardSystem

data class DrasaTecEntity(
    val cards: List<Card>,
    var selectionType: CardSelectionType
) {
    data class Card(
        val bankCardId: Long,
        val system: BankCardSystem,
        val numberMask: String
    )
}
