/*
 * Holds the dependency graph for the info page in a ViewModel, so it outlives fragment recreation.
 * It builds a ChangeCardInfoModule from the code and a SupervisorJob, then creates the component
 * from the app component, FCM dependencies and that module. onCleared cancels the job.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.changecard.di.ChangeCardInfoModule
import app.changecard.di.ChangeCardInfoComponentFactory
import app.di2.AppComponent
import app.di2.FcmDependencies
import kotlinx.coroutines.SupervisorJob

internal class ChangeCardInfoViewModel(
        private val taskId: Long?,
        code: String
) : ViewModel() {

    companion object Factory {
        fun createFactory(code: String, taskId: Long?): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {

                    // modelClass is not checked; the factory returns a ChangeCardInfoViewModel
                    // whatever class is asked for.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            ChangeCardInfoViewModel(taskId, code) as T
                }
    }

    /**
     * With a SupervisorJob, one failing child does not cancel the others. It is passed into the
     * module, so its work stops when onCleared cancels it.
     */
    private val scope = SupervisorJob()

    private val repository = ChangeCardInfoModule(code = code, job = scope)

    internal val graph = ChangeCardInfoComponentFactory
            .factory()
            .create(
                    AppComponent.get(),
                    FcmDependencies.factory(),
                    repository
            )

    override fun onCleared() {
        scope.cancel()
    }
}
