/*
 * Keeps the cargo parameters DI component alive across configuration changes. A factory passes the
 * request into the ViewModel, which lazily builds the component from the app component and a
 * module holding its job and request. It cancels that job when cleared.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import editTask.cargoParameters.di.CargoParametersComponent
import editTask.cargoParameters.di.CargoParametersModule
import editTask.cargoParameters.di.CargoParametersComponent2
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import kotlinx.coroutines.SupervisorJob

class CargoParametersViewModel(
    private val request: CargoParametersRequest,
) : ViewModel() {

    companion object Factory {

        fun createFactory(request: CargoParametersRequest): ViewModelProvider.Factory {
            return CargoParametersViewModelFactory(request)
        }

        private class CargoParametersViewModelFactory(
            private val request: CargoParametersRequest,
        ) : ViewModelProvider.Factory {

            /**
             * The cast is unchecked because create ignores modelClass and always builds a
             * CargoParametersViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CargoParametersViewModel(request) as T
            }

        }
    }

    /**
     * Cancelled in onCleared, so it bounds the lifetime of work launched under the module; being a
     * SupervisorJob, one failing child does not cancel its siblings.
     */
    private val job = SupervisorJob()

    /**
     * Built on first access from the fragment's setupViewModel, and then shared by every fragment
     * instance that reuses this ViewModel.
     */
    val component: CargoParametersComponent by lazy {
        CargoParametersComponent2.builder()
            .create(
                AppComponent.get(),
                CargoParametersModule(job, request),
            )
    }

    override fun onCleared() {
        job.cancel()
    }

}
