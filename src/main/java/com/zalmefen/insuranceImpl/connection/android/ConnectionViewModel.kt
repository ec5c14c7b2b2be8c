/*
 * Holds a connection presenter that outlives configuration changes: the presenter is built once
 * per view model with its own supervisor job, and that job is cancelled when the view model is
 * cleared.
 */
package com.zalmefen.insuranceImpl.connection.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import connectiondi.ConnectionPresentationFactory
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class ConnectionViewModel : ViewModel() {

    private val scope: Job = SupervisorJob()
    val presenter = ConnectionPresentationFactory.get().createPresenter(scope, AppComponent.get())

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * Ignores modelClass and always builds a ConnectionViewModel; the unchecked cast satisfies
         * the generic signature.
         */
        fun createFactory(): ViewModelProvider.Factory = ViewModelFactory2()

        private class ViewModelFactory2 : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ConnectionViewModel() as T
            }
        }
    }
}
