/*
 * Converts a card DTO into a card entity, copying its fields and resolving the card system from
 * its card type through BankCardSystem.
 */
package app.mapping

import app.payment.CardDTO
import app.payments.model.CardEntity
import com.zalmefen.types.BankCardSystem

fun CardDTO.toBankCardEntity(): CardEntity {
    return CardEntity(
        cardSystem = BankCardSystem.fromCardType(cardType),
        numberTail = numberTail,
        uuid = uuid,
        isCvvRequired = isCvvRequired,
    )
}
