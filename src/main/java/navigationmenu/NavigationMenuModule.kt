/*
 * Dagger module wiring the navigation menu feature. It turns one NavigationMenuReducer into both
 * the presenter factory and the UiUpdater, and returns one injected NavigationMenuController as
 * both the drawer view and the router. It also builds repositories, a gateway and interactors over
 * the DataLocker and RepositoryDelegate taken from the graph. Every binding is scoped to
 * NavigationMenuScope, so within one component instance each provider runs at most once and all
 * dependants share its result. Coroutine work uses the application IO dispatcher combined with the
 * injected Job.
 */
package navigationmenu

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragment
import com.zalmefen.navigationMenuImpl.data.CurrentScreenRepositoryImpl
import com.zalmefen.navigationMenuImpl.data.NavigationMenuGatewayImpl
import com.zalmefen.navigationMenuImpl.data.NavigationMenuRepositoryImpl
import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType
import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu
import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenter
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenterFactory
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.updater.UiUpdater

import dagger.Module
import dagger.Provides

import featuring.FeaturingManager

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

import profile.GetCurrentProfile

import navigationmenu.state.CurrentScreenRepository
import navigationmenu.state.NavigationMenuRepository
import navigationmenu.state.UserVerificationRepository

@Module
object NavigationMenuModule {
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuPresenterFactory(
        navigationMenuReducer: NavigationMenuReducer
    ): NavigationMenuPresenterFactory {
        // Each create call builds a new presenter for the given fragment, which acts as both
        // lifecycle owner and view. The reducer passed in is the scoped one, so every presenter in
        // this scope shares it.
        return object : NavigationMenuPresenterFactory {
            override fun create(navigationMenuFragment: NavigationMenuFragment): NavigationMenuPresenter {
                return NavigationMenuPresenter(
                    reducer = navigationMenuReducer,
                    lifecycleOwner = navigationMenuFragment,
                    view = navigationMenuFragment
                )
            }
        }
    }

    /**
     * The reducer built here is the instance that provideUpdater also exposes as UiUpdater.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuReducer(
        dataLocker: DataLocker,
        navigationMenuRepository: NavigationMenuRepository,
        featuringManager: FeaturingManager
    ): NavigationMenuReducer {
        return NavigationMenuReducer(dataLocker, navigationMenuRepository, featuringManager)
    }

    /**
     * Scoped, so InitNavigationMenu and UpdateCurrentScreen receive the same
     * CurrentScreenRepository instance.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideCurrentScreenRepository(
        repositoryDelegate: RepositoryDelegate
    ): CurrentScreenRepository = CurrentScreenRepositoryImpl(repositoryDelegate)


    /**
     * This scoped instance is shared by the reducer, InitNavigationMenu, UpdateNavigationMenu and
     * GetNavigationMenuToolbarIconType.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuRepository(
        repositoryDelegate: RepositoryDelegate
    ): NavigationMenuRepository = NavigationMenuRepositoryImpl(repositoryDelegate)

    /**
     * Binds NavigationMenuGatewayImpl to UserVerificationRepository; GetVerificationStatus
     * consumes it only through that interface.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuGateway(getCurrentProfile: GetCurrentProfile): UserVerificationRepository =
        NavigationMenuGatewayImpl(getCurrentProfile)

    /**
     * Upcasts the scoped reducer, so anything asking for UiUpdater gets the same object the
     * presenters use.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideUpdater(navigationMenuReducer: NavigationMenuReducer): UiUpdater = navigationMenuReducer

    /**
     * Returns the injected NavigationMenuController under the NavigationMenuDrawerView type; the
     * router binding below does the same for NavigationMenuRouter.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuHost(controller: NavigationMenuController): NavigationMenuDrawerView = controller

    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideNavigationMenuRouter(controller: NavigationMenuController): NavigationMenuRouter = controller

    /**
     * The + merges the dispatcher and the Job into one context. Coroutines launched in it run on
     * that dispatcher and become children of the Job, so cancelling the Job cancels them.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideCoroutineContext(
        @ApplicationIoCoroutineDispatcher applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        job: Job
    ): CoroutineContext = applicationIoCoroutineDispatcher + job

    /**
     * Builds the init interactor over DataLocker and the scoped menu and current-screen
     * repositories.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideInitNavigationMenu(
        dataLocker: DataLocker,
        navigationMenuRepository: NavigationMenuRepository,
        currentScreenRepository: CurrentScreenRepository
    ): InitNavigationMenu {
        return InitNavigationMenu(
            dataLocker = dataLocker,
            navigationMenuRepository = navigationMenuRepository,
            currentScreenRepository = currentScreenRepository
        )
    }

    /**
     * UpdateCurrentScreen and UpdateNavigationMenu each pair DataLocker with a single repository.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideUpdateCurrentScreen(
        dataLocker: DataLocker,
        currentScreenRepository: CurrentScreenRepository
    ): UpdateCurrentScreen =
        UpdateCurrentScreen(dataLocker = dataLocker, currentScreenRepository = currentScreenRepository)

    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideUpdateNavigationMenu(
        dataLocker: DataLocker,
        navigationMenuRepository: NavigationMenuRepository
    ): UpdateNavigationMenu =
        UpdateNavigationMenu(dataLocker = dataLocker, navigationMenuRepository = navigationMenuRepository)

    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideGetVerificationStatus(navigationMenuGateway: UserVerificationRepository): GetVerificationStatus =
        GetVerificationStatus(navigationMenuGateway)


    /**
     * Receives the same scoped menu repository instance as the reducer.
     */
    @JvmStatic
    @NavigationMenuScope
    @Provides
    fun provideGetNavigationMenuToolbarIconType(
        dataLocker: DataLocker,
        navigationMenuRepository: NavigationMenuRepository
    ): GetNavigationMenuToolbarIconType = GetNavigationMenuToolbarIconType(dataLocker, navigationMenuRepository)

}
