/*
 * Retains a PersonalInfoComponent for one PersonalInfoRequest in a ViewModel, so the component
 * survives configuration changes of its screen. createFactory wraps the request in a factory that
 * ViewModelProvider calls. The component is made lazily with the ViewModel's SupervisorJob as its
 * coroutine scope, and onCleared cancels that job.
 */
package com.zalmefen.personalInformationImpl.android

import personalInfoDi.PersonalInfoComponentFactory
import personalInfoDi.PersonalInfoComponent
import personalInfoDi.PersonalInfoComponentParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.personalInformation.PersonalInfoRequest
import kotlinx.coroutines.SupervisorJob
import dispatchers.DispatcherProvider

internal class PersonalInformationRetainObject(private val request: PersonalInfoRequest) : ViewModel() {

    companion object {
        fun createFactory(request: PersonalInfoRequest): ViewModelProvider.Factory {
            return Factory(request)
        }

        private class Factory(private val request: PersonalInfoRequest) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PersonalInformationRetainObject(request) as T
            }
        }
    }

    private val scope = SupervisorJob()

    internal val component: PersonalInfoComponent by lazy {
        PersonalInfoComponentFactory.getInstance().create(
            dispatcherProvider = DispatcherProvider.provide(),
            params = PersonalInfoComponentParams(coroutineScope = scope, request = request)
        )
    }

    override fun onCleared() {
        // Cancelling the job given to the component stops any coroutines that run under that job
        // once the ViewModel is discarded.
        scope.cancel()
    }
}
