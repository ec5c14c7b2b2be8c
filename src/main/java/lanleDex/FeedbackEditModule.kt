/*
 * Assembles the feedback-edit screen from a Job and a FeedbackEditRequest fixed at construction. A
 * repository wraps a RepositoryDelegate, and the reducer and the init and update interactors each
 * take a DataLocker and that repository. Only the init interactor receives the request. The
 * controller gets the reducer, both interactors, the base dependencies, and the IO dispatcher plus
 * the job, so coroutines started in that context end when the job is cancelled.
 */
package lanleDex

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditFragment
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.FeedbackEditReducer
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.InitFeedbackEdit
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.UpdateFeedbackEdit
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditController
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenter
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import kotlinx.coroutines.Job
import feedbackeditdata.FeedbackEditRepository

/**
 * Модуль lanleDex
 */
class FeedbackEditModule(
    private val job: Job,
    private val request: FeedbackEditRequest
) {

    /**
     * Предоставить контроллер экрана редактирования отзыва
     */
    fun provideController(
        reducer: FeedbackEditReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        initFeedbackEdit: InitFeedbackEdit,
        updateFeedbackEdit: UpdateFeedbackEdit
    ): FeedbackEditController =
        FeedbackEditController(
            applicationIoCoroutineDispatcher + job,
            reducer,
            baseControllerDependencies,
            initFeedbackEdit,
            updateFeedbackEdit
        )

    fun provideInitFeedbackEdit(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ): InitFeedbackEdit {
        // This is the one place in the module where the request is passed on.
        return InitFeedbackEdit(dataLocker, repository, request)
    }

    fun providePresentationFactory(
        reducer: FeedbackEditReducer,
        resourcesManager: ResourceProvider
    ): FeedbackEditPresenterFactory {
        // The factory holds the reducer and the resource provider and hands them to every
        // presenter it creates.
        return FeedbackEditPresentationFactory(reducer, resourcesManager)
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ): FeedbackEditReducer {
        // Each call builds a new reducer; whether the controller and the factory share it depends
        // on the caller passing one instance to both.
        return FeedbackEditReducer(dataLocker, repository)
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): FeedbackEditRepository {
        // Wraps the delegate in a new repository on each call.
        return FeedbackEditRepository(repositoryDelegate)
    }

    fun provideUpdateFeedbackEdit(
        dataLocker: DataLocker,
        repository: FeedbackEditRepository
    ): UpdateFeedbackEdit {
        return UpdateFeedbackEdit(dataLocker, repository)
    }

    class FeedbackEditPresentationFactory(
        private val reducer: FeedbackEditReducer,
        private val resourcesManager: ResourceProvider
    ) : FeedbackEditPresenterFactory {

        /**
         * The fragment fills two parameters of the presenter, so it must implement both types
         * expected there.
         */
        override fun createPresenter(fragment: FeedbackEditFragment): FeedbackEditPresenter =
            FeedbackEditPresenter(
                reducer,
                fragment,
                fragment,
                resourcesManager
            )
    }
}
