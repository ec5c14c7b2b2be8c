/*
 * Wires up the feedback-for-creator screen's objects from injected collaborators. The reducer, the
 * feedback loader and the photo uploader are each built from the same DataLocker and
 * EditReviewRepository types. The controller then takes the reducer, loader, uploader and further
 * services, while the presenter factory takes only the reducer and resources. The module's only
 * state is the Job it is constructed with, which provideController joins to the IO dispatcher, so
 * every controller built by one module instance shares that job.
 */
package app.ralvonia.feedbackforcreator

import analytics.core.EventHandler
import app.ralvonia.EditReviewComponent
import featuring.FeaturingManager
import app.resources.ResourceProvider
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.FeedbackForCreatorReducer
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.GetFeedbackForCreator
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.UploadPhoto
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenterFactory
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job

/**
 * Because this is a data class, two modules holding the same Job compare equal; the job is private
 * and is read only by provideController.
 */
data class FeedbackForCreatorModule(private val job: Job) {

    /**
     * Most parameters pass straight through in the order the controller's constructor declares
     * them; only the dispatcher and the router's taskId are reshaped.
     */
    fun provideController(
        reducer: FeedbackForCreatorReducer,
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        getFeedbackForCreator: GetFeedbackForCreator,
        editReview: EditReview,
        editReviewRouter: EditReviewEvents,
        resourcesManager: ResourceProvider,
        uploadPhoto: UploadPhoto,
        analyticsManager: EventHandler,
        dependencies: EditReviewComponent.EditReviewRouter
    ): FeedbackForCreatorController {
        // Dispatcher plus job form one context: work runs on the cached thread pool as children of
        // the module's job. The task id comes from the router dependencies, not from a separate
        // parameter.
        return FeedbackForCreatorController(
            ioCoroutineDispatcher + job,
            reducer,
            baseControllerDependencies,
            getFeedbackForCreator,
            editReview,
            editReviewRouter,
            resourcesManager,
            uploadPhoto,
            analyticsManager,
            dependencies.taskId
        )
    }

    fun provideViewFactory(
        scoringAcceptedForCreatorReducer: FeedbackForCreatorReducer,
        resourcesManager: ResourceProvider
    ): FeedbackForCreatorPresenterFactory {
        // Returns a fresh anonymous factory, and each create call builds a new presenter, so
        // presenters are never shared between fragments.
        return object : FeedbackForCreatorPresenterFactory {
            override fun create(host: FeedbackForCreatorFragment): FeedbackForCreatorPresenter {
                // The fragment is passed twice, as the first and the fourth argument, so it fills
                // two roles for the presenter.
                return FeedbackForCreatorPresenter(
                    host,
                    resourcesManager,
                    scoringAcceptedForCreatorReducer,
                    host
                )
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        editReviewRepository: EditReviewRepository,
        featuringManager: FeaturingManager
    ): FeedbackForCreatorReducer {
        // Built only from the three services the caller supplies; no module state is involved.
        return FeedbackForCreatorReducer(
            dataLocker,
            editReviewRepository,
            featuringManager
        )
    }

    fun provideGetFeedbackForCreator(
        dataLocker: DataLocker,
        editReviewRepository: EditReviewRepository
    ): GetFeedbackForCreator {
        return GetFeedbackForCreator(
            dataLocker,
            editReviewRepository
        )
    }

    fun provideUploadPhoto(
        dataLocker: DataLocker,
        repository: EditReviewRepository,
        uploadImage: UploadImage,
        deleteContent: DeleteContent
    ): UploadPhoto {
        // Named arguments keep the four collaborators matched to UploadPhoto's parameters
        // regardless of their declaration order.
        return UploadPhoto(
            dataLocker = dataLocker,
            repository = repository,
            uploadImage = uploadImage,
            deleteContent = deleteContent
        )
    }
}
