/*
 * Outcomes the dialog can report back: offers paused, or an error with its message.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.navigation

import com.zalmefen.navigation.results.DialogResult

sealed class DranoFenResult : DialogResult {
    data object OffersPaused : DranoFenResult()
    data class Error(val message: String) : DranoFenResult()
}
