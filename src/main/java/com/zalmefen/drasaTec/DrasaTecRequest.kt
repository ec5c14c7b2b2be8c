package com.zalmefen.drasaTec

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Opens the bank card picker for a task: which card to start from, whose cards to list, and the
 * picker's title.
 */
data class DrasaTecRequest(
    val bankCardChoice: BankCardChoice,
    val bankCardsGroup: BankCardsGroup,
    val taskId: Long,
    val titleType: TitleType = TitleType.CARD_FOR_PAYMENT
) : ActivityRequest {

    sealed class BankCardChoice : java.io.Serializable {
        data class CardChoice(val bankCardId: Long) : BankCardChoice()
        data object NewCard : BankCardChoice()
    }

    enum class BankCardsGroup { FOR_EXECUTOR, FOR_CREATOR }

    enum class TitleType { CARD_FOR_PAYMENT }
}
