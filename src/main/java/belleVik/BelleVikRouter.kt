/*
 * Declares navigation that opens the change-card flow for a given request.
 */
package belleVik

import com.zalmefen.changeCardImpl.forCreator.presentation.ChangeCardForCreatorWebviewRequest

interface BelleVikRouter {
    fun openChangeCard(request: ChangeCardForCreatorWebviewRequest)
}
