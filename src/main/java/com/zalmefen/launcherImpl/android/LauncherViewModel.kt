/*
 * Owns the launcher's Dagger component. The component is built once per ViewModel from the app
 * component and a module given a coroutine job, the request and the intent's data string. Clearing
 * the ViewModel cancels that job.
 */
package com.zalmefen.launcherImpl.android

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.launcher.LauncherRequest
import kotlinx.coroutines.SupervisorJob
import app.launcher.di.DaggerLauncherComponent
import app.launcher.di.LauncherComponent
import app.launcher.di.LauncherModule

class LauncherViewModel(
    request: LauncherRequest?,
    intent: Intent?
) : ViewModel() {

    private val dataString: String? = intent?.dataString
    /**
     * A SupervisorJob keeps a failing child from cancelling its siblings.
     */
    private val scope = SupervisorJob()

    val component: LauncherComponent =
        DaggerLauncherComponent.create()
            .create(
                AppComponent.get(),
                LauncherModule(scope, request, dataString)
            )

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(intent: Intent?, request: LauncherRequest?): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // modelClass is ignored, so every call returns a LauncherViewModel built with the
                // captured arguments.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LauncherViewModel(request, intent) as T
                }
            }
    }
}
