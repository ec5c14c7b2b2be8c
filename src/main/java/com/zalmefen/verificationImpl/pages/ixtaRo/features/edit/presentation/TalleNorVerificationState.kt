/*
 * The screen has a single UI state, and that state carries no data.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation

sealed class TalleNorVerificationState {
    data object Empty : TalleNorVerificationState()
}
