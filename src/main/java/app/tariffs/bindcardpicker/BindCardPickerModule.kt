/*
 * Supplies the objects of the bind card picker screen: the controller, its card deletion,
 * initialisation, reducer and existing card binding interactors, and a presenter factory. The
 * reducer is passed both to the controller as its updater and to every presenter the factory
 * creates, so callers must hand the same instance to both providers for them to share it. The
 * module holds one Job, which is added to the IO dispatcher to form the controller's default
 * coroutine context.
 */
package app.tariffs.bindcardpicker

import app.resources.ResourceProvider
import app.tariffs.cache.BindCardDataRepository
import app.tariffs.cache.CardsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.network.interactors.money.DeleteCard as DeleteCardInteractor
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.data.CardGateway
import com.zalmefen.tariffsImpl.interactor.BindExistingCard
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.BindCardPickerReducer
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.DeleteCard
import com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor.InitBindCardPicker
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerController
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerFactory
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerPresenter
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlinx.coroutines.Job

/**
 * The Job given at construction is combined into the coroutine context of each controller this
 * module provides.
 */
internal class BindCardPickerModule(private val job: Job) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: BindCardPickerReducer,
        bindExistingCard: BindExistingCard,
        initBindCardPicker: InitBindCardPicker,
        deleteCard: DeleteCard,
        resourcesManager: ResourceProvider,
        tariffRouter: TariffsActionHandler,
        updateMyTariffList: UpdateMyTariffList,
        updateTariff: UpdateTariff,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
    ): BindCardPickerController {
        // The sum is a CoroutineContext holding both the IO dispatcher and the module's job;
        // coroutines the controller launches in it run on that dispatcher and are cancelled when
        // the job is cancelled.
        val newContext = applicationIoCoroutineDispatcher + job
        return BindCardPickerController(
            baseControllerDependencies = baseControllerDependencies,
            updater = reducer,
            defaultCoroutineContext = newContext,
            initBindCardPicker = initBindCardPicker,
            router = tariffRouter,
            bindExistingCard = bindExistingCard,
            deleteCard = deleteCard,
            resourcesManager = resourcesManager,
            updateTariff = updateTariff,
            updateMyTariffList = updateMyTariffList,
        )
    }

    /**
     * Wraps the network DeleteCard interactor, imported under the alias DeleteCardInteractor,
     * together with InitBindCardPicker into the page-level DeleteCard that shares the same simple
     * name.
     */
    fun provideDeleteCard(
        initBindCardPicker: InitBindCardPicker,
        deleteCard: DeleteCardInteractor
    ): DeleteCard = DeleteCard(
        initBindCardPicker,
        deleteCard
    )

    /**
     * Builds InitBindCardPicker from the data locker, the cards repository and the card list
     * interactor, passed positionally in that constructor order.
     */
    fun provideInitBindCardPicker(
        dataLocker: DataLocker,
        cardListRepository: CardsRepository,
        getCardList: GetCardList
    ): InitBindCardPicker = InitBindCardPicker(
        dataLocker,
        cardListRepository,
        getCardList,
    )

    /**
     * The reducer takes the same DataLocker and CardsRepository kinds as InitBindCardPicker, again
     * passed positionally.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        cardListRepository: CardsRepository
    ): BindCardPickerReducer = BindCardPickerReducer(
        dataLocker,
        cardListRepository
    )

    /**
     * Parameters arrive as locker, repository, gateway, payment, but the constructor takes
     * cardGateway first, so the positional order here differs from the parameter order and must be
     * kept as written.
     */
    fun provideBindExistingCard(
        dataLocker: DataLocker,
        bindCardRepository: BindCardDataRepository,
        cardGateway: CardGateway,
        processPayment: ProcessPayment
    ): BindExistingCard = BindExistingCard(
        cardGateway,
        dataLocker,
        bindCardRepository,
        processPayment
    )

    /**
     * Returns an anonymous factory that captures reducer and resourcesManager, so each presenter
     * it creates shares that same reducer instance.
     */
    fun provideFactory(
        reducer: BindCardPickerReducer,
        resourcesManager: ResourceProvider
    ): BindCardPickerFactory = object : BindCardPickerFactory {
        override fun createPresenter(fragment: BindCardPickerFragment): BindCardPickerPresenter {
            // The fragment is passed twice, filling two separate constructor parameters, so the
            // fragment type must satisfy both parameter types the presenter expects.
            return BindCardPickerPresenter(
                reducer,
                fragment,
                fragment,
                resourcesManager
            )
        }
    }
}
