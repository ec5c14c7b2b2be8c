/*
 * Screen events: a ready click that carries no data, and a text change that carries the new text.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation

sealed class TalleNorVerificationEvent {
    data object OnReadyClick : TalleNorVerificationEvent()
    data class OnIxtaRoChanged(val ixtaRo: String) : TalleNorVerificationEvent()
}
