/*
 * Builds the details page's objects: a repository bound to the requested task id, a reducer and
 * interactors that share that repository and a data locker, a gateway that carries the request's
 * review-focus flag, and a controller that ties them together with the module's job. A presenter
 * factory creates one presenter per fragment and passes the fragment in twice. Providers are plain
 * functions that cache nothing, so each call builds a new object and any sharing depends on how
 * the caller invokes them.
 */
package taskcard.details.di

import android.content.Context
import app.resources.ResourceProvider
import app.taskcard.controls.ControlItemMapper
import app.imageLoading.CategoryPinIconCache
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.SuspendRunner
import analytics.core.EventHandler
import formatting.DateFormatter
import featuring.FeaturingManager
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.interactors.PageActionObserver
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment
import com.zalmefen.taskCardImpl.pages.details.data.DetailsGateway
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.taskCardImpl.pages.details.interactors.AnalyticsTracker
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCancelTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreateSimilarTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreatorInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetSimilarTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetTaskDetailsReview
import com.zalmefen.taskCardImpl.pages.details.interactors.InitDetails
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider
import com.zalmefen.taskCardImpl.pages.details.interactors.UpdateDetails
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsController
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenter
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsPresenterFactory
import kotlinx.coroutines.Job

/**
 * The job and request are fixed for each module instance, and the controller, gateway and
 * repository built here all read them, so one module serves one task card request.
 */
class DetailsModule(
    private val job: Job,
    private val request: TaskCardRequest
) {
    fun provideDetailsController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: DetailsReducer,
        initDetails: InitDetails,
        updateDetails: UpdateDetails,
        getTaskChangeChannel: TaskFlowProvider,
        resourcesManager: ResourceProvider,
        getCancelTaskInfo: GetCancelTaskInfo,
        getSimilarTaskInfo: GetSimilarTaskInfo,
        getCreatorInfo: GetCreatorInfo,
        detailsAnalytics: AnalyticsTracker,
        changeReviewVisibility: ChangeReviewVisibility,
        parentProgressDelegate: SuspendRunner,
        getCreateSimilarTaskInfo: GetCreateSimilarTaskInfo,
        pageActionObserver: PageActionObserver,
        analyticsManager: EventHandler,
        getTaskDetailsReview: GetTaskDetailsReview
    ): DetailsController {
        // Arguments are positional and follow a different order from this function's parameters:
        // resourcesManager comes before initDetails, and job and request are inserted from the
        // module, so check each position against the constructor when editing.
        return DetailsController(
            baseControllerDependencies,
            job,
            reducer,
            resourcesManager,
            initDetails,
            getTaskChangeChannel,
            updateDetails,
            getCancelTaskInfo,
            getSimilarTaskInfo,
            getCreatorInfo,
            detailsAnalytics,
            changeReviewVisibility,
            request,
            parentProgressDelegate,
            getCreateSimilarTaskInfo,
            pageActionObserver,
            analyticsManager,
            getTaskDetailsReview
        )
    }

    fun provideControlItemMapper(
        resourcesManager: ResourceProvider
    ) = ControlItemMapper(resourcesManager)

    /**
     * Returns the analytics tracker built on the event handler, which the controller then receives
     * as detailsAnalytics.
     */
    fun provideDetailsInteractor(
        analyticsManager: EventHandler
    ): AnalyticsTracker {
        return AnalyticsTracker(analyticsManager)
    }

    /**
     * Passes the request's focusOnReview flag into the gateway, so the gateway is tied to this
     * request's review focus.
     */
    fun provideDetailsGateway(
        featuringManager: FeaturingManager,
        serverUrlResolver: ServerUrlResolver,
        getTaskCardInfo: CardStateSource
    ) = DetailsGateway(
        featuringManager,
        serverUrlResolver,
        request.focusOnReview,
        getTaskCardInfo
    )

    /**
     * Argument order varies between these constructors: GetCancelTaskInfo, GetCreatorInfo,
     * GetSimilarTaskInfo and GetTaskDetailsReview take the data locker first, while
     * GetCreateSimilarTaskInfo and InitDetails take the repository first.
     */
    fun provideGetCancelTaskInfo(
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = GetCancelTaskInfo(dataLocker, repository)

    /**
     * Here the repository goes first, even though the parameters list the data locker first.
     */
    fun provideGetCreateSimilarTaskInfo(
        dataLocker: DataLocker,
        repository: DetailsRepository
    ) = GetCreateSimilarTaskInfo(
        repository,
        dataLocker
    )

    fun provideGetCreatorInfo(
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = GetCreatorInfo(dataLocker, repository)

    fun provideGetSimilarTaskInfo(
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = GetSimilarTaskInfo(dataLocker, repository)

    /**
     * Wraps the refresh trigger, and the controller receives the result as getTaskChangeChannel.
     */
    fun provideTaskChangeChannel(
        taskObserver: RefreshTrigger
    ) = TaskFlowProvider(taskObserver)

    fun provideGetTaskDetailsReview(
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = GetTaskDetailsReview(dataLocker, repository)

    fun provideInitDetails(
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = InitDetails(
        repository,
        dataLocker
    )

    /**
     * Returns the nested provider, which holds the shared dependencies and builds a presenter only
     * when it is given a fragment.
     */
    fun providePresenterFactory(
        reducer: DetailsReducer,
        context: Context,
        resourcesManager: ResourceProvider,
        controlsConverter: ControlItemMapper,
        dateFormatter: DateFormatter
    ): DetailsPresenterFactory {
        return DetailsPresenterProvider(reducer, context, resourcesManager, controlsConverter, dateFormatter)
    }

    /**
     * The reducer type is a parameter of both the controller provider and the presenter factory
     * provider, so it links the controller and the presenter.
     */
    fun provideDetailsReducer(
        dataLocker: DataLocker,
        repository: DetailsRepository,
        categoryPinIconManager: CategoryPinIconCache,
        platformMapDisplayManager: PlatformMapDisplayManager
    ): DetailsReducer {
        return DetailsReducer(
            dataLocker, repository, categoryPinIconManager, platformMapDisplayManager
        )
    }

    /**
     * The repository is bound to request.taskId, so every interactor built from it works on that
     * one task.
     */
    fun provideDetailsRepository(
        repositoryDelegate: RepositoryDelegate
    ) = DetailsRepository(repositoryDelegate, request.taskId)

    /**
     * Of the interactors provided here, only this one takes the gateway and so sees the
     * review-focus flag.
     */
    fun provideUpdateDetails(
        gateway: DetailsGateway,
        repository: DetailsRepository,
        dataLocker: DataLocker
    ) = UpdateDetails(
        gateway,
        repository,
        dataLocker
    )

    /**
     * Captures everything the presenter needs except the fragment, which is supplied on each call.
     */
    class DetailsPresenterProvider(
        private val reducer: DetailsReducer,
        private val context: Context,
        private val resourcesManager: ResourceProvider,
        private val controlsConverter: ControlItemMapper,
        private val dateFormatter: DateFormatter
    ) : DetailsPresenterFactory {

        override fun createPresenter(detailsFragment: DetailsFragment): DetailsPresenter {
            // The fragment fills two constructor positions, one before and one after the reducer,
            // so it serves the presenter in two roles.
            return DetailsPresenter(
                detailsFragment,
                reducer,
                detailsFragment,
                context,
                resourcesManager,
                controlsConverter,
                dateFormatter
            )
        }
    }
}
