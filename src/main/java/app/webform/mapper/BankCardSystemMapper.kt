package app.webform.mapper

import app.cards.Card
import bankcards.CardItem
import com.zalmefen.types.BankCardSystem

/**
 * Copies fields unchanged except cardSystem, which is converted through BankCardSystem.fromValue.
 */
fun Card.toBankCardSystem(): CardItem = CardItem(
    cardSystem = BankCardSystem.fromValue(cardSystem),
    serviceType = serviceType,
    userId = userId,
    mask = mask,
    id = id,
    userCardType = userCardType,
)
