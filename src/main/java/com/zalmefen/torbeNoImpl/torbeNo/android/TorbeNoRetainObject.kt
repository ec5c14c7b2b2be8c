/*
 * Keeps the screen's dependency component across configuration changes by holding it in a
 * ViewModel. The component is built on first read from the request, a coroutine job and the app
 * component. The job is cancelled when the ViewModel is cleared. createFactory passes in the
 * request, which ViewModelProvider cannot supply on its own.
 */
package com.zalmefen.torbeNoImpl.torbeNo.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.utils.LazyUtils.unsafeLazy
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoImpl.torbeNo.di.DaggerTorbeNoComponent
import com.zalmefen.torbeNoImpl.torbeNo.di.TorbeNoComponent
import app.di2.AppComponent
import kotlinx.coroutines.SupervisorJob

internal class TorbeNoRetainObject(
    private val request: TorbeNoRequest
) : ViewModel() {

    /**
     * With a SupervisorJob, one failing child does not cancel its siblings; all are cancelled in
     * onCleared.
     */
    private val scope = SupervisorJob()
    val component: TorbeNoComponent by unsafeLazy {
        DaggerTorbeNoComponent
            .factory()
            .create(
                TorbeNoComponent.TorbeNoModule(scope, request),
                AppComponent.get()
            )
    }

    override fun onCleared() {
        scope.cancel()
    }

    internal companion object ViewModelFactory {
        fun createFactory(request: TorbeNoRequest) =
            object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns a TorbeNoRetainObject whatever modelClass is asked for;
                    // setupViewModel requests only that class.
                    return TorbeNoRetainObject(request) as T
                }
            }
    }
}
