package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation

import actions.ViewAction

/**
 * Implements ViewAction so the controller can hand it to requestAdditional.
 */
class ChangeCardFormViewModel(
    val url: String,
    val urlEncodedPostParam: String,
    val successUrl: String,
    val failureUrl: String,
    val isPost: Boolean
) : ViewAction
