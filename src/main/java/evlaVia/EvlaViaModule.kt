/*
 * Dagger module that wires the EvlaVia controller, use cases, reducer, repository and presenter
 * factory. The job and request given to the constructor tie what is built here to one instance.
 * The job joins the controller's coroutine context, and the request goes to InitEvlaVia and to
 * anything that asks for EvlaViaRequest. Each use case receives DataLocker and an
 * EvlaViaRepository built on the injected RepositoryDelegate. Action is bound to the controller,
 * so dispatched actions reach it.
 */
package evlaVia

import app.callback.Action
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment
import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.InitEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaPresenter
import com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import evlaViaData.EvlaViaRepository
import kotlinx.coroutines.Job

@Module
class EvlaViaModule(
    private val job: Job,
    private val request: EvlaViaRequest
) {
    /**
     * Adds the job to the IO dispatcher to form the controller's context, so cancelling the job
     * cancels work started in that context.
     */
    @Provides
    fun provideController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EvlaViaReducer,
        controllerDependencies: BaseControllerDependencies,
        initEvlaVia: InitEvlaVia
    ): EvlaViaController = EvlaViaController(
        applicationIoCoroutineDispatcher.plus(job),
        controllerDependencies,
        reducer,
        initEvlaVia
    )

    @Provides
    fun provideUpdateUseCase(
        dataLocker: DataLocker,
        repository: EvlaViaRepository
    ): UpdateEvlaVia = UpdateEvlaVia(dataLocker, repository)

    @Provides
    fun provideGetUseCase(
        dataLocker: DataLocker,
        repository: EvlaViaRepository
    ): GetEvlaVia = GetEvlaVia(dataLocker, repository)

    /**
     * Only the init use case also gets the resource provider and the constructor's request.
     */
    @Provides
    fun provideInitUseCase(
        dataLocker: DataLocker,
        repository: EvlaViaRepository,
        resourcesManager: ResourceProvider
    ): InitEvlaVia = InitEvlaVia(dataLocker, repository, resourcesManager, request)

    /**
     * Delays presenter creation until a fragment exists. The fragment fills two constructor slots,
     * and the reducer is the one this factory was given.
     */
    @Provides
    fun providePresenter(
        reducer: EvlaViaReducer
    ): PresenterFactory = object : PresenterFactory {

        override fun createPresenter(fragment: EvlaViaFragment): EvlaViaPresenter =
            EvlaViaPresenter(fragment, reducer, fragment)
    }

    @Provides
    fun provideReducer(): EvlaViaReducer =
        EvlaViaReducer()

    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): EvlaViaRepository =
        EvlaViaRepository(repositoryDelegate)

    @Provides
    fun provideRequest(): EvlaViaRequest =
        request

    /**
     * Binds Action to the controller, so code that asks for Action gets a
     * EvlaViaController.
     */
    @Provides
    fun provideActions(controller: EvlaViaController): Action = controller
}
