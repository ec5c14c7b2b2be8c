/*
 * Builds the objects behind the YourCar screen from the job and request the module is constructed
 * with. The repository feeds the reducer and both interactors, and each of these also takes the
 * DataLocker. The controller combines the reducer, the interactors and the request, and runs on
 * the I/O dispatcher joined with the module's job. The presenter factory is built from the same
 * reducer and creates one presenter per fragment it is given.
 */
package app.yourcar.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarFragment
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.GetYourCar
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.UpdateYourCar
import com.zalmefen.editTaskImpl.pages.car.yourCar.interactors.YourCarReducer
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarController
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarPresenter
import com.zalmefen.editTaskImpl.pages.car.yourCar.presentation.YourCarPresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import yourcar.YourCarRepository
import kotlinx.coroutines.Job

class YourCarModule(
    private val job: Job,
    private val request: YourCarRequest,
) {
    fun provideYourCarController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: YourCarReducer,
        updateYourCar: UpdateYourCar,
        getYourCar: GetYourCar
    ): YourCarController {
        // Adding job to the dispatcher makes it the parent Job of that context, so work launched
        // in it is cancelled when the module's job is cancelled.
        return YourCarController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            request,
            updateYourCar,
            getYourCar
        )
    }

    fun provideGetYourCar(
        dataLocker: DataLocker,
        repository: YourCarRepository
    ): GetYourCar {
        return GetYourCar(dataLocker, repository)
    }

    fun provideUpdateYourCar(
        dataLocker: DataLocker,
        repository: YourCarRepository
    ): UpdateYourCar {
        return UpdateYourCar(dataLocker, repository)
    }

    fun provideYourCarPresenterFactory(
        reducer: YourCarReducer,
    ): YourCarPresenterFactory {
        return object : YourCarPresenterFactory {
            override fun create(fragment: YourCarFragment): YourCarPresenter {
                // The fragment is passed twice, filling two presenter parameters, so
                // YourCarFragment must implement both types those parameters expect.
                return YourCarPresenter(
                    reducer,
                    fragment,
                    fragment
                )
            }
        }
    }

    fun provideYourCarReducer(
        dataLocker: DataLocker,
        repository: YourCarRepository,
    ): YourCarReducer {
        return YourCarReducer(dataLocker, repository)
    }

    fun provideYourCarRepository(repositoryDelegate: RepositoryDelegate): YourCarRepository {
        return YourCarRepository(repositoryDelegate)
    }
}
