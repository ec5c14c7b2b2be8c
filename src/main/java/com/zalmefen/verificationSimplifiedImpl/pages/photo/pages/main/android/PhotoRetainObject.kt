/*
 * Holds the photo screen's presentation component as a ViewModel, so it lives across fragment
 * recreation. The component is built lazily on first request from the verification component, with
 * a SupervisorJob handed to its module. That job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.VerificationComponent
import kotlinx.coroutines.SupervisorJob
import photodi.PhotoPresentationComponent
import photodi.PhotoPresentationModule

class PhotoRetainObject(
    private val verificationComponent: VerificationComponent
) : ViewModel() {
    /**
     * As a SupervisorJob, one failing child does not cancel its siblings. It is cancelled in
     * onCleared.
     */
    private val scope = SupervisorJob()
    private val lazyPresentationComponent: PhotoPresentationComponent by lazy {
        verificationComponent
            .presentationComponentFactory()
            .create(PhotoPresentationModule(scope))
    }

    companion object {
        fun createFactory(verificationComponent: VerificationComponent) = object :
            ViewModelProvider.Factory {
            // modelClass is ignored; this factory always builds a PhotoRetainObject.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PhotoRetainObject(verificationComponent) as T
            }
        }
    }

    override fun onCleared() {
        // The job is cancelled before the superclass clear runs.
        scope.cancel()
        super.onCleared()
    }

    fun getPresentationComponent(): PhotoPresentationComponent = lazyPresentationComponent
}
