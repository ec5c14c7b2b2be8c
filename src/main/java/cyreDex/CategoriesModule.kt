/*
 * Builds the categories page's objects. A repository sits over the shared delegate, and a reducer
 * and three interactors each read through the data locker and that repository. The controller
 * takes the reducer and the interactors, and a presenter factory works over the reducer. Every
 * method builds a new object on each call, so the calling graph decides whether the reducer and
 * interactors share one repository and whether the controller and presenters share one reducer.
 */
package cyreDex

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.GetCategoryInfo
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.InitCategories
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.LoadCategories
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenter
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import storage.CategoriesRepository
import storage.CategoriesRepositoryImpl

/**
 * The categories page's bindings; [job] is the parent of the controller's coroutines.
 */
class CategoriesModule(private val job: Job) {

    fun repository(repositoryDelegate: RepositoryDelegate): CategoriesRepository =
        CategoriesRepositoryImpl(repositoryDelegate)

    fun categoriesReducer(dataLocker: DataLocker, repository: CategoriesRepository): CategoriesReducer =
        CategoriesReducer(dataLocker, repository)

    fun initCategories(dataLocker: DataLocker, repository: CategoriesRepository): InitCategories =
        InitCategories(dataLocker, repository)

    /**
     * Loading is the only step that also takes a CategoriesLoader; init and category info work
     * from the locker and repository alone.
     */
    fun loadCategories(
        dataLocker: DataLocker,
        repository: CategoriesRepository,
        gateway: CategoriesLoader,
    ): LoadCategories = LoadCategories(dataLocker, repository, gateway)

    fun getCategoryInfo(dataLocker: DataLocker, repository: CategoriesRepository): GetCategoryInfo =
        GetCategoryInfo(dataLocker, repository)

    /**
     * The thread pool dispatcher joined with the page's job forms the controller's context, so
     * cancelling the job stops its coroutines.
     */
    fun createController(
        controller: BaseControllerDependencies,
        os: CachedThreadPoolDispatcher,
        reducer: CategoriesReducer,
        router: EventHandler,
        initCategories: InitCategories,
        loadCategories: LoadCategories,
        getCategoryInfo: GetCategoryInfo,
    ): CategoriesController = CategoriesController(
        controller,
        os + job,
        reducer,
        router,
        initCategories,
        loadCategories,
        getCategoryInfo,
    )

    fun presenter(reducer: CategoriesReducer): CategoriesPresenterFactory =
        object : CategoriesPresenterFactory {
            // The fragment fills both the first and third arguments of the presenter, with the
            // shared reducer between them.
            override fun create(fragment: CategoriesFragment): CategoriesPresenter =
                CategoriesPresenter(fragment, reducer, fragment)
        }
}
