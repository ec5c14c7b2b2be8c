/*
 * Draws the state of an IxsaRaReducer on an IxsaRaView through the ReducerObserver hooks. The
 * progress flag shows the progress indicator and turns the content off. A Value result fills in
 * the title, the step, the back control, the executor texts and the flags. If the reason for the
 * update is a validation error, only that error is shown. Executor counts are turned into text
 * with plural strings from the resource provider.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer.State
import com.zalmefen.presentation.updater.UpdateReason2
import executors.formatExecutorsCount
import formatting.CategoryNames
import presentation.observer.ReducerObserver
import res.Plurals
import res.Strings
import app.resources.ResourceProvider

class IxsaRaPresenter(
    private val view: IxsaRaView,
    private val resourcesManager: ResourceProvider,
    reducer: IxsaRaReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    /**
     * The two calls use the flag in opposite ways, so the content is off exactly while progress is
     * showing.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
        view.setContentEnabled(!isProgress)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        if (result is State.Value) {
            // This returns early, so the rest of the view keeps the values it had before.
            if (updateReason is WizardUpdateReason.ValidationError) {
                view.showValidationError()
                return
            }
            view.setTitle(result.title)
            view.setStepIndex(result.progress.toInt())
            // The back control stays hidden on the first edit step even when a previous step exists.
            view.setPreviousStepVisible(result.canMoveBack && !result.isFirstEditStep)
            // This call resolves to the private Int extension below. For example, a count of 3
            // picks both plural strings for 3 and puts them into the template.
            view.setExecutorsCountText(result.executorsCount.toInt().formatExecutorsCount())
            // The phone's error is only ever shown here, never hidden. A false flag leaves it as it was.
            if (result.hasPhoneError) view.showExecutorsHint()
            // The count view's visibility follows onboarding availability, not the count itself.
            view.setCountVisible(result.isOnboardingAvailable)
            notifyExecutorsCount(result.executorsCount)
        }
    }

    /**
     * Two plural strings are built for the same number: the executor word, and the count form with
     * CategoryNames.name of the number as its argument. The template receives the count text
     * first.
     */
    private fun Int.formatExecutorsCount(): String {
        val executorFormattedText =
            resourcesManager.getQuantityString2(Plurals.executors, this@formatExecutorsCount)
        val countFormattedText = CategoryNames.name(this@formatExecutorsCount).let {
            resourcesManager.getQuantityString2(Plurals.executorsCount, this@formatExecutorsCount, it)
        }
        return resourcesManager.getString(Strings.executorsCountTemplate, countFormattedText, executorFormattedText)
    }

    /**
     * Because it takes four arguments, this call resolves to the imported top-level
     * formatExecutorsCount, not the private extension. It keeps the count as a Long.
     */
    private fun notifyExecutorsCount(executorsCount: Long) {
        view.showExecutorsCount(
            formatExecutorsCount(executorsCount, Strings.executorsCountTemplate, Plurals.executors, resourcesManager)
        )
    }
}
