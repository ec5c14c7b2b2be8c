/*
 * Closed set of ViewAction values, so a when over AddOfferAction can be exhaustive. Seven cases
 * are payload-free data objects, while ExecutorCards, BindExecutorCard and EvlaVan carry ids or a
 * request.
 */
package qualeRix

import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import actions.ViewAction

sealed class AddOfferAction : ViewAction {
    data class ExecutorCards(val cardId: Long?) : AddOfferAction()
    /**
     * goBackAfterSuccess defaults to false, so callers must opt in. offerId may be null while
     * taskId is required.
     */
    data class BindExecutorCard(
        val taskId: Long,
        val offerId: Long?,
        val goBackAfterSuccess: Boolean = false
    ) : AddOfferAction()

    data object OfferEditor : AddOfferAction()
    data object EditDescription : AddOfferAction()
    data object WelvoMex : AddOfferAction()
    data object LimitedWelvoMex : AddOfferAction()
    data object PaymentVariant : AddOfferAction()
    data object DrareRia : AddOfferAction()
    data object CreateWelroBex : AddOfferAction()
    data class EvlaVan(val request: EvlaVanRequest) : AddOfferAction()
}
