/*
 * Keeps a Dagger user-profile component alive in a ViewModel, building it from the core
 * dependencies and a module that carries the init info and a supervisor job. Clearing the
 * ViewModel cancels that job, and the companion factory supplies the init info at creation.
 */
package com.zalmefen.userProfileImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coreDi.CoreDependenciesHolder
import kotlinx.coroutines.SupervisorJob
import userProfileApi.UserProfileInitInfo
import userProfileDi.DaggerUserProfileComponent
import userProfileDi.UserProfileComponent
import userProfileDi.UserProfileModule

class UserProfileRetainObject(initInfo: UserProfileInitInfo) : ViewModel() {

    private val job = SupervisorJob()

    /**
     * Built on first access, then reused for the ViewModel's lifetime.
     */
    val component: UserProfileComponent by lazy {
        DaggerUserProfileComponent
            .factory()
            .create(
                CoreDependenciesHolder.dependencies(),
                UserProfileModule(initInfo, job)
            )
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(initInfo: UserProfileInitInfo): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Returns this class whatever modelClass is requested.
            @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserProfileRetainObject(initInfo = initInfo) as T
        }
    }
}
