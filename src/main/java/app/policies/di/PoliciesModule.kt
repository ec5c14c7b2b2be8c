/*
 * Builds the policies screen's objects through plain constructor calls: a repository over the
 * RepositoryDelegate, a reducer over DataLocker and that repository, interactors for loading
 * policies and checking verification status, a controller that combines them, and a presenter
 * factory that makes a PoliciesViewBinder for each fragment. The module holds a Job that becomes
 * part of the controller's coroutine context. Each provide method returns a new instance on every
 * call, so the view binder and controller share one reducer only if the caller passes the same
 * instance to both.
 */
package app.policies.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.insuranceImpl.policies.android.PoliciesFragment
import com.zalmefen.insuranceImpl.policies.interactor.GetVerificationStatusForPolicies
import com.zalmefen.insuranceImpl.policies.interactor.InitPolicies
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesController
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesPresenterFactory
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesReducer
import com.zalmefen.insuranceImpl.policies.presentation.PoliciesViewBinder
import com.zalmefen.network.interactors.insurance.GetPoliciesList
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import policiesdata.PolicyRepository
import profile.GetCurrentProfile
import app.resources.ResourceProvider

class PoliciesModule(
    private val job: Job
) {

    fun providePresentationFactory(reducer: PoliciesReducer, resourcesManager: ResourceProvider): PoliciesPresenterFactory {
        return object : PoliciesPresenterFactory {
            override fun createPresenter(fragment: PoliciesFragment): PoliciesViewBinder {
                // The fragment fills two constructor slots of PoliciesViewBinder. Each
                // createPresenter call makes a new binder over the same reducer and
                // resourcesManager.
                return PoliciesViewBinder(reducer, fragment, fragment, resourcesManager)
            }
        }
    }

    fun provideReducer(dataLocker: DataLocker, repository: PolicyRepository) =
        PoliciesReducer(dataLocker, repository)

    fun provideController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: PoliciesReducer,
        controllerDependencies: BaseControllerDependencies,
        initPolicies: InitPolicies,
        getVerificationStatusForPolicies: GetVerificationStatusForPolicies
    ): PoliciesController {
        // job plus the dispatcher forms one CoroutineContext. Coroutines the controller starts in
        // it run on the CachedThreadPoolDispatcher and are cancelled when the module's job is
        // cancelled.
        return PoliciesController(
            job + applicationIoCoroutineDispatcher,
            reducer,
            controllerDependencies,
            initPolicies,
            getVerificationStatusForPolicies
        )
    }

    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ) = PolicyRepository(repositoryDelegate)

    fun provideInitPolicies(
        dataLocker: DataLocker,
        getPoliciesList: GetPoliciesList,
        repository: PolicyRepository
    ) = InitPolicies(dataLocker, getPoliciesList, repository)

    fun provideGetVerificationStatusForPolicies(
        getCurrentProfile: GetCurrentProfile,
    ) = GetVerificationStatusForPolicies(getCurrentProfile)

}
