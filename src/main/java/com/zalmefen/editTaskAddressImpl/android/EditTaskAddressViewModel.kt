/*
 * Builds the screen's Dagger component once and keeps it across configuration changes; the
 * fragment reads component from it. The component gets the app dependencies and a module holding
 * the request and a SupervisorJob. The custom factory is needed because the constructor takes the
 * request. Clearing the ViewModel cancels that job.
 */
package com.zalmefen.editTaskAddressImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import editTask.addressSuggestions.DaggerEditTaskAddressComponent
import editTask.addressSuggestions.EditTaskAddressComponent
import editTask.addressSuggestions.EditTaskAddressModule
import kotlinx.coroutines.SupervisorJob

class EditTaskAddressViewModel(request: EditTaskAddressRequest) : ViewModel() {

    companion object {

        /**
         * Factory для создания ViewModel, передаёт запрос в конструктор
         */
        fun factory(request: EditTaskAddressRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns this ViewModel whatever modelClass is asked for.
                    return EditTaskAddressViewModel(request) as T
                }
            }
        }
    }

    /**
     * Job для корутин экрана, отменяется в [onCleared]
     */
    private val job = SupervisorJob()

    /**
     * Компонент даггера экрана
     */
    val component: EditTaskAddressComponent = DaggerEditTaskAddressComponent.factory().create(
        appDependencies = AppComponent.get(),
        module = EditTaskAddressModule(job, request)
    )

    /**
     * При очистке ViewModel отменяем job
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
