/*
 * Builds the task price screen's controller, interactors, reducer, presenter factory and data
 * source, binding them to the Job and TaskPriceRequest fixed at construction. The request goes
 * into the controller, LoadTaskPrice and every presenter. The job is combined with the IO
 * dispatcher to form the controller's coroutine context. The controller gathers five interactors
 * together with the reducer and resource provider. Every provide method builds a new object on
 * each call, so nothing is shared unless the caller scopes it.
 */
package taskPrice.component

import app.data.results.CategoriesLoader
import app.data.results.EscrowConfigLoader
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceFragment
import com.zalmefen.editTaskImpl.pages.price.interactors.GetTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.InitTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.LoadTaskPrice
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer
import com.zalmefen.editTaskImpl.pages.price.interactors.UpdateTaskPrice
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.presentation.PresenterFactory
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceController
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPricePresenter
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import taskPriceData.TaskPriceDataSource
import kotlinx.coroutines.Job

class TaskPriceModule(
    private val job: Job,
    private val request: TaskPriceRequest
) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskPriceReducer,
        loadTaskPrice: LoadTaskPrice,
        initTaskPrice: InitTaskPrice,
        updateTaskPrice: UpdateTaskPrice,
        getTaskPrice: GetTaskPrice,
        resourcesManager: ResourceProvider,
        isSbrEnabledForTaskPrice: IsSbrEnabledForTaskPrice
    ): TaskPriceController {
        // ioCoroutineDispatcher + job gives one context holding both elements. Coroutines started
        // in it are children of job, so cancelling the module's job cancels them.
        return TaskPriceController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            request = request,
            resourcesManager = resourcesManager,
            initTaskPrice = initTaskPrice,
            loadTaskPrice = loadTaskPrice,
            updateTaskPrice = updateTaskPrice,
            getTaskPrice = getTaskPrice,
            isSbrEnabledForTaskPrice = isSbrEnabledForTaskPrice
        )
    }

    fun provideGetTaskPrice(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource
    ): GetTaskPrice {
        return GetTaskPrice(dataLocker, repository)
    }

    fun provideInitTaskPrice(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource
    ): InitTaskPrice {
        return InitTaskPrice(dataLocker, repository)
    }

    fun provideIsSbrEnabledForTaskPrice(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource
    ): IsSbrEnabledForTaskPrice {
        return IsSbrEnabledForTaskPrice(dataLocker, repository)
    }

    fun provideLoadTaskPrice(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource,
        getCategories: CategoriesLoader,
        getPriceRanges: PriceRangeInteractor,
        getEscrowConfig: EscrowConfigLoader,
        getAvailablePaymentMethodsForTask: GetAvailablePaymentMethodsForTask
    ): LoadTaskPrice {
        // LoadTaskPrice is the only interactor given the request and the four loaders for
        // categories, price ranges, escrow config and available payment methods. The other
        // interactors get just the locker and data source.
        return LoadTaskPrice(
            dataLocker = dataLocker,
            repository = repository,
            request = request,
            getCategories = getCategories,
            getPriceRanges = getPriceRanges,
            getEscrowConfig = getEscrowConfig,
            getAvailablePaymentMethodsForTask = getAvailablePaymentMethodsForTask
        )
    }

    fun provideControllerFactory(
        reducer: TaskPriceReducer,
        resourcesManager: ResourceProvider
    ): PresenterFactory {
        // Each createPresenter call builds a new TaskPricePresenter, reusing the reducer, the
        // resourcesManager and the module's request captured by this object.
        return object : PresenterFactory {
            override fun createPresenter(fragment: TaskPriceFragment): TaskPricePresenter {
                // Unlike the AllaLor presenter, this one also receives request. The fragment
                // fills two parameters.
                return TaskPricePresenter(reducer, fragment, fragment, request, resourcesManager)
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource,
        isSbrEnabledForTaskPrice: IsSbrEnabledForTaskPrice
    ): TaskPriceReducer {
        // The reducer also takes IsSbrEnabledForTaskPrice, which the controller receives too.
        // provideIsSbrEnabledForTaskPrice makes a new instance on each call, so the two share one
        // only if the caller scopes it.
        return TaskPriceReducer(dataLocker, repository, isSbrEnabledForTaskPrice)
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): TaskPriceDataSource {
        // Returns a new TaskPriceDataSource on each call, so the locker-based interactors share a
        // data source only through caller scoping.
        return TaskPriceDataSource(repositoryDelegate)
    }

    fun provideUpdateTaskPrice(
        dataLocker: DataLocker,
        repository: TaskPriceDataSource
    ): UpdateTaskPrice {
        return UpdateTaskPrice(dataLocker, repository)
    }

}
