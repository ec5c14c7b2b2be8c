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

    fun provideCardPaymentController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: CardPaymentReducer,
        coroutineContext: CoroutineContext,
        getCardList: GetCardList,
    ) = CardPaymentController(
        baseControllerDependencies = baseControllerDependencies,
        reducer = reducer,
        coroutineContext = coroutineContext,
        getCardList = getCardList,
    )

    /**
     * The when is an expression, so every CardPaymentRequest subtype must have a branch; a new
     * subtype will not compile until one is added here.
     */
    fun provideCardPaymentState(
        request: CardPaymentRequest,
        resourcesManager: ResourceProvider,
    ) =
        when (request) {
            is CardPaymentRequest.Default -> CardPaymentInitInfo(
                title = resourcesManager.getString(StringIds.defaultTitle),
                subtitle = resourcesManager.getString(StringIds.defaultSubtitle),
                charge = null,
                insuranceType = request.insuranceType,
            )
            is CardPaymentRequest.Trial -> CardPaymentInitInfo(
                title = resourcesManager.getString(StringIds.trialTitle),
                subtitle = String.format(
                    resourcesManager.getString(StringIds.trialSubtitle),
                    request.paymentAmount,
                ),
                charge = resourcesManager.getString(StringIds.trialCharge),
                insuranceType = request.insuranceType
            )
        }
}
