/*
 * Builds the feedback page's objects through explicit factory methods, each taking its
 * dependencies as parameters instead of creating them itself. Both the presenter factory and the
 * controller take a FeedbackReducer, so a caller that passes one instance to each gives them a
 * shared reducer. The module holds a single Job, which is added to the I/O dispatcher to form the
 * controller's coroutine context. No result is cached here, so every call to a provide method
 * returns a new object.
 */
package finishing.feedback

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.GetFeedbackInfo
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.UploadPhoto
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenterFactory
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import app.prefs.AppSettings
import analytics.core.EventHandler
import featuring.FeaturingManager
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

import kotlinx.coroutines.Job

/**
 * The same job goes into every controller this module creates, so cancelling it reaches any
 * coroutine those controllers start in that context.
 */
class FeedbackModule(
    private val job: Job
) {

    /**
     * Creates a new GetFeedbackInfo on each call, with arguments in the same order as the
     * parameters.
     */
    fun provideGetFeedbackInfo(
        repository: FinishingByCreatorRepository,
        dataLocker: DataLocker
    ) = GetFeedbackInfo(repository, dataLocker)

    /**
     * Creates a new reducer on each call; passing its result to providePresenterFactory and
     * provideFeedbackController is what lets them use one reducer.
     */
    fun provideFeedbackReducer(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository,
        featuringManager: FeaturingManager
    ) = FeedbackReducer(dataLocker, finishingByCreatorRepository, featuringManager)

    /**
     * Returns the private implementation below, typed as the interface, so callers see only
     * FeedbackPresenterFactory.
     */
    fun providePresenterFactory(
        reducer: FeedbackReducer,
        resourcesManager: ResourceProvider
    ): FeedbackPresenterFactory = FeedbackPresenterFactoryImpl(reducer, resourcesManager)

    /**
     * Creates a new UploadPhoto on each call, with arguments in the same order as the parameters.
     */
    fun provideUploadPhoto(
        dataLocker: DataLocker,
        repository: FinishingByCreatorRepository,
        uploadImage: UploadImage,
        deleteContent: DeleteContent
    ) = UploadPhoto(dataLocker, repository, uploadImage, deleteContent)

    /**
     * The arguments are reordered for the FeedbackController constructor: the combined context
     * comes first and the reducer second, and analyticsManager is passed before request, the
     * reverse of their order here.
     */
    fun provideFeedbackController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        editFinishingByCreator: EditFinishingByCreator,
        finishingByCreatorRouter: FinishingByCreatorActions,
        reducer: FeedbackReducer,
        getFeedbackInfo: GetFeedbackInfo,
        resourcesManager: ResourceProvider,
        userPreference: AppSettings,
        featuringManager: FeaturingManager,
        uploadPhoto: UploadPhoto,
        request: TaskFinishingForCreatorRequest,
        analyticsManager: EventHandler
    ) = FeedbackController(
        ioCoroutineDispatcher + job,
        reducer,
        baseControllerDependencies,
        editFinishingByCreator,
        finishingByCreatorRouter,
        getFeedbackInfo,
        resourcesManager,
        userPreference,
        featuringManager,
        uploadPhoto,
        analyticsManager,
        request
    )

    /**
     * Stores the reducer and resource provider once, so every create call builds a new presenter
     * from the same two objects.
     */
    private class FeedbackPresenterFactoryImpl(
        private val reducer: FeedbackReducer,
        private val resourcesManager: ResourceProvider
    ) : FeedbackPresenterFactory {
        override fun create(fragment: FeedbackFragment): FeedbackPresenter {
            // One fragment fills two presenter parameters and so acts as two of its collaborators.
            return FeedbackPresenter(reducer, fragment, fragment, resourcesManager)
        }
    }
}
