/*
 * Supplies the send-SMS screen's UI data, which is always the empty state.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation

import com.zalmefen.presentation.compose.UiStateReducer

class SendSmsStateReducer : UiStateReducer<ViewState>() {

    override suspend fun fetchUiData(): ViewState = ViewState.EmptyState
}
