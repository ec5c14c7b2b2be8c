package app.mapping

import app.payment.CardDto
import app.payments.model.CardEntity
import com.zalmefen.types.BankCardSystem

/**
 * The card system is resolved from cardType, and the other fields are copied.
 */
fun CardDto.toBankCardEntity(): CardEntity {
    return CardEntity(
        type = BankCardSystem.from(cardType),
        numberTail = numberTail,
        uuid = uuid,
        cvvRequired = cvvRequired,
    )
}
