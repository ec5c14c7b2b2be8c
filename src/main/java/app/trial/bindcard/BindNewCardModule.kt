/*
 * Supplies static factory methods for the bind-new-card screen: a validation error container, the
 * NewCardReducer, the BindNewCardController and the InitInfo taken from the request. The
 * validation error Container is a parameter of both createReducer and createController, so passing
 * one instance to each lets the reducer and controller work on the same mutable list.
 */
package app.trial.bindcard

import cardPayment.NewCardRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.EditNewCard
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.InitNewCard
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardController
import kotlin.coroutines.CoroutineContext

internal abstract class BindNewCardModule {

    companion object {

        /**
         * Starts with an empty mutable list, and each call makes a new container, so only one
         * result reused for both reducer and controller keeps their errors shared.
         */
        @JvmStatic
        fun createValidationErrors(): Container<MutableList<BindNewCard.CardValidationError>> =
            Container(arrayListOf())

        @JvmStatic
        fun createReducer(
            dataLocker: DataLocker,
            repository: NewCardRepository,
            validationErrors: Container<MutableList<BindNewCard.CardValidationError>>,
        ) = NewCardReducer(
            locker = dataLocker,
            repository = repository,
            validationErrors = validationErrors,
        )

        /**
         * The injected coroutineContext becomes the controller's defaultCoroutineContext, and the
         * same validation error container goes to the controller as to the reducer.
         */
        @JvmStatic
        fun createController(
            baseControllerDependencies: BaseControllerDependencies,
            coroutineContext: CoroutineContext,
            uiUpdater: UiUpdater,
            editNewCard: EditNewCard,
            bindNewCard: BindNewCard,
            initNewCard: InitNewCard,
            validationErrors: Container<MutableList<BindNewCard.CardValidationError>>,
        ) = BindNewCardController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = coroutineContext,
            updater = uiUpdater,
            editNewCard = editNewCard,
            bindNewCard = bindNewCard,
            initNewCard = initNewCard,
            validationErrors = validationErrors,
        )

        /**
         * Only objectId and objectType are taken from the request into InitInfo.
         */
        @JvmStatic
        fun createCardData(request: BindNewCardRequest): InitInfo = InitInfo(
            objectId = request.objectId,
            objectType = request.objectType,
        )
    }
}
