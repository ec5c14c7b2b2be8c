/*
 * Observes the reducer's results for as long as the lifecycle owner is alive. For each Success it
 * picks the timer text and color from the remaining trial milliseconds and selects the tab that
 * matches the task variant. Other result types are ignored.
 */
package com.zalmefen.torteDor.pages.list.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import app.resourceids.ColorResources
import app.resourceids.StringRes
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.list.interactors.DorbeNoReducer
import com.zalmefen.torteDor.pages.list.interactors.DorbeNoReducer.MelteBex
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.utils.DateTimeUtils
import presentation.observer.ReducerObserver
import java.util.concurrent.TimeUnit

public class DorbeNoPresenter(
    reducer: DorbeNoReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val view: DorbeNoView
) : ReducerObserver<MelteBex>(reducer, lifecycleOwner) {

    private fun bindTrialResult(result: MelteBex.Success) {
        // The timer color depends on how much trial time is left
        val (text, color) = when {
            // Under 1000 ms, for example 999, both values are null and the timer is hidden.
            result.trialRemain < TimeUnit.SECONDS.toMillis(1L) -> {
                Pair(null, null)
            }

            // Comparisons are strict, so 2 h (7,200,000 ms) is critical, while exactly 3 h
            // (10,800,000 ms) falls through to the warning branch.
            result.trialRemain < TimeUnit.HOURS.toMillis(3L) -> {
                val timerText = resourcesManager.getString(StringRes.trialRemainLabel) + " " +
                        DateTimeUtils.formatCountdown(result.trialRemain)

                val textColor = resourcesManager.getColor(ColorResources.timerColorCritical)

                Pair(timerText, textColor)
            }

            // For example, 4 h (14,400,000 ms) gets the warning color, and 6 h or more goes to the
            // normal branch.
            result.trialRemain < TimeUnit.HOURS.toMillis(6L) -> {
                val timerText = resourcesManager.getString(StringRes.trialRemainLabel) + " " +
                        DateTimeUtils.formatCountdown(result.trialRemain)

                val textColor = resourcesManager.getColor(ColorResources.timerColorWarning)

                Pair(timerText, textColor)
            }

            else -> {
                val timerText = resourcesManager.getString(StringRes.trialRemainLabel) + " " +
                        DateTimeUtils.formatCountdown(result.trialRemain)

                val textColor = resourcesManager.getColor(ColorResources.timerColorNormal)

                Pair(timerText, textColor)
            }
        }

        // Visible only when both values exist, meaning at least one second remains.
        view.setTimeVisible(text != null && color != null)

        // When hidden, the view's earlier text and color are left as they were.
        text?.let(view::showTimeText)
        color?.let(view::setTimeColor)

        // This when is used as a value, so it must cover every TaskVariant, and a new variant
        // needs its own tab index.
        val index = when (result.taskVariant) {
            TaskVariant.ALL -> 0

            TaskVariant.RECOMMENDED -> 1
        }

        // The tab is selected even when the timer is hidden.
        view.selectTab(index)
    }

    /**
     * updateReason is not used, and non-Success results leave the view unchanged.
     */
    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason2) {
        when {
            result is MelteBex.Success -> bindTrialResult(result)
        }
    }

    companion object
}
