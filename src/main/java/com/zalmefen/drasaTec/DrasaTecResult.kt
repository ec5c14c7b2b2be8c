package com.zalmefen.drasaTec

import com.zalmefen.navigation.results.ActivityResult

/** What the bank card picker hands back: the chosen card. */
sealed class DrasaTecResult : ActivityResult {
    data class CardChoice(val systemCode: Int, val numberMask: String, val bankCardId: Long) : DrasaTecResult()
}
