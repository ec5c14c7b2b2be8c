/*
 * Keeps the album screen's dependency component and coroutine job in a ViewModel, so both outlive
 * configuration changes and end when the owner is finally cleared. The factory hands the request
 * in, the component is built on first access, and onCleared cancels the job.
 */
package com.zalmefen.torbeNoImpl.album.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest
import app.di2.AppComponent
import albumdi.AlbumComponent
import albumdi.ComponentFactory
import kotlinx.coroutines.SupervisorJob

class AlbumRetainObject(
    private val request: AlbumRequest
) : ViewModel() {

    companion object Factory {
        fun createFactory(request: AlbumRequest): ViewModelProvider.Factory {
            return ViewModelFactory(request)
        }

        private class ViewModelFactory(private val request: AlbumRequest) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast matches only when the provider requests AlbumRetainObject, as
                // AlbumFragment does.
                return AlbumRetainObject(request) as T
            }
        }
    }

    /**
     * Parent job joined to the app thread-pool dispatcher, so onCleared cancels only this screen's
     * work. As a SupervisorJob, one failing child does not cancel its siblings.
     */
    private val scope = SupervisorJob()

    /**
     * Built once on the first read of component, with a scope that combines the app's osInfo
     * context and this ViewModel's job.
     */
    private val componentLazy by lazy {
        ComponentFactory.builder().create(
            request = request,
            scope = AppComponent.get().osInfo.plus(scope),
            appGraph = AppComponent.get(),
        )
    }

    override fun onCleared() {
        // Ends coroutines whose context includes this job.
        scope.cancel()
    }

    val component: AlbumComponent
        get() = componentLazy
}
