package com.zalmefen.ixsaRaImpl.pages.phone.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.PhoneReducer
import com.zalmefen.presentation.updater.UpdateReason2
import executors.formatExecutorsCount
import presentation.observer.ReducerObserver
import res.Plurals
import res.Strings

/**
 * Draws the stored phone: the number, locked once activated, its error, and the executors count
 * as the page's title.
 */
class PhonePresenter(
    private val view: PhoneView,
    reducer: PhoneReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<PhoneReducer.ReducedState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: PhoneReducer.ReducedState, updateReason: UpdateReason2) {
        // Before InitPhone has stored a phone the state is Empty and the page keeps what it shows.
        if (result is PhoneReducer.ReducedState.Value) {
            view.setPhone(result.formattedPhone)
            view.setPhoneEditable(!result.isActivated)
            view.setPhoneError(result.hasPhoneError)
            view.setTitle(
                formatExecutorsCount(result.countExecutors, Strings.executorsCountTemplate, Plurals.executors, resourcesManager)
            )
        }
    }
}
