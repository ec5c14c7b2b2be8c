/*
 * Stateless providers for the card payment screen: one wires the controller to a reducer, a
 * coroutine context and a card-list loader, and the other turns the request into the initial
 * screen texts.
 */
package cardpayment.di

import app.cardinit.CardPaymentInitInfo
import app.resources.ResourceProvider
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer
import com.zalmefen.cardpaymentImpl.interactor.GetCardList
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentController
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlin.coroutines.CoroutineContext
import app.resources.ids3.StringIds

object CardPaymentModule {

    /**
     * The reducer becomes the controller's updater and the given context its default coroutine
     * context; unlike the change-card module, no job is added here, so cancellation rests on what
     * the caller's context holds.
     */
    fun provideCardPaymentController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: CardPaymentReducer,
        coroutineContext: CoroutineContext,
        getCardList: GetCardList,
    ) = CardPaymentController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = coroutineContext,
        getCardList = getCardList,
    )

    /**
     * Picks the initial texts by request type. Default takes the default title and subtitle and
     * has no description. Trial formats its subtitle with the request's paymentAmount, using the
     * default locale through String.format, and takes the trial charge text as its description.
     * Both pass the request's insuranceType through as additionalProductType.
     */
    fun provideCardPaymentState(
        request: CardPaymentRequest,
        resourcesManager: ResourceProvider,
    ) =
        when (request) {
            is CardPaymentRequest.Default -> CardPaymentInitInfo(
                toolbar = resourcesManager.getString(StringIds.defaultTitle),
                newCardTitle = resourcesManager.getString(StringIds.defaultSubtitle),
                newCardDescription = null,
                additionalProductType = request.insuranceType,
            )
            is CardPaymentRequest.Trial -> CardPaymentInitInfo(
                toolbar = resourcesManager.getString(StringIds.trialTitle),
                newCardTitle = String.format(
                    resourcesManager.getString(StringIds.trialSubtitle),
                    request.paymentAmount,
                ),
                newCardDescription = resourcesManager.getString(StringIds.trialCharge),
                additionalProductType = request.insuranceType
            )
        }
}
