/*
 * Builds the feedback-edit objects from shared data-access dependencies. The reducer and the init
 * and update interactors each get a data locker and the repository, which wraps a repository
 * delegate. The controller combines the reducer with both interactors, and the presenter factory
 * pairs a reducer with a fragment on demand. The module's only state is its job and its request:
 * the request goes only to InitFeedbackEdit, and the job goes only into the controller's context.
 */
package app.feedbackedit.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditFragment
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.FeedbackEditReducer
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.InitFeedbackEdit
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.UpdateFeedbackEdit
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditController
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenter
import com.zalmefen.finishTaskImpl.feedbackEdit.presentation.FeedbackEditPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import feedbackeditdata.FeedbackEditRepository
import kotlinx.coroutines.Job

class FeedbackEditModule(
    private val job: Job,
    private val request: FeedbackEditRequest
) {
    fun provideFeedbackEditReducer(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ): FeedbackEditReducer {
        return FeedbackEditReducer(dataLocker, repository)
    }

    fun provideInitFeedbackEdit(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ) = InitFeedbackEdit(
        dataLocker,
        repository,
        request
    )

    fun provideUpdateFeedbackEdit(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ): UpdateFeedbackEdit {
        return UpdateFeedbackEdit(dataLocker, repository)
    }

    fun provideFeedbackEditController(
        reducer: FeedbackEditReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        initFeedbackEdit: InitFeedbackEdit,
        updateFeedbackEdit: UpdateFeedbackEdit
    ): FeedbackEditController = FeedbackEditController(
        applicationIoCoroutineDispatcher + job,
        reducer,
        baseControllerDependencies,
        initFeedbackEdit,
        updateFeedbackEdit
    )

    fun provideFeedbackEditPresenterFactory(
        reducer: FeedbackEditReducer,
        resourcesManager: ResourceProvider
    ): FeedbackEditPresenterFactory = object : FeedbackEditPresenterFactory {
        // Builds a new presenter on each call; the fragment fills two constructor parameters, so
        // it must fit both types.
        override fun createPresenter(fragment: FeedbackEditFragment) = FeedbackEditPresenter(
            reducer,
            fragment,
            fragment,
            resourcesManager
        )
    }

    fun provideFeedbackEditRepository(
        repositoryDelegate: RepositoryDelegate
    ): FeedbackEditRepository = FeedbackEditRepository(repositoryDelegate)
}
