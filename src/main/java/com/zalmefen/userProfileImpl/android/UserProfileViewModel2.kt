/*
 * ViewModel that owns a dependency component built lazily from the init info, together with a
 * SupervisorJob passed into the component's module. Because the component lives in the ViewModel,
 * it outlives configuration changes. Cancelling the job in onCleared ends the work tied to it when
 * the ViewModel goes away.
 */
package com.zalmefen.userProfileImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import zalbeRen.ZalbeRenInfo
import app.injection.userprofile.UserProfileComponent
import app.injection.userprofile.UserProfileComponentFactory
import app.injection.userprofile.UserProfileModule

internal class UserProfileViewModel(
    initInfo: ZalbeRenInfo
) : ViewModel() {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Built once on first access, then reused for the lifetime of this ViewModel.
     */
    val component: UserProfileComponent by lazy {
        createComponent(initInfo, job)
    }

    override fun onCleared() {
        job.cancel()
    }

    companion object {
        fun createFactory(initInfo: ZalbeRenInfo): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("unchecked_cast")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so asking this factory for any other ViewModel type
                    // fails with a ClassCastException where the result is used.
                    return UserProfileViewModel(initInfo) as T
                }
            }
        }

        private fun createComponent(
            initInfo: ZalbeRenInfo,
            job: CompletableJob
        ): UserProfileComponent {
            val component = UserProfileComponentFactory.createFactory().createComponent(
                AppComponent.create(),
                UserProfileModule(initInfo, job)
            )
            return component
        }
    }
}
