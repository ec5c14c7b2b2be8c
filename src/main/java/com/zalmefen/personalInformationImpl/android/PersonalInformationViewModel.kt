/*
 * Keeps the screen's DI component alive across configuration changes. The factory builds the view
 * model from the request. controller creates PersonalInformationComponents on first use from the
 * app component and a module carrying a SupervisorJob and the request. onCleared cancels that job
 * when the view model is discarded.
 */
package com.zalmefen.personalInformationImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.personalInformation.PersonalInfoRequest
import di.AppComponentHolder
import kotlinx.coroutines.SupervisorJob
import personalinfo.di.PersonalInformationComponents
import personalinfo.di.PersonalInformationModule

class PersonalInformationViewModel(
    private val request: PersonalInfoRequest
) : ViewModel() {

    companion object {
        fun createFactory(request: PersonalInfoRequest): ViewModelProvider.Factory {
            return PersonalInformationViewModelFactory(request)
        }

        /**
         * Ignores modelClass and always builds this type. The unchecked cast holds only when
         * modelClass is PersonalInformationViewModel, as in the fragment's get call.
         */
        private class PersonalInformationViewModelFactory(
            private val request: PersonalInfoRequest
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PersonalInformationViewModel(request) as T
            }
        }
    }

    // Cancelled when the view model is cleared
    private val scope = SupervisorJob()

    /**
     * Created once on first access and then shared by every fragment instance attached to this
     * view model.
     */
    val controller by lazy {
        val appComponent = AppComponentHolder.component()
        // The job passed to the module is the one cancelled in onCleared, tying the module to the
        // view model's lifetime.
        val module = PersonalInformationModule(scope, request)
        return@lazy PersonalInformationComponents
            .factory()
            .create(appComponent, module)
    }

    override fun onCleared() {
        scope.cancel()
    }
}
