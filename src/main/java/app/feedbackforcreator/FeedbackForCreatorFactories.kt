/*
 * Each class wraps one provide method of FeedbackForCreatorModule as a Dagger Factory, so the
 * edit-review graph can build the customer feedback page's reducer, loader, photo uploader,
 * controller and presenter factory on demand. A factory holds only the module and Providers for
 * the method's arguments, and get() keeps nothing between calls. Any sharing, such as one reducer
 * for both the controller and the presenter factory, has to come from the Providers passed to
 * create or from the module itself. Preconditions.checkNotNullFromProvides turns a null from the
 * module into an exception at the point of creation.
 */
package app.feedbackforcreator

import analytics.core.EventHandler
import app.ralvonia.EditReviewComponent
import app.ralvonia.feedbackforcreator.FeedbackForCreatorModule
import app.resources.ResourceProvider
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.FeedbackForCreatorReducer
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.GetFeedbackForCreator
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.UploadPhoto
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import featuring.FeaturingManager

// The generated factories of the customer's feedback page's graph (DaggerEditReviewComponent): each
// get() asks the module again with its providers' objects.

class FeedbackForCreatorReducerFactory private constructor(
    private val module: FeedbackForCreatorModule,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>,
    private val featuringManagerProvider: Provider<FeaturingManager>
) : Factory<FeedbackForCreatorReducer> {
    /**
     * The arguments are the data locker, the review repository and the feature manager, in
     * provideReducer's parameter order. Kotlin resolves them left to right before the module runs.
     */
    override fun get(): FeedbackForCreatorReducer = Preconditions.checkNotNullFromProvides(
        module.provideReducer(dataLockerProvider.get(), repositoryProvider.get(), featuringManagerProvider.get())
    )

    /**
     * This is the only way to get an instance, since the constructor is private. It takes the
     * providers unresolved, so nothing is built until get() is called.
     */
    companion object {
        // JvmStatic lets Java component code call create directly rather than through Companion.
        @JvmStatic
        fun create(
            module: FeedbackForCreatorModule,
            dataLockerProvider: Provider<DataLocker>,
            repositoryProvider: Provider<EditReviewRepository>,
            featuringManagerProvider: Provider<FeaturingManager>
        ) = FeedbackForCreatorReducerFactory(module, dataLockerProvider, repositoryProvider, featuringManagerProvider)
    }
}

/**
 * Builds the use case that loads the feedback page from a data locker and an edit-review
 * repository.
 */
class GetFeedbackForCreatorFactory private constructor(
    private val module: FeedbackForCreatorModule,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>
) : Factory<GetFeedbackForCreator> {
    /**
     * A null result throws at once instead of reaching the controller that takes this use case.
     */
    override fun get(): GetFeedbackForCreator =
        Preconditions.checkNotNullFromProvides(module.provideGetFeedbackForCreator(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: FeedbackForCreatorModule, dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<EditReviewRepository>) =
            GetFeedbackForCreatorFactory(module, dataLockerProvider, repositoryProvider)
    }
}

/**
 * Builds the photo uploader, which combines the page's data locker and repository with the
 * image-upload and content-delete interactors.
 */
class UploadPhotoFactory private constructor(
    private val module: FeedbackForCreatorModule,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<EditReviewRepository>,
    private val uploadImageProvider: Provider<UploadImage>,
    private val deleteContentProvider: Provider<DeleteContent>
) : Factory<UploadPhoto> {
    /**
     * The four providers are resolved in declaration order, so one that throws stops the call
     * before provideUploadPhoto runs.
     */
    override fun get(): UploadPhoto = Preconditions.checkNotNullFromProvides(
        module.provideUploadPhoto(dataLockerProvider.get(), repositoryProvider.get(), uploadImageProvider.get(), deleteContentProvider.get())
    )

    companion object {
        @JvmStatic
        fun create(
            module: FeedbackForCreatorModule,
            dataLockerProvider: Provider<DataLocker>,
            repositoryProvider: Provider<EditReviewRepository>,
            uploadImageProvider: Provider<UploadImage>,
            deleteContentProvider: Provider<DeleteContent>
        ) = UploadPhotoFactory(module, dataLockerProvider, repositoryProvider, uploadImageProvider, deleteContentProvider)
    }
}

