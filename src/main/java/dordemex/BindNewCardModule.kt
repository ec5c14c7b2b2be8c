/*
 * Dagger module that wires the bind-new-card screen. It builds the validation reducer, loading
 * flags, the BindNewCard and GetReason interactors, the controller and a presenter factory. The
 * constructor's Job is joined with the IO dispatcher to form the controller's coroutine context,
 * so cancelling it stops the controller's coroutines. None of the provide methods is scoped, so
 * each injection point receives its own new instance.
 */
package dordemex

import app.tariffs.cache.BindCardDataRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.data.CardGateway
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindNewCard
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.GetReason
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenter
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenterFactory
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import app.flags2.LoadingFlags
import app.resources.ResourceProvider

@Module
internal class BindNewCardModule(private val job: Job) {

    /**
     * The reducer is captured once, when the factory is provided, and every presenter the factory
     * creates shares it. The fragment is passed as both the second and the third constructor
     * argument.
     */
    @Provides
    fun providePresenterProvider(reducer: BindCardValidationReducer): BindNewCardPresenterFactory {
        return object : BindNewCardPresenterFactory {
            override fun create(fragment: BindNewCardFragment): BindNewCardPresenter =
                BindNewCardPresenter(reducer, fragment, fragment)
        }
    }

    /**
     * Adding job to ioContext makes that Job the parent of every coroutine the controller launches
     * in this context.
     */
    @Provides
    fun createBindNewCardController(
        controllerDependencies: BaseControllerDependencies,
        validationReducer: BindCardValidationReducer,
        tariffsActionHandler: TariffsActionHandler,
        bindNewCard: BindNewCard,
        container: LoadingFlags,
        resources: ResourceProvider,
        getBindCardError: GetReason,
        updateTariff: UpdateTariff,
        updateMyTariffList: UpdateMyTariffList,
        ioContext: CachedThreadPoolDispatcher
    ): BindNewCardController {
        return BindNewCardController(
            controllerDependencies,
            validationReducer,
            ioContext + job,
            container,
            bindNewCard,
            tariffsActionHandler,
            resources,
            getBindCardError,
            updateTariff,
            updateMyTariffList
        )
    }

    /**
     * The reducer gets its own LoadingFlags from createContainer, separate from the instance
     * handed to the controller, because createContainer is unscoped.
     */
    @Provides
    fun createReducer(container: LoadingFlags) = BindCardValidationReducer(container = container)

    /**
     * Each request calls this again and receives a fresh LoadingFlags.
     */
    @Provides
    fun createContainer() = LoadingFlags()

    @Provides
    fun createBindNewCard(
        cardGateway: CardGateway,
        dataLocker: DataLocker,
        bindCardRepository: BindCardDataRepository,
        processPayment: ProcessPayment
    ) = BindNewCard(
        cardGateway = cardGateway,
        dataLocker = dataLocker,
        bindCardRepository = bindCardRepository,
        processPayment = processPayment
    )

    /**
     * The controller receives this GetReason as getBindCardError.
     */
    @Provides
    fun createGetReason(dataLocker: DataLocker, bindCardRepository: BindCardDataRepository) =
        GetReason(
            dataLocker = dataLocker,
            bindCardRepository = bindCardRepository
        )
}
