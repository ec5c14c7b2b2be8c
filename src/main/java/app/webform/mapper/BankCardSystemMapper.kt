package app.webform.mapper

import app.cards.Card
import cardentities.CardItem
import com.zalmefen.types.BankCardSystem

/**
 * Copies fields unchanged except cardSystem, which is converted through BankCardSystem.fromCode.
 */
fun Card.toBankCardSystem(): CardItem = CardItem(
    cardSystem = BankCardSystem.fromCode(cardSystem),
    serviceType = serviceType,
    userId = userId,
    mask = mask,
    id = id,
    userCardType = userCardType,
)
