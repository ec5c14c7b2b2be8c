/*
 * Wires the auto model screen for Dagger: the module holds a per-screen Job and request, builds
 * the repository on RepositoryDelegate, and builds the reducer and three interactors on DataLocker
 * plus that repository before handing them to the controller. The presenter is not built here; a
 * factory is provided so a presenter can be created once a fragment exists. No provider is scoped,
 * so Dagger calls it for each injection point. The reducer given to the controller is therefore a
 * different object from the one captured by the presenter factory.
 */
package automodel

import automodeldata.AutoModelRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelFragment
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.GetAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.InitAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.LoadAutoModel
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelController
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenter
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory
import com.zalmefen.network.interactors.auto.GetAutoModels
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import app.resources.ResourceProvider

@Module
class AutoModelModule(
    private val job: Job,
    private val request: AutoModelRequest
) {

    /**
     * Adding the job to the IO dispatcher makes coroutines started with this context children of
     * that job, so cancelling the module's job stops the controller's work.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: AutoModelReducer,
        initAutoModel: InitAutoModel,
        loadAutoModel: LoadAutoModel,
        getAutoModel: GetAutoModel
    ): AutoModelController {
        return AutoModelController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            request = request,
            initAutoModel = initAutoModel,
            loadAutoModel = loadAutoModel,
            getAutoModel = getAutoModel
        )
    }

    @Provides
    fun provideGetAutoModel(dataLocker: DataLocker, repository: AutoModelRepository): GetAutoModel {
        return GetAutoModel(dataLocker, repository)
    }

    @Provides
    fun provideInitAutoModel(dataLocker: DataLocker, repository: AutoModelRepository): InitAutoModel {
        return InitAutoModel(dataLocker, repository)
    }

    @Provides
    fun provideLoadAutoModel(
        dataLocker: DataLocker,
        repository: AutoModelRepository,
        getAutoModels: GetAutoModels
    ): LoadAutoModel {
        // Of the three interactors, only LoadAutoModel also receives the screen's request.
        return LoadAutoModel(dataLocker, repository, request, getAutoModels)
    }

    @Provides
    fun providePresenter(
        reducer: AutoModelReducer,
        resourcesManager: ResourceProvider
    ): AutoModelPresenterFactory {
        return object : AutoModelPresenterFactory {
            /**
             * The same fragment fills two constructor parameters of the presenter.
             */
            override fun create(fragment: AutoModelFragment): AutoModelPresenter {
                return AutoModelPresenter(reducer, fragment, fragment, resourcesManager)
            }
        }
    }

    /**
     * The return type is inferred from the constructor call.
     */
    @Provides
    fun provideReducer(dataLocker: DataLocker, repository: AutoModelRepository) =
        AutoModelReducer(dataLocker, repository)

    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): AutoModelRepository {
        return AutoModelRepository(repositoryDelegate)
    }
}
