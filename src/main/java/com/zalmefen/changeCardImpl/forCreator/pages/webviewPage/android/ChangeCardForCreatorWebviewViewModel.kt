/*
 * Holds the change-card DI store for one task id across configuration changes. It owns the
 * SupervisorJob given to the module and cancels it in onCleared, so work started under it stops
 * when the ViewModel is discarded.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import changecard.webview.di.ChangeCardForCreatorWebviewComponentFactory
import changecard.webview.di.ChangeCardForCreatorWebviewModule
import kotlinx.coroutines.SupervisorJob

class ChangeCardForCreatorWebviewViewModel(private val taskId: Long?) : ViewModel() {

    private val scope = SupervisorJob()
    private val flowSource = ChangeCardForCreatorWebviewModule(taskId, scope)
    val store = ChangeCardForCreatorWebviewComponentFactory.createBuilder()
        .build(AppComponent.get(), flowSource)

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * Ignores modelClass and always builds this ViewModel with the given task id, which may be
         * null. The unchecked cast assumes only this class is requested.
         */
        fun createFactory(taskId: Long?): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChangeCardForCreatorWebviewViewModel(taskId) as T
        }
    }
}
