/*
 * Supplies static factory functions that assemble the card-list page. They turn a payment request
 * and saved card list into InitInfo, create a removed-card flag, and build the reducer and
 * controller from dependencies passed in. @JvmStatic lets Java call them on CardListModule without
 * going through Companion. No function keeps state; each call returns a new object.
 */
package app.cardpayment.cardlist

import app.cardinit.CardPaymentInitInfo
import app.payment.cards.CardRepository
import app.resources.ResourceProvider
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.CardListReducer
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.EditCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.GetCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.InitCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.SaveUploadedCard
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.UploadBoundCard
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListController
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.objectId
import com.zalmefen.recharge.objectType
import kotlin.coroutines.CoroutineContext

abstract class CardListModule {

    companion object {

        /**
         * Copies the amount, insurance fields and recharge request, and reads objectId and
         * objectType from that request through imported properties. It maps each saved card to an
         * InitInfo.BankCard that keeps its system, number tail, uuid and CVV visibility; an empty
         * card list gives an empty list.
         */
        @JvmStatic
        fun createInitInfo(request: CardPaymentRequest, paymentCardList: PaymentCardList): InitInfo {
            return InitInfo(
                request.paymentAmount,
                request.rechargeAccountRequest.objectId,
                request.rechargeAccountRequest.objectType,
                request.rechargeAccountRequest,
                paymentCardList.cards.map { InitInfo.BankCard(it.cardSystem, it.numberTail, it.uuid, it.isCvvVisible) },
                request.insuranceId,
                request.insuranceType
            )
        }
        /**
         * Arguments go to CardListReducer positionally in the same order.
         */
        @JvmStatic
        fun createReducer(
            initInfo: CardPaymentInitInfo,
            dataLocker: DataLocker,
            repository: CardRepository,
            removedCardFlag: Container<Boolean>
        ): CardListReducer {
            return CardListReducer(
                initInfo,
                dataLocker,
                repository,
                removedCardFlag
            )
        }

        /**
         * Each call returns a new Container starting at false, so sharing one flag means passing
         * the same instance around.
         */
        @JvmStatic
        fun createRemovedCardFlag(): Container<Boolean> {
            return Container(false)
        }

        @JvmStatic
        fun createController(
            baseControllerDependencies: BaseControllerDependencies,
            coroutineContext: CoroutineContext,
            uiUpdater: UiUpdater,
            initCardList: InitCardList,
            getCardList: GetCardList,
            editCardList: EditCardList,
            uploadBoundCard: UploadBoundCard,
            saveUploadedCard: SaveUploadedCard,
            initInfo: InitInfo,
            resourcesManager: ResourceProvider
        ): CardListController {
            // The constructor takes uiUpdater before coroutineContext, the reverse of this
            // function's parameter order.
            return CardListController(
                baseControllerDependencies,
                uiUpdater,
                coroutineContext,
                initCardList,
                getCardList,
                editCardList,
                uploadBoundCard,
                saveUploadedCard,
                initInfo,
                resourcesManager
            )
        }
    }
}
