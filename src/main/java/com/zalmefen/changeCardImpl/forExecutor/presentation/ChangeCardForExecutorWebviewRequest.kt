/*
 * Navigation request holding what a webview needs: target URL, URL-encoded POST parameters,
 * success and failure URLs, an optional task id and a POST flag.
 */
package com.zalmefen.changeCardImpl.forExecutor.presentation

import com.zalmefen.navigation.requests.NavigationRequest

data class ChangeCardForExecutorWebviewRequest(
    val url: String,
    val urlEncodedPostParam: String,
    val successUrl: String,
    val failureUrl: String,
    val taskId: Long?,
    val isPost: Boolean
) : NavigationRequest
