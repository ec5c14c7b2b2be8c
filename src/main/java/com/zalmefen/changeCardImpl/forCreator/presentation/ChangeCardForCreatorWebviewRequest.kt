/*
 * Navigation request for the creator card-change webview. It carries the target URL, an encoded
 * POST body, success and failure URLs, an optional task and a POST flag.
 */
package com.zalmefen.changeCardImpl.forCreator.presentation

import com.zalmefen.navigation.requests.NavigationRequest

data class ChangeCardForCreatorWebviewRequest(
    val url: String,
    val urlEncodedPostParam: String,
    val successUrl: String,
    val failureUrl: String,
    val taskId: Long?,
    val isPost: Boolean
) : NavigationRequest
