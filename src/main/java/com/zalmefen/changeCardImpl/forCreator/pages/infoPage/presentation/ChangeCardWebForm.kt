/*
 * View action carrying the target URL, a GET-or-POST flag, the encoded POST body, and the success
 * and failure URLs.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation

import actions.ViewAction

class ChangeCardWebForm(
    val url: String,
    val urlEncodedPostParam: String,
    val successUrl: String,
    val failureUrl: String,
    val isPost: Boolean,
) : ViewAction
