/*
 * Watches the pager reducer's state for the given lifecycle owner. When the first result is a
 * success state, it sets the view's title to the page position out of the total photo count.
 */
package com.zalmefen.photoPagerImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.photoPagerImpl.interactors.PhotoPagerReducer
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import strings.PhotoPagerStrings

class PhotoPagerPresenter(
    reducer: PhotoPagerReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PhotoPagerView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<PhotoPagerReducer.PhotoPagerState>(reducer, lifecycleOwner) {

    override fun onFirstResult(result: PhotoPagerReducer.PhotoPagerState, isFirstUpdate: Boolean) {
        // Other states leave the title as it was.
        if (result is PhotoPagerReducer.PhotoPagerState.PhotoPagerStateSuccess) {
            showTitle(result)
        }
    }

    private fun showTitle(result: PhotoPagerReducer.PhotoPagerState.PhotoPagerStateSuccess) {
        // currentIndex counts from zero, so index 0 of 5 photos passes 1 and 5 to the PAGE_TITLE
        // string.
        resourcesManager.getString(PhotoPagerStrings.PAGE_TITLE, result.currentIndex + 1, result.totalPhotos)
            .let {
                view.setTitle(it)
            }
    }
}
