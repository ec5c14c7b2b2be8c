/*
 * Supplies the subcategories screen's objects to Dagger, using the Job and
 * SubcategoriesFragmentRequest given when the module is built. A SubcategoryRepositoryImpl over
 * the RepositoryDelegate feeds the reducer and the three interactors, each paired with the
 * DataLocker, and LoadSubcategories also gets a CategoriesLoader. The controller gathers the
 * reducer, the interactors, the request and the event handler, and runs on the I/O dispatcher
 * combined with the module's Job.
 */
package subcategories2

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.GetSubcategoryInfo
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.InitSubcategories
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.LoadSubcategories
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.interactors.SubcategoriesReducer
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android.SubcategoriesFragment
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.navigation.SubcategoriesFragmentRequest
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesController
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesPresenter
import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import subcategories.SubcategoryRepository
import subcategories.SubcategoryRepositoryImpl

/**
 * Built by hand and passed to SubcategoriesComponent.Factory.create, because Dagger cannot
 * construct a module whose constructor takes a Job and a request.
 */
@Module
internal class SubcategoriesModule(
    private val job: Job,
    private val request: SubcategoriesFragmentRequest,
) {

    /**
     * The component keeps one repository and one reducer, which the presenter factory and the
     * controller share.
     */
    @Provides
    fun provideSubcategoryRepository(repositoryDelegate: RepositoryDelegate): SubcategoryRepository =
        SubcategoryRepositoryImpl(repositoryDelegate)

    @Provides
    fun provideSubcategoriesReducer(
        dataLocker: DataLocker,
        repository: SubcategoryRepository
    ): SubcategoriesReducer =
        SubcategoriesReducer(dataLocker, repository)

    /**
     * Provides a factory instead of a presenter because the fragment is not bound in the graph and
     * is supplied on each create call. The reducer is captured from this provider, and the
     * fragment fills both the first and the third constructor argument.
     */
    @Provides
    fun provideViewPresenterFactory(reducer: SubcategoriesReducer): SubcategoriesPresenterFactory =
        object : SubcategoriesPresenterFactory {
            override fun create(fragment: SubcategoriesFragment): SubcategoriesPresenter =
                SubcategoriesPresenter(fragment, reducer, fragment)
        }

    @Provides
    fun provideLoadSubcategories(
        dataLocker: DataLocker,
        repository: SubcategoryRepository,
        getCategories: CategoriesLoader
    ): LoadSubcategories =
        LoadSubcategories(dataLocker, repository, getCategories)

    @Provides
    fun provideInitSubcategories(
        dataLocker: DataLocker,
        repository: SubcategoryRepository
    ): InitSubcategories =
        InitSubcategories(dataLocker, repository)

    @Provides
    fun provideGetSubcategoryInfo(
        dataLocker: DataLocker,
        repository: SubcategoryRepository
    ): GetSubcategoryInfo =
        GetSubcategoryInfo(dataLocker, repository)

    /**
     * ioCoroutineDispatcher plus job forms one CoroutineContext holding both. Coroutines started
     * with it run on that dispatcher and become children of job, so cancelling job cancels them.
     */
    @Provides
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SubcategoriesReducer,
        analyticsManager: EventHandler,
        initSubcategories: InitSubcategories,
        loadSubcategories: LoadSubcategories,
        getSubcategoryInfo: GetSubcategoryInfo
    ): SubcategoriesController =
        SubcategoriesController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            request,
            analyticsManager,
            initSubcategories,
            loadSubcategories,
            getSubcategoryInfo
        )
}
