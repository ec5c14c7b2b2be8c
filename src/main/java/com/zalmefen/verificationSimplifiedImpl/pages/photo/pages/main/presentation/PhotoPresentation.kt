package com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.photo.pages.main.interactors.PhotoReducer
import presentation.observer.ReducerObserver

/**
 * The photo page: its title, a message, and the host's top bar (showDialog).
 */
interface PhotoView : LifecycleOwner {
    fun showMessage(message: String?)
    fun setTitle(title: String)
    fun showDialog(title: String, message: String)
}

/**
 * Shows the photo page (step 3 of 5; its controller asks for no update, so the top bar is set on
 * start) and the user's name.
 */
class PhotoPresenter(
    reducer: PhotoReducer,
    private val view: PhotoView,
    private val resources: ResourceProvider
) : ReducerObserver<PhotoReducer.Result>(reducer, view) {

    override fun onStart() {
        super.onStart()
        view.showDialog(resources.getString(StringResources.photoTitle), resources.getString(StringResources.photoStep, 3, 5))
    }

    override fun onResultUpdated(result: PhotoReducer.Result, updateReason: UpdateReason2) {
        view.setTitle("${result.firstName} ${result.lastName}".trim())
    }

    class Factory(private val reducer: PhotoReducer, private val resources: ResourceProvider) {
        fun create(view: PhotoView) = PhotoPresenter(reducer, view, resources)
    }
}
