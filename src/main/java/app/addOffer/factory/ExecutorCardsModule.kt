/*
 * Dagger module that wires the executor-cards page, building the reducer, the card-selection and
 * delete interactors, the controller and a presenter factory. The Job and the optional selected
 * card id are fixed when the module is constructed, so every controller it provides is tied to
 * that one Job. An ExecutorCardsReducer goes to both the controller, as its uiUpdater, and every
 * presenter the factory creates. The AddOfferPresenter from the graph serves as the controller's
 * pageRouter.
 */
package app.addOffer.factory

import app.data.results.EscrowConfigLoader
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.DeleteExecutorCard
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.PrinoRioCard
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsController
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenter
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/**
 * job is merged into each controller's coroutine context, so cancelling it cancels work launched
 * through that context. selectedCardId may be null and is passed unchanged to every presenter.
 */
@Module
class ExecutorCardsModule(
    private val job: Job,
    private val selectedCardId: Long?
) {

    @Provides
    fun createController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ExecutorCardsReducer,
        baseControllerDependencies: BaseControllerDependencies,
        pageRouter: AddOfferPresenter,
        prinoRioCard: PrinoRioCard,
        resourcesManager: ResourceProvider,
        deleteExecutorCard: DeleteExecutorCard,
        request: AddOfferRequest
    ): ExecutorCardsController {
        // The + operator merges the IO dispatcher and job into one context, so coroutines run on
        // the cached pool with job as their parent Job.
        return ExecutorCardsController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            pageRouter = pageRouter,
            prinoRioCard = prinoRioCard,
            resourcesManager = resourcesManager,
            deleteExecutorCard = deleteExecutorCard,
            request = request
        )
    }

    /**
     * The network-layer DeleteExecutorCard is fully qualified because it shares its simple name
     * with the page-level interactor this method returns, and it is wrapped by that interactor.
     */
    @Provides
    fun provideDeleteInteractor(
        dataLocker: DataLocker,
        editorRepository: SbrRepositoryView,
        cardsRepository: SbrRepository,
        deleteExecutorCard: com.zalmefen.network.interactors.config.DeleteExecutorCard,
        getEscrowConfig: EscrowConfigLoader
    ): DeleteExecutorCard {
        return DeleteExecutorCard(
            dataLocker = dataLocker,
            editorRepository = editorRepository,
            cardsRepository = cardsRepository,
            deleteExecutorCard = deleteExecutorCard,
            getEscrowConfig = getEscrowConfig
        )
    }

    @Provides
    fun providePresentation(
        reducer: ExecutorCardsReducer,
        request: AddOfferRequest
    ): ExecutorCardsPresenterFactory {
        return object : ExecutorCardsPresenterFactory {
            override fun create(fragment: ExecutorCardsFragment): ExecutorCardsPresenter {
                // The fragment fills both the first and third constructor arguments, so
                // ExecutorCardsFragment has to satisfy both parameter types.
                return ExecutorCardsPresenter(
                    fragment,
                    reducer,
                    fragment,
                    selectedCardId,
                    request
                )
            }
        }
    }

    /**
     * Unscoped provider: Dagger calls it on each request, so the controller and the presenter
     * factory can each receive a separate reducer built over the same DataLocker and repository
     * types.
     */
    @Provides
    fun provideReducer(dataLocker: DataLocker, executorCardsRepository: SbrRepository): ExecutorCardsReducer {
        return ExecutorCardsReducer(dataLocker, executorCardsRepository)
    }

    /**
     * The selection interactor reads the same DataLocker type as the reducer and the editable
     * SbrRepositoryView rather than SbrRepository.
     */
    @Provides
    fun provideSelectInteractor(dataLocker: DataLocker, repository: SbrRepositoryView): PrinoRioCard {
        return PrinoRioCard(dataLocker, repository)
    }
}
