/*
 * Keeps the screen's dependency component across fragment recreation. The component is built once
 * from the paint, the request and a SupervisorJob, and the job is cancelled when the ViewModel is
 * cleared.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.android

import android.graphics.Paint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.createTask.CreateTaskRequest
import app.di2.AppComponent
import app.di2.FcmDependencies
import app.createtask.di.TelroVanCreatingComponent
import app.createtask.di.TelroVanCreatingComponentContract
import app.createtask.di.TelroVanCreatingModule
import kotlinx.coroutines.SupervisorJob

internal class TelroVanCreatingViewModel(
    placeholderPaint: Paint,
    private val request: CreateTaskRequest
) : ViewModel() {
    companion object {
        fun createFactory(placeholderPaint: Paint, request: CreateTaskRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TelroVanCreatingViewModel(placeholderPaint, request) as T
                }
            }
        }
    }

    /**
     * Passed to TelroVanCreatingModule; work parented to it is cancelled in onCleared, and a
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = SupervisorJob()
    val component: TelroVanCreatingComponentContract =
        TelroVanCreatingComponent
            .create()
            .create(
                AppComponent.get(),
                FcmDependencies.factory(),
                TelroVanCreatingModule(scope, placeholderPaint, request)
            )

    override fun onCleared() {
        scope.cancel()
    }
}
