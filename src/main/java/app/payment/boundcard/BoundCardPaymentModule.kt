/*
 * Provides the bound-card payment screen's objects from a Job and the BoundCardPaymentRequest
 * given at construction. provideRechargeParams turns the request into InitInfo. The reducer and
 * the controller each take a Container of upload errors, which provideValidationErrors creates
 * empty; they see the same errors only when one container is passed to both. The controller's
 * coroutine context joins the IO dispatcher with the module's job.
 */
package app.payment.boundcard

import app.cardinit.CardPaymentInitInfo
import app.payment.card.BoundCardRepository
import app.payment.card.CardPayment
import app.payment.card.InitInfo
import app.resources.ResourceProvider
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.cardpayment.BoundCardPaymentRequest
import com.zalmefen.cardpaymentImpl.pages.boundCard.data.BoundCardEditorRepository
import com.zalmefen.cardpaymentImpl.pages.boundCard.data.CardPaymentGatewayImpl
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.SaveBoundCard
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.PayWithBoundCard
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.objectId
import com.zalmefen.recharge.objectType
import kotlinx.coroutines.Job

class BoundCardPaymentModule(
    private val job: Job,
    private val request: BoundCardPaymentRequest
) {

    fun provideBoundCardPaymentController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: BoundCardPaymentReducer,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        saveBoundCard: SaveBoundCard,
        uploadBoundCard: UploadBoundCard,
        validationErrors: Container<MutableList<UploadBoundCard.UploadError>>
    ): BoundCardPaymentController {
        // Adding the job to the dispatcher gives one CoroutineContext, so cancelling that job
        // cancels coroutines started as its children in this context.
        return BoundCardPaymentController(
            ioCoroutineDispatcher + job,
            reducer,
            baseControllerDependencies,
            saveBoundCard,
            uploadBoundCard,
            validationErrors
        )
    }

    /**
     * The concrete CardPaymentGatewayImpl is exposed only as CardPayment.
     */
    fun provideCardPaymentGateway(
        payWithBoundCard: PayWithBoundCard,
        resourcesManager: ResourceProvider
    ): CardPayment {
        return CardPaymentGatewayImpl(
            payWithBoundCard = payWithBoundCard,
            resourcesManager = resourcesManager
        )
    }

    fun provideRechargeParams(): InitInfo {
        // Picks the analytics purchase pair by recharge kind: Recharge gives null and null, ForBid
        // gives BID with no duration, and ForPackage takes the type from its packType and the
        // duration from packDuration.
        val (purchaseType, purchaseDuration) = when (val params = request.rechargeAccountRequest) {
            is RechargeAccountRequest.Recharge -> null to null
            is RechargeAccountRequest.ForBid -> PurchaseType.BID to null
            is RechargeAccountRequest.ForPackage -> params.packType.purchaseType to params.packDuration
        }
        // Most fields are copied straight from the request or its recharge request; objectId and
        // objectType are imported extension properties, and actionOrigin comes from
        // toAnalyticsOrigin().
        return InitInfo(
            paymentAmount = request.paymentAmount,
            objectId = request.rechargeAccountRequest.objectId,
            objectType = request.rechargeAccountRequest.objectType,
            cardSystem = request.cardSystem,
            cardNumberTail = request.cardNumberTail,
            cardUuid = request.cardUuid,
            taskId = request.rechargeAccountRequest.taskId,
            actionOrigin = request.rechargeAccountRequest.toAnalyticsOrigin(),
            solutionUuid = request.rechargeAccountRequest.solutionUuid,
            purchaseType = purchaseType,
            packDuration = purchaseDuration,
            insuranceId = request.insuranceId,
            insuranceType = request.insuranceType
        )
    }

    fun provideBoundCardPaymentReducer(
        initInfo: CardPaymentInitInfo,
        validationErrors: Container<MutableList<UploadBoundCard.UploadError>>
    ) = BoundCardPaymentReducer(
        initInfo = initInfo,
        validationErrors = validationErrors
    )

    /**
     * Wraps the repository delegate in a BoundCardEditorRepository exposed as BoundCardRepository.
     */
    fun provideCardPaymentRepository(repositoryDelegate: RepositoryDelegate): BoundCardRepository {
        return BoundCardEditorRepository(repositoryDelegate)
    }

    /**
     * Each call returns a new container around a new empty mutable list, so calling this twice
     * yields two unshared error lists.
     */
    fun provideValidationErrors(): Container<MutableList<UploadBoundCard.UploadError>> {
        return Container(mutableListOf())
    }

}
