/*
 * Wires the tour onboarding page. A repository and a data locker feed the reducer and both
 * interactors. The controller combines the interactors, the reducer, the analytics handler and the
 * module's request on the IO dispatcher under the module's job. The presenter factory builds each
 * presenter from a fragment and the reducer, and only the controller receives the request.
 */
package app.tour.di

import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragment
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenter
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import analytics.core.EventHandler
import kotlinx.coroutines.Job
import tour.onboarding.TourOnboardingRepository

class TourOnboardingModule(
    private val job: Job,
    private val request: TourRequest,
) {

    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TourOnboardingReducer,
        initTourOnboarding: InitTourOnboarding,
        updateTourOnboarding: UpdateTourOnboarding,
        analyticsManager: EventHandler,
    ): TourOnboardingController {
        // Adding the job to the dispatcher lets cancelling the job stop the controller's
        // coroutines. The reducer is passed as the controller's updater, the same type the
        // presenter factory is given.
        return TourOnboardingController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            updater = reducer,
            initInteractor = initTourOnboarding,
            updateInteractor = updateTourOnboarding,
            analyticsManager = analyticsManager,
            request = request,
        )
    }

    fun provideInitTourOnboarding(
        tourOnboardingRepository: TourOnboardingRepository,
        dataLocker: DataLocker,
    ): InitTourOnboarding {
        // The init interactor, the update interactor and the reducer each take the repository and
        // data locker. They share them only when the graph supplies one instance to all three.
        return InitTourOnboarding(
            repository = tourOnboardingRepository,
            dataLocker = dataLocker,
        )
    }

    fun providePresenterFactory(
        reducer: TourOnboardingReducer
    ): TourOnboardingPresenterFactory {
        return object : TourOnboardingPresenterFactory {
            /**
             * Each call makes a new presenter. The fragment serves as both lifecycle owner and
             * view, while the reducer is the one captured when this factory was provided.
             */
            override fun createPresenter(fragment: TourOnboardingFragment): TourOnboardingPresenter {
                return TourOnboardingPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment
                )
            }
        }
    }

    fun provideReducer(
        tourOnboardingRepository: TourOnboardingRepository,
        dataLocker: DataLocker,
    ): TourOnboardingReducer {
        return TourOnboardingReducer(
            repository = tourOnboardingRepository,
            dataLocker = dataLocker,
        )
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): TourOnboardingRepository {
        // Creates a new repository over the delegate on each call. The reducer and the two
        // interactors receive whatever instance the graph supplies from here.
        return TourOnboardingRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    fun provideUpdateTourOnboarding(
        tourOnboardingRepository: TourOnboardingRepository,
        dataLocker: DataLocker,
    ): UpdateTourOnboarding {
        // Built from the same two inputs as the init interactor, so both work against the
        // repository and locker the graph provides.
        return UpdateTourOnboarding(
            repository = tourOnboardingRepository,
            dataLocker = dataLocker,
        )
    }
}
