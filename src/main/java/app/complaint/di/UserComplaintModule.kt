/*
 * Builds the complaint screen's objects through provider methods that take each other's outputs as
 * arguments. A UserComplaintRepository wraps the RepositoryDelegate, and the reducer and both
 * interactors are then built from a DataLocker and that repository. The controller and the
 * presenter factory are built over the reducer. The Job and UserComplaintRequest given at
 * construction are captured, so every controller built here uses that Job and that request. The
 * repository must exist before the reducer and interactors, and the reducer must exist before the
 * controller and the factory.
 */
package app.complaint.di

import app.complaint.data.UserComplaintRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintFragment
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.InitUserComplaint
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UpdateUserComplaint
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenter
import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintPresenterFactory
import kotlinx.coroutines.Job

/**
 * The job becomes part of each controller's coroutine context, and the request is passed unchanged
 * to each controller.
 */
class UserComplaintModule(private val job: Job, private val request: UserComplaintRequest) {

    /**
     * Creates nothing but the factory, so the presenters and the controller share a reducer only
     * if the caller passes the same instance to both providers.
     */
    fun provideControllerFactory(reducer: UserComplaintReducer): UserComplaintPresenterFactory {
        return ControllerFactory(reducer)
    }

    /**
     * This provider and the two interactor providers below take the same DataLocker and repository
     * pair, so passing one instance of each gives all three the same repository.
     */
    fun provideUserComplaintReducer(dataLocker: DataLocker,
                                    userComplaintRepository: UserComplaintRepository): UserComplaintReducer {
        return UserComplaintReducer(dataLocker, userComplaintRepository)
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): UserComplaintRepository {
        return UserComplaintRepository(repositoryDelegate)
    }

    fun provideUserComplaintController(
            reducer: UserComplaintReducer,
            applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
            baseControllerDependencies: BaseControllerDependencies,
            createComplaint: CreateComplaint,
            initUserComplaint: InitUserComplaint,
            updateUserComplaint: UpdateUserComplaint
    ): UserComplaintController {
        // Adding job to the dispatcher gives a context in which coroutines started are children of
        // job, so cancelling the module's Job cancels them.
        return UserComplaintController(
                applicationIoCoroutineDispatcher + job,
                reducer,
                baseControllerDependencies,
                createComplaint,
                request,
                updateUserComplaint,
                initUserComplaint
        )
    }

    /**
     * Every presenter made by this factory receives the single reducer held here.
     */
    class ControllerFactory(private val reducer: UserComplaintReducer) : UserComplaintPresenterFactory {
        override fun createPresenter(fragment: UserComplaintFragment): UserComplaintPresenter {
            // The fragment is passed twice, so it fills both of the presenter's fragment-typed
            // roles.
            return UserComplaintPresenter(reducer, fragment, fragment)
        }
    }

    fun provideUpdateUserComplaint(dataLocker: DataLocker,
                                   userComplaintRepository: UserComplaintRepository): UpdateUserComplaint {
        return UpdateUserComplaint(dataLocker, userComplaintRepository)
    }

    fun provideInitUserComplaint(dataLocker: DataLocker,
                                 userComplaintRepository: UserComplaintRepository): InitUserComplaint {
        return InitUserComplaint(dataLocker, userComplaintRepository)
    }
}
