/*
 * Hands out the review editor's bindings as plain factory methods, each building a new object from
 * its arguments; the constructor's router is the only thing the module holds. The repository wraps
 * the RepositoryDelegate, and the ReviewService bundles the four solution interactors with GetTask
 * and the resources. The review interactors are built on the repository and the DataLocker, with
 * init and upload also taking that service. The controller reads the router's coroutine context,
 * task id and review id, and the presenter factory builds each presenter around the reducer it was
 * given.
 */
package di

import app.ralvonia.EditReviewComponent
import app.resources.ResourceProvider
import app.review.EditReviewRepository
import app.review.ReviewService
import app.review.SolutionActions
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.data.EditReviewRepositoryImpl
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewResult
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewRole
import com.zalmefen.ralvoNiaImpl.interactors.InitEditReview
import com.zalmefen.ralvoNiaImpl.interactors.UploadReview
import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenter
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenterFactory

/**
 * The review editor's module: holds the screen's router (its coroutine context and the review it
 * edits) and builds the editor's interactors, controller and presenter factory.
 */
class EditReviewModule(private val router: EditReviewComponent.EditReviewRouter) {

    /**
     * Each call makes a fresh reducer; the controller and the presenter factory share one only if
     * they are handed the same instance.
     */
    fun provideEditReviewInteractor(): UploadReviewReducer = UploadReviewReducer()

    fun provideReviewApi(): EditReviewComponent.EditReviewRouter = router

    fun provideSolutionActions(
        resourceProvider: ResourceProvider,
        declineExecution: DeclineExecution,
        approveExecution: ApproveExecution,
        approveByExecutor: ApproveByExecutor,
        declineByExecutor: DeclineByExecutor,
        getTask: GetTask
    ): ReviewService = SolutionActions(resourceProvider, declineExecution, approveExecution, approveByExecutor, declineByExecutor, getTask)

    fun provideRepository(repositoryDelegate: RepositoryDelegate): EditReviewRepository = EditReviewRepositoryImpl(repositoryDelegate)

    fun provideInitEditReview(taskActions: ReviewService, repository: EditReviewRepository, dataLocker: DataLocker) =
        InitEditReview(taskActions, repository, dataLocker)

    fun provideGetReviewRole(dataLocker: DataLocker, repository: EditReviewRepository) = GetReviewRole(dataLocker, repository)

    /**
     * UploadReview takes the service first, so the arguments are reordered to taskActions,
     * dataLocker, repository.
     */
    fun provideUploadReview(dataLocker: DataLocker, repository: EditReviewRepository, taskActions: ReviewService) =
        UploadReview(taskActions, dataLocker, repository)

    fun provideGetReviewResult(dataLocker: DataLocker, repository: EditReviewRepository) = GetReviewResult(dataLocker, repository)

    /**
     * EditReview takes the repository before the DataLocker, the reverse of this method's
     * parameter order.
     */
    fun provideEditReview(dataLocker: DataLocker, repository: EditReviewRepository) = EditReview(repository, dataLocker)

    /**
     * The router's coroutineContext, taskId and reviewId are read once, when the controller is
     * built, and passed to it as values.
     */
    fun provideEditReviewController(
        interactor: UploadReviewReducer,
        presentationController: BaseControllerDependencies,
        reviewApi: EditReviewComponent.EditReviewRouter,
        initEditReview: InitEditReview,
        getReviewRole: GetReviewRole,
        uploadReview: UploadReview,
        getReviewResult: GetReviewResult,
        resourceProvider: ResourceProvider
    ) = EditReviewController(
        interactor, presentationController, reviewApi.coroutineContext, resourceProvider, reviewApi.taskId, reviewApi.reviewId,
        initEditReview, getReviewRole, uploadReview, getReviewResult
    )

    /**
     * The returned factory keeps this reducer. createPresenter passes the fragment as both the
     * first and the third argument, so the fragment must fill both of those roles.
     */
    fun provideEditReviewPresenter(interactor: UploadReviewReducer): EditReviewPresenterFactory = object : EditReviewPresenterFactory {
        override fun createPresenter(host: EditReviewFragment) = EditReviewPresenter(host, interactor, host)
    }

    /**
     * Exposes the controller object itself as EditReviewEvents, so events sent through that
     * interface reach the same controller.
     */
    fun provideEditReviewView(controller: EditReviewController): EditReviewEvents = controller
}
