/*
 * Builds the photo pager's presenter factory, controller, interactors, reducer and repository
 * through static factory functions, each taking its collaborators as parameters. The repository is
 * made from a RepositoryDelegate, and the reducer and the three interactors each receive a
 * DataLocker and a PhotoPagerRepository. The controller gathers the reducer and the interactors,
 * while the presenter factory pairs the reducer with a ResourceProvider for each fragment. Only
 * the controller and InitPhotoPager read PhotoPagerComponent.Dependencies: the controller uses its
 * job and InitPhotoPager uses its request.
 */
package app.photopager.di

import app.photo.pager.PhotoPagerRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.photoPagerImpl.android.PhotoPagerFragment
import com.zalmefen.photoPagerImpl.interactors.GetInitialPhotoPagerInfo
import com.zalmefen.photoPagerImpl.interactors.InitPhotoPager
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer
import com.zalmefen.photoPagerImpl.interactors.UpdatePhotoPager
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenter
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import photos.pager.PhotosPagerRepositoryImpl

object PhotoPagerModule {

    /**
     * Returns an anonymous factory whose create builds a new presenter on every call, with the
     * given fragment serving as both lifecycle owner and view, so the fragment type must fit both
     * roles.
     */
    @JvmStatic
    fun createPresenterFactory(
        reducer: PhotoPagerReducer,
        resourceProvider: ResourceProvider
    ): PhotoPagerPresenterFactory {
        return object : PhotoPagerPresenterFactory {
            override fun create(fragment: PhotoPagerFragment): PhotoPagerPresenter {
                return PhotoPagerPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourceProvider
                )
            }
        }
    }

    /**
     * The reducer becomes the controller's updater, and the default coroutine context joins the
     * component's job with the I/O dispatcher, so cancelling that job cancels coroutines launched
     * in this context.
     */
    @JvmStatic
    fun createPhotoPagerController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: PhotoPagerComponent.Dependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: PhotoPagerReducer,
        initPhotoPager: InitPhotoPager,
        getInitialPhotoPagerInfo: GetInitialPhotoPagerInfo,
        updatePhotoPager: UpdatePhotoPager
    ): PhotoPagerController {
        return PhotoPagerController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = dependencies.job + ioCoroutineDispatcher,
            updater = reducer,
            initPhotoPager = initPhotoPager,
            getInitialPhotoPagerInfo = getInitialPhotoPagerInfo,
            updatePhotoPager = updatePhotoPager
        )
    }

    @JvmStatic
    fun createGetInitialPhotoPagerInfo(
        dataLocker: DataLocker,
        repository: PhotoPagerRepository
    ): GetInitialPhotoPagerInfo {
        return GetInitialPhotoPagerInfo(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    @JvmStatic
    fun createUpdatePhotoPager(
        dataLocker: DataLocker,
        repository: PhotoPagerRepository
    ): UpdatePhotoPager {
        return UpdatePhotoPager(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * The request is read from Dependencies when the interactor is built, so each InitPhotoPager
     * is tied to the request of its component.
     */
    @JvmStatic
    fun createInitPhotoPager(
        dataLocker: DataLocker,
        repository: PhotoPagerRepository,
        dependencies: PhotoPagerComponent.Dependencies,
        serverUrlResolver: ServerUrlResolver
    ): InitPhotoPager {
        return InitPhotoPager(
            dataLocker = dataLocker,
            repository = repository,
            request = dependencies.request,
            serverUrlResolver = serverUrlResolver
        )
    }

    @JvmStatic
    fun createReducer(
        dataLocker: DataLocker,
        repository: PhotoPagerRepository
    ): PhotoPagerReducer {
        return PhotoPagerReducer(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Hands back PhotosPagerRepositoryImpl as the PhotoPagerRepository interface, so the reducer
     * and interactors see only the interface.
     */
    @JvmStatic
    fun createRepository(
        repositoryDelegate: RepositoryDelegate
    ): PhotoPagerRepository {
        return PhotosPagerRepositoryImpl(repositoryDelegate)
    }
}
