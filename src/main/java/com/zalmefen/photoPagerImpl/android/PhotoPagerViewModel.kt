/*
 * View model that holds the photo pager's Dagger component across configuration changes. It lazily
 * builds the component from the app component, plus a supervisor job and the request. It cancels
 * that job once it is cleared.
 */
package com.zalmefen.photoPagerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.photopager.di.DaggerPhotoPagerComponent
import app.photopager.di.PhotoPagerComponent
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.utils.lazyNone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class PhotoPagerViewModel(
    private val request: PhotoPagerRequest
) : ViewModel() {

    /**
     * Created on first use and shared with the component through its dependencies, then cancelled
     * in onCleared.
     */
    private val scope: CompletableJob by lazyNone {
        createScope()
    }

    val presenter by lazyNone {
        createPresenter()
    }

    private fun createScope(): CompletableJob {
        return SupervisorJob()
    }

    /**
     * Combines the app-wide component with this screen's job and request.
     */
    private fun createPresenter(): PhotoPagerComponent {
        return DaggerPhotoPagerComponent.builder()
            .create(
                AppComponent.get(),
                PhotoPagerComponent.Dependencies(scope, request)
            )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds a PhotoPagerViewModel holding the given
         * request.
         */
        fun createViewModelFactory(request: PhotoPagerRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PhotoPagerViewModel(request) as T
                }
            }
        }
    }
}
