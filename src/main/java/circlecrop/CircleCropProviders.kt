/*
 * Holds static provide methods for the circle-crop screen. Each returns a new object built from
 * its arguments and keeps no state of its own. The avatar uploader wraps UploadAvatar and feeds
 * the upload interactor together with the current profile and its cache updater. The init,
 * image-uri and update interactors share the data locker and the repository over
 * RepositoryDelegate. The controller takes all of these plus a reducer, and the presenter factory
 * takes a reducer. Whether one reducer is shared is left to the calling factories.
 */
package circlecrop

import app.circlecrop.AvatarCropper
import app.circlecrop.CircleCropRepository
import app.resources.ResourceProvider
import com.zalmefen.circleCropImpl.android.CircleCropFragment
import com.zalmefen.circleCropImpl.data.CircleCropGatewayImpl
import com.zalmefen.circleCropImpl.data.CircleCropRepositoryImpl
import com.zalmefen.circleCropImpl.interactors.CircleCropReducer
import com.zalmefen.circleCropImpl.interactors.GetImageUriCircleCrop
import com.zalmefen.circleCropImpl.interactors.InitCircleCrop
import com.zalmefen.circleCropImpl.interactors.UpdateCircleCrop
import com.zalmefen.circleCropImpl.interactors.UploadCircleCrop
import com.zalmefen.circleCropImpl.presentation.CircleCropController
import com.zalmefen.circleCropImpl.presentation.CircleCropPresenter
import com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.UploadAvatar
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

/**
 * The circle-crop screen's providers, which the generated factories of this package call.
 */
object CircleCropProviders {

    @JvmStatic
    fun provideAvatarUploader(uploadAvatar: UploadAvatar): AvatarCropper = CircleCropGatewayImpl(uploadAvatar)

    /**
     * Each call returns a new CircleCropReducer.
     */
    @JvmStatic
    fun provideInteractors(): CircleCropReducer = CircleCropReducer()

    /**
     * Each call builds a new repository over the app's RepositoryDelegate.
     */
    @JvmStatic
    fun provideRepository(repositoryDelegate: RepositoryDelegate): CircleCropRepository =
        CircleCropRepositoryImpl(repositoryDelegate)

    /**
     * Besides the controller, this is the only provider that reads the module: it hands
     * module.request to InitCircleCrop.
     */
    @JvmStatic
    fun provideInit(
        dataLocker: DataLocker,
        repository: CircleCropRepository,
        module: CircleCropComponent.CircleCropModule
    ): InitCircleCrop = InitCircleCrop(dataLocker, repository, module.request)

    /**
     * The image-uri and update interactors take the same data locker and repository pair as init,
     * without the request.
     */
    @JvmStatic
    fun provideImageUri(dataLocker: DataLocker, repository: CircleCropRepository): GetImageUriCircleCrop =
        GetImageUriCircleCrop(dataLocker, repository)

    @JvmStatic
    fun provideUpdate(dataLocker: DataLocker, repository: CircleCropRepository): UpdateCircleCrop =
        UpdateCircleCrop(dataLocker, repository)

    /**
     * Upload combines the uploader with reading the profile and updating its cache, so it needs no
     * data locker or repository.
     */
    @JvmStatic
    fun provideUpload(
        avatarUploader: AvatarCropper,
        getCurrentProfile: GetCurrentProfile,
        updateCurrentProfileCache: UpdateCurrentProfileCache
    ): UploadCircleCrop = UploadCircleCrop(avatarUploader, getCurrentProfile, updateCurrentProfileCache)

    /**
     * The controller's coroutines run on the app's dispatcher under the screen's job; the reducer
     * is its UI updater.
     */
    @JvmStatic
    fun provideCircleCropController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: CircleCropReducer,
        module: CircleCropComponent.CircleCropModule,
        dispatcher: CachedThreadPoolDispatcher,
        initCircleCrop: InitCircleCrop,
        getImageUriCircleCrop: GetImageUriCircleCrop,
        resourceProvider: ResourceProvider,
        updateCircleCrop: UpdateCircleCrop,
        uploadCircleCrop: UploadCircleCrop
    ): CircleCropController = CircleCropController(
        baseControllerDependencies,
        dispatcher + module.job,
        reducer,
        resourceProvider,
        initCircleCrop,
        updateCircleCrop,
        getImageUriCircleCrop,
        uploadCircleCrop
    )

    @JvmStatic
    fun provideCircleCropPresenter(reducer: CircleCropReducer): CircleCropPresenterFactory =
        object : CircleCropPresenterFactory {
            // Each call makes a new presenter over the one reducer captured above, with the
            // fragment as both view arguments.
            override fun createPresenter(fragment: CircleCropFragment): CircleCropPresenter =
                CircleCropPresenter(reducer, fragment, fragment)
        }
}
