/*
 * Supplies the objects behind the task photo screen: a repository built on a repository delegate,
 * a reducer, interactors that init, get, upload, update and remove the photo, a controller that
 * uses them, and a presenter factory. The module is built for one TaskPhotoRequest and one Job;
 * the request reaches only the init and upload interactors, and the job goes into the controller's
 * coroutine context. Most providers take their DataLocker and TaskPhotoRepository as parameters,
 * so which instances they share is decided by whatever calls them.
 */
package app.taskphoto.di

import app.resources.ResourceProvider
import photorepository.TaskPhotoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoFragment
import com.zalmefen.editTaskImpl.pages.photo.interactors.GetTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.InitTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.RemoveTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer
import com.zalmefen.editTaskImpl.pages.photo.interactors.UpdateTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.UploadTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoController
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenter
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Holds the per-screen request and job used by the providers; every provider creates a new object
 * on each call, with no caching here.
 */
class TaskPhotoModule(
    private val request: TaskPhotoRequest,
    private val job: Job
) {

    /**
     * Combines the IO dispatcher with the module's job into the controller's default context, so
     * coroutines started in that context are children of the job and are cancelled when the job is
     * cancelled. The reducer is passed in as the controller's updater.
     */
    fun provideTaskPhotoController(
        reducer: TaskPhotoReducer,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        initTaskPhoto: InitTaskPhoto,
        uploadTaskPhoto: UploadTaskPhoto,
        getTaskPhoto: GetTaskPhoto,
        updateTaskPhoto: UpdateTaskPhoto,
        removeTaskPhoto: RemoveTaskPhoto,
        resourcesManager: ResourceProvider
    ): TaskPhotoController =
        TaskPhotoController(
            dependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            initTaskPhoto = initTaskPhoto,
            uploadTaskPhoto = uploadTaskPhoto,
            updateTaskPhoto = updateTaskPhoto,
            getTaskPhoto = getTaskPhoto,
            removeTaskPhoto = removeTaskPhoto,
            resourcesManager = resourcesManager

        )

    /**
     * Builds the read interactor from the locker and repository only; unlike the init interactor,
     * it does not need the request.
     */
    fun provideGetTaskPhoto(
        dataLocker: DataLocker,
        taskPhotoRepository: TaskPhotoRepository
    ): GetTaskPhoto =
        GetTaskPhoto(
            locker = dataLocker,
            repository = taskPhotoRepository
        )

    /**
     * The init interactor is one of only two interactors that receive the request, which is fixed
     * when the module is constructed.
     */
    fun provideInitTaskPhoto(
        dataLocker: DataLocker,
        taskPhotoRepository: TaskPhotoRepository
    ): InitTaskPhoto =
        InitTaskPhoto(
            locker = dataLocker,
            repository = taskPhotoRepository,
            request = request
        )

    /**
     * Returns an anonymous factory that captures the reducer and URL resolver given here, so every
     * presenter it creates shares those two instances.
     */
    fun provideControllerFactory(
        reducer: TaskPhotoReducer,
        serverUrlResolver: ServerUrlResolver
    ): TaskPhotoPresenterFactory = object : TaskPhotoPresenterFactory {
        // The fragment is passed as both the lifecycle owner and the view, so it must implement
        // both roles.
        override fun createPresenter(
            fragment: TaskPhotoFragment
        ) =
            TaskPhotoPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                urlResolver = serverUrlResolver
            )
    }

    /**
     * Builds the reducer from the same kind of locker and repository that the interactors receive.
     */
    fun provideTaskPhotoReducer(
        dataLocker: DataLocker,
        repository: TaskPhotoRepository
    ): TaskPhotoReducer =
        TaskPhotoReducer(
            locker = dataLocker,
            repository = repository
        )

    /**
     * The DeleteContent service arrives as deleteImage and is passed on as deleteContent, so
     * removal can also delete remote content as well as local data.
     */
    fun provideRemoveTaskPhoto(
        dataLocker: DataLocker,
        taskPhotoRepository: TaskPhotoRepository,
        deleteImage: DeleteContent,
    ): RemoveTaskPhoto =
        RemoveTaskPhoto(
            dataLocker = dataLocker,
            repository = taskPhotoRepository,
            deleteContent = deleteImage
        )

    /**
     * Wraps the shared repository delegate; every call returns a fresh repository around it.
     */
    fun provideTaskPhotoRepository(
        repositoryDelegate: RepositoryDelegate
    ): TaskPhotoRepository = TaskPhotoRepository(
        repositoryDelegate = repositoryDelegate
    )

    /**
     * Builds the update interactor from the locker and repository, without the request.
     */
    fun provideUpdateTaskPhoto(
        dataLocker: DataLocker,
        taskPhotoRepository: TaskPhotoRepository
    ): UpdateTaskPhoto =
        UpdateTaskPhoto(
            locker = dataLocker,
            repository = taskPhotoRepository
        )

    /**
     * The upload interactor combines the generic image uploader with the module's request, the
     * locker and the repository.
     */
    fun provideUploadTaskPhoto(
        uploadImage: UploadImage,
        dataLocker: DataLocker,
        repository: TaskPhotoRepository
    ): UploadTaskPhoto =
        UploadTaskPhoto(
            uploadImage = uploadImage,
            request = request,
            dataLocker = dataLocker,
            repository = repository
        )
}
