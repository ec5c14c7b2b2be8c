/*
 * Keeps the complaint feature's dependency graph alive across configuration changes. It builds the
 * component once from the request, a supervisor job and the app component, and cancels that job
 * when the view model is cleared.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.complaint.di.DaggerUserComplaintComponent
import app.complaint.di.UserComplaintComponent
import app.complaint.di.UserComplaintModule
import app.di2.AppComponent
import com.zalmefen.userProfile.UserComplaintRequest
import kotlinx.coroutines.SupervisorJob

class UserComplaintViewModel(request: UserComplaintRequest) : ViewModel() {

    /**
     * Passed into the module so work the feature starts is tied to this view model's lifetime; as
     * a supervisor job, one failed child does not cancel the others.
     */
    private val scope = SupervisorJob()

    val store: UserComplaintComponent =
        DaggerUserComplaintComponent.factory().create(
            UserComplaintModule(scope, request),
            AppComponent.get(),
        )

    override fun onCleared() = scope.cancel()

    companion object Factory {
        fun createFactory(request: UserComplaintRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // This ignores modelClass and always builds UserComplaintViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    UserComplaintViewModel(request) as T
            }
    }
}
