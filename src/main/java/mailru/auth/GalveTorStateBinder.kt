/*
 * Relays reducer state to the view: progress changes toggle the progress indicator, and the first
 * result opens the URL carried in the state.
 */
package mailru.auth

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer
import presentation.observer.ReducerObserver

class GalveTorStateBinder(
    reducer: GalveTorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: GalveTorView
) : ReducerObserver<GalveTorReducer.State>(reducer, lifecycleOwner){

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: GalveTorReducer.State, isFirstUpdate: Boolean) {
        // The URL is opened only when isFirstUpdate is true; other deliveries of a result are
        // ignored.
        if (isFirstUpdate){
            view.openUrl(result.url)
        }
    }
}