/**
 * Builds the page's controller, the widest node. It takes the reducer, loader and uploader types
 * the other factories produce, plus the IO dispatcher, edit-review use case and events, resources,
 * analytics handler and router.
 */
class FeedbackForCreatorControllerFactory private constructor(
    private val module: FeedbackForCreatorModule,
    private val reducerProvider: Provider<FeedbackForCreatorReducer>,
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val ioDispatcherProvider: Provider<CachedThreadPoolDispatcher>,
    private val getFeedbackForCreatorProvider: Provider<GetFeedbackForCreator>,
    private val editReviewProvider: Provider<EditReview>,
    private val editReviewEventsProvider: Provider<EditReviewEvents>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val uploadPhotoProvider: Provider<UploadPhoto>,
    private val eventHandlerProvider: Provider<EventHandler>,
    private val routerProvider: Provider<EditReviewComponent.EditReviewRouter>
) : Factory<FeedbackForCreatorController> {
    /**
     * The ten arguments follow provideController's parameter order. Every one has a distinct type,
     * so swapping two fails to compile rather than wiring the wrong object.
     */
    override fun get(): FeedbackForCreatorController = Preconditions.checkNotNullFromProvides(
        module.provideController(
            reducerProvider.get(),
            baseControllerDependenciesProvider.get(),
            ioDispatcherProvider.get(),
            getFeedbackForCreatorProvider.get(),
            editReviewProvider.get(),
            editReviewEventsProvider.get(),
            resourceProvider.get(),
            uploadPhotoProvider.get(),
            eventHandlerProvider.get(),
            routerProvider.get()
        )
    )

    companion object {
        @JvmStatic
        fun create(
            module: FeedbackForCreatorModule,
            reducerProvider: Provider<FeedbackForCreatorReducer>,
            baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
            ioDispatcherProvider: Provider<CachedThreadPoolDispatcher>,
            getFeedbackForCreatorProvider: Provider<GetFeedbackForCreator>,
            editReviewProvider: Provider<EditReview>,
            editReviewEventsProvider: Provider<EditReviewEvents>,
            resourceProvider: Provider<ResourceProvider>,
            uploadPhotoProvider: Provider<UploadPhoto>,
            eventHandlerProvider: Provider<EventHandler>,
            routerProvider: Provider<EditReviewComponent.EditReviewRouter>
        ) = FeedbackForCreatorControllerFactory(
            module, reducerProvider, baseControllerDependenciesProvider, ioDispatcherProvider, getFeedbackForCreatorProvider,
            editReviewProvider, editReviewEventsProvider, resourceProvider, uploadPhotoProvider, eventHandlerProvider, routerProvider
        )
    }
}

/**
 * Builds the page's presenter factory through provideViewFactory from the reducer and the resource
 * provider.
 */
class FeedbackForCreatorPresenterFactoryFactory private constructor(
    private val module: FeedbackForCreatorModule,
    private val reducerProvider: Provider<FeedbackForCreatorReducer>,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<FeedbackForCreatorPresenterFactory> {
    /**
     * Takes a reducer from its own provider, so it matches the controller's reducer only if that
     * provider returns one shared instance.
     */
    override fun get(): FeedbackForCreatorPresenterFactory =
        Preconditions.checkNotNullFromProvides(module.provideViewFactory(reducerProvider.get(), resourceProvider.get()))

    companion object {
        @JvmStatic
        fun create(
            module: FeedbackForCreatorModule,
            reducerProvider: Provider<FeedbackForCreatorReducer>,
            resourceProvider: Provider<ResourceProvider>
        ) = FeedbackForCreatorPresenterFactoryFactory(module, reducerProvider, resourceProvider)
    }
}
