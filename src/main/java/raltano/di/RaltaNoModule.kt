/*
 * Provides the new-card page's objects as static companion functions: init info derived from the
 * request, the controller, the reducer, and a container of validation errors. provideInitInfo
 * turns the request into InitInfo, which the reducer takes. The controller and the reducer both
 * take the validation error container, so when they are given one instance they see the same list.
 */
package raltano.di

import app.cardinit.CardPaymentInitInfo
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.cardpayment.RaltaNoRequest
import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.EditNewCard
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.InitNewCard
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.objectId
import com.zalmefen.recharge.objectType
import kotlin.coroutines.CoroutineContext
import payment.CardRepository

abstract class RaltaNoModule {
    companion object {
        @JvmStatic
        fun provideInitInfo(request: RaltaNoRequest): InitInfo {
            // Picks the purchase type and pack duration by request kind. A package gives its
            // pack's purchase type and duration, a plain recharge gives null for both, and a bid
            // gives BID with no duration. For example, ForBid yields (BID, null), so InitInfo gets
            // purchaseType BID and packDuration null.
            val (purchaseType, packDuration) = when (val rechargeAccountRequest = request.rechargeAccountRequest) {
                is RechargeAccountRequest.ForPackage -> {
                    rechargeAccountRequest.packType.purchaseType to
                            rechargeAccountRequest.packDuration
                }
                is RechargeAccountRequest.Recharge -> {
                    null to
                            null
                }
                is RechargeAccountRequest.ForBid -> {
                    PurchaseType.BID to null
                }
            }
            // Every other field is copied from the request or its rechargeAccountRequest. objectId
            // and objectType come from extension properties on the recharge request.
            return InitInfo(
                paymentAmount = request.paymentAmount,
                objectId = request.rechargeAccountRequest.objectId,
                objectType = request.rechargeAccountRequest.objectType,
                taskId = request.rechargeAccountRequest.taskId,
                actionOrigin = request.rechargeAccountRequest.toAnalyticsOrigin(),
                solutionUuid = request.rechargeAccountRequest.solutionUuid,
                purchaseType = purchaseType,
                packDuration = packDuration,
                insuranceId = request.insuranceId,
                insuranceType = request.insuranceType,
                insurancePrice = request.insurancePrice,
            )
        }

        @JvmStatic
        fun provideController(
            baseControllerDependencies: BaseControllerDependencies,
            context: CoroutineContext,
            uiUpdater: UiUpdater,
            editNewCard: EditNewCard,
            uploadNewCard: UploadNewCard,
            initNewCard: InitNewCard,
            validationErrors: Container<MutableList<UploadNewCard.ValidationError>>
        ): RaltaNoController {
            // The arguments are positional and must follow the controller constructor's parameter
            // order.
            return RaltaNoController(
                baseControllerDependencies,
                context,
                uiUpdater,
                editNewCard,
                uploadNewCard,
                initNewCard,
                validationErrors
            )
        }

        @JvmStatic
        fun provideReducer(
            paymentInitInfo: CardPaymentInitInfo,
            dataLocker: DataLocker,
            cardRepository: CardRepository,
            initInfo: InitInfo,
            errors: Container<MutableList<UploadNewCard.ValidationError>>
        ): NewCardReducer {
            return NewCardReducer(
                paymentInitInfo,
                dataLocker,
                cardRepository,
                initInfo,
                errors
            )
        }

        /**
         * Each call starts a new container holding a new empty mutable list, so errors held in one
         * container never appear in a list returned by another call.
         */
        @JvmStatic
        fun provideValidationErrors(): Container<MutableList<UploadNewCard.ValidationError>> {
            return Container(mutableListOf())
        }
    }
}
