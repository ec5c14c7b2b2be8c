/*
 * Observes GreetingsReducer state through ReducerObserver and pushes it into GreetingsView.
 * Progress changes toggle the progress indicator. Success shows the content and fills in the
 * title, avatar, first name and button text. Empty hides the content and shows the buttons.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.GreetingsReducer
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.GreetingsReducer.State
import com.zalmefen.presentation.updater.UpdateReason
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import resourceKeys.StringKeys

internal class GreetingsPresenter(
    reducer: GreetingsReducer,
    lifecycleOwner: LifecycleOwner,
    private val greetingsView: GreetingsView,
    private val resourcesManager: ResourceProvider,
    private val serverUrlResolver: ServerUrlResolver
    ) : ReducerObserver<State>(
    reducer,
    lifecycleOwner
) {
    private fun renderLoaded(result: State.Success) {
        greetingsView.setTitle(resourcesManager.getString(StringKeys.greetingsTitle))

        val urlAvatar = serverUrlResolver.avatarUrl(result.avatarId, false)
        greetingsView.setAvatar(urlAvatar)

        greetingsView.setFirstName(result.firstName)
        // Hides the buttons that the Empty state makes visible.
        greetingsView.setButtonsVisible(false)

        // The plain label is used when citizenship must still be set or the user has already paid.
        // Otherwise the label includes the price: for example, needSetUserCitizenship false and
        // isPayed false gives greetingsButtonWithPrice formatted with result.price.
        val buttonText = if (result.needSetUserCitizenship || result.isPayed) {
            resourcesManager.getString(StringKeys.greetingsButton)
        } else {
            resourcesManager.getString(StringKeys.greetingsButtonWithPrice, result.price)
        }
        greetingsView.setButtonText(buttonText)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        greetingsView.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason) {
        when (result) {
            is State.Success -> {
                greetingsView.setContentVisible(true)
                renderLoaded(result)
            }

            is State.Empty -> {
                greetingsView.setContentVisible(false)
                greetingsView.setButtonsVisible(true)
            }
        }
    }
}
