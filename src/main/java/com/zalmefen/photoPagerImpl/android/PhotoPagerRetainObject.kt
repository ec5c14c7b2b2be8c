/*
 * Keeps a PhotoPagerRequest inside a ViewModel and builds a PhotoPagerComponent from it through
 * lazyUtils on first access. The component's ScreenModule gets the same screenJob that onCleared
 * cancels. createFactory wraps the request in a ViewModelProvider.Factory for the provider.
 */
package com.zalmefen.photoPagerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.utils.lazyUtils
import core.AppDispatchers
import kotlinx.coroutines.O0_2
import photopager.PhotoPagerComponent
import photopager.PhotoPagerComponentFactory

class PhotoPagerRetainObject(
    private val request: PhotoPagerRequest
) : ViewModel() {

    private val screenJob by lazyUtils { O0_2.b() }

    /**
     * ScreenModule takes screenJob first and the request second, and reading screenJob here goes
     * through its own lazyUtils delegate.
     */
    val component: PhotoPagerComponent by lazyUtils {
        PhotoPagerComponentFactory.factory().create(
            AppDispatchers.get(),
            PhotoPagerComponent.ScreenModule(screenJob, request)
        )
    }

    override fun onCleared() {
        screenJob.cancel()
    }

    companion object {

        fun createFactory(request: PhotoPagerRequest): ViewModelProvider.Factory = Factory(request)

        /**
         * Ignores modelClass and always returns a PhotoPagerRetainObject, so asking it for any
         * other ViewModel type fails at the cast site.
         */
        private class Factory(private val request: PhotoPagerRequest) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PhotoPagerRetainObject(request) as T
        }

    }

}
