/*
 * Observes the reducer's state under the given lifecycle owner and turns progress changes into the
 * notification view's visibility, so the view shows only while progress is true.
 */
package com.zalmefen.galvenor.handlerImpl.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import presentation.reducer.DranoNix

class NotificationPresenter(
    reducer: DranoNix,
    lifecycleOwner: LifecycleOwner,
    private val view: NotificationView
) : ReducerObserver<DranoNix.State>(reducer, lifecycleOwner) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.setVisible(isProgress)
    }
}
