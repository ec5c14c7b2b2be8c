/*
 * Renders the reducer's state into the view: the progress flag drives the loading indicator, and a
 * Value state supplies the formatted task price and an optional insurance hint. The hint is shown
 * only for a positive insurance duration and joins a pluralised day count to a fixed hint string.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.presentation

import androidx.lifecycle.LifecycleOwner
import app.draneZa.StringResources
import draneZa.UserPreference
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer
import com.zalmefen.presentation.updater.UpdateReason2
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class ChooseCashExecutorPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: ChooseCashExecutorReducer,
    private val view: ChooseCashExecutorView,
    private val request: ChooseCashExecutorRequest,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<ChooseCashExecutorReducer.State>(reducer, lifecycleOwner) {

    /**
     * Called with the reducer's progress flag; it only toggles the progress indicator and leaves
     * the content untouched.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: ChooseCashExecutorReducer.State, updateReason: UpdateReason2) {
        // States other than Value leave the view as it was.
        if (result is ChooseCashExecutorReducer.State.Value) {
            view.setPrice(PriceFormatter.formatPrice(result.taskPrice, resourcesManager))
            // A duration of 0f or less hides the hint, and the block below then leaves the hint
            // text as it was.
            view.setInsuranceHintVisible(result.insuranceDurationDays > 0f)

            if (result.insuranceDurationDays > 0f) {
                // The value is truncated, e.g. 2.7f becomes 2, but never below 1. That number picks the plural form
                // and is also the inserted value.
                val insuranceDays = result.insuranceDurationDays.toInt().coerceAtLeast(1)

                val insuranceDurationText =
                    resourcesManager.getQuantityString2(
                        UserPreference.insuranceDays,
                        insuranceDays,
                        insuranceDays
                    )

                val insuranceHint =
                    insuranceDurationText + ". " + resourcesManager.getString(StringResources.insuranceHint)

                view.setHint(insuranceHint)
            }
        }
    }
}
