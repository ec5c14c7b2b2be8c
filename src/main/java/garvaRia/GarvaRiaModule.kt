/*
 * Wires the GarvaRia screen scope. A GarvaRiaRepository built over a RepositoryDelegate is given,
 * with a DataLocker, to four interactors and to the reducer. LoadGarvaRia also takes a
 * GetControlsMetaInfoForSubcategory, which is itself built from a CategoriesControlsLoader. The
 * controller gets the reducer as its updater plus all four interactors. The presenter factory
 * gives each presenter the reducer and the resource provider.
 */
package garvaRia

import app.data.results.CategoriesControlsLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaFragment
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GetGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.InitGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.LoadGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.UpdateGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenter
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import app.repo.parcel.GarvaRiaRepository
import app.resources.ResourceProvider

/**
 * Holds the screen's Job and request. The request is given only to LoadGarvaRia, not to
 * InitGarvaRia or to the presenter.
 */
class GarvaRiaModule(
    private val job: Job,
    private val request: GarvaRiaRequest,
) {
    /**
     * Each call wraps the given delegate in a new repository.
     */
    fun provideGarvaRiaRepository(
        repositoryDelegate: RepositoryDelegate
    ): GarvaRiaRepository =
        GarvaRiaRepository(
            repositoryDelegate = repositoryDelegate
        )

    /**
     * GetGarvaRia and InitGarvaRia take the locker under the parameter name locker, while
     * UpdateGarvaRia and the reducer take it as dataLocker.
     */
    fun provideGetGarvaRia(
        dataLocker: DataLocker,
        repository: GarvaRiaRepository
    ): GetGarvaRia = GetGarvaRia(
        locker = dataLocker,
        repository = repository
    )

    fun provideInitGarvaRia(
        dataLocker: DataLocker,
        repository: GarvaRiaRepository
    ): InitGarvaRia = InitGarvaRia(
        locker = dataLocker,
        repository = repository
    )

    /**
     * Takes a GetControlsMetaInfoForSubcategory such as the one
     * provideGetControlsMetaInfoForSubcategory returns, and passes it on under the name
     * getControlsMetaInfo.
     */
    fun provideLoadGarvaRia(
        dataLocker: DataLocker,
        repository: GarvaRiaRepository,
        getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory,
    ): LoadGarvaRia = LoadGarvaRia(
        locker = dataLocker,
        repository = repository,
        request = request,
        getControlsMetaInfo = getControlsMetaInfoForSubcategory,
    )

    /**
     * Built from the locker and repository alone, without the request.
     */
    fun provideUpdateGarvaRia(
        dataLocker: DataLocker,
        repository: GarvaRiaRepository
    ): UpdateGarvaRia =
        UpdateGarvaRia(
            dataLocker = dataLocker,
            repository = repository
        )

    /**
     * createController passes this object to the controller as updater, and the presenter factory
     * passes it to each presenter as reducer.
     */
    fun provideGarvaRiaReducer(
        dataLocker: DataLocker,
        repository: GarvaRiaRepository
    ): GarvaRiaReducer = GarvaRiaReducer(
        dataLocker = dataLocker,
        repository = repository
    )

    /**
     * Wraps the categories controls loader; within this module, LoadGarvaRia is the one
     * that consumes it.
     */
    fun provideGetControlsMetaInfoForSubcategory(
        getCategoriesControls: CategoriesControlsLoader,
    ): GetControlsMetaInfoForSubcategory =
        GetControlsMetaInfoForSubcategory(
            categoriesControls = getCategoriesControls,
        )

    fun provideGarvaRiaPresenterFactory(
        reducer: GarvaRiaReducer,
        resourcesManager: ResourceProvider,
    ): GarvaRiaPresenterFactory = object : GarvaRiaPresenterFactory {
        // Every presenter shares this reducer and uses the fragment as both lifecycle owner and
        // view. It gets resources but no request.
        override fun create(fragment: GarvaRiaFragment): GarvaRiaPresenter {
            // Each create call builds a fresh presenter, and the factory stores none of them.
            return GarvaRiaPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager,
            )
        }
    }

    /**
     * The controller's context joins the IO dispatcher with the module Job, so cancelling the Job
     * cancels work started in that context.
     */
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: GarvaRiaReducer,
        initGarvaRia: InitGarvaRia,
        loadGarvaRia: LoadGarvaRia,
        getGarvaRia: GetGarvaRia,
        updateGarvaRia: UpdateGarvaRia,
        resourcesManager: ResourceProvider,
    ): GarvaRiaController = GarvaRiaController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = ioCoroutineDispatcher + job,
        updater = reducer,
        resourcesManager = resourcesManager,
        initGarvaRia = initGarvaRia,
        loadGarvaRia = loadGarvaRia,
        getGarvaRia = getGarvaRia,
        updateGarvaRia = updateGarvaRia,
    )
}
