/*
 * Declares one routing call that takes a ChangeCardForExecutorWebviewRequest.
 */
package app.changecard.webview

import com.zalmefen.changeCardImpl.forExecutor.presentation.ChangeCardForExecutorWebviewRequest

interface BelleVikRouter {
    fun openChangeCard(request: ChangeCardForExecutorWebviewRequest)
}
