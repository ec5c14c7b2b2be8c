/*
 * Observes PhoneReducer state and pushes each Value state into PhoneView and into the executors
 * banner text callback. Any other state is ignored, so the view keeps what it last showed.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation

import androidx.lifecycle.LifecycleOwner
import text.callback.TextCallback
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer
import com.zalmefen.presentation.updater.UpdateReason
import executors.formatExecutorsCount
import presentation.observer.ReducerObserver
import resourceids.dimens.MessageKey
import res.Plurals
import app.resources.ResourceProvider

class PhoneStateRenderer(
    private val view: PhoneView,
    reducer: PhoneReducer,
    lifecycleOwner: LifecycleOwner,
    private val bannerTopExecutorsInterface: TextCallback,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<PhoneReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: PhoneReducer.State, updateReason: UpdateReason) {
        if (result is PhoneReducer.State.Value) {
            view.setPhoneNumber(result.formattedPhone)
            // An activated phone is shown read-only. Editing is allowed only while isActivated is
            // false.
            view.setPhoneEditable(!result.isActivated)
            view.showPhoneError(result.hasPhoneError)
            updateExecutorsCount(result.countExecutors)
        }
    }

    /**
     * The count is turned into plural-aware text with the executors plural resource. It is sent to
     * the banner on every Value update, even when the count has not changed.
     */
    private fun updateExecutorsCount(countExecutors: Long) {
        bannerTopExecutorsInterface.onTextResult(
            formatExecutorsCount(
                countExecutors,
                MessageKey.executorsCount,
                Plurals.executors,
                resourcesManager
            )
        )
    }
}
