/*
 * Draws Success states from TeachingAdditionalControlsReducer onto TeachingAdditionalControlsView
 * and ignores every other state. Each Success redraws all four fields in a fixed order:
 * regularity, age, duration and location. Each field is shown or hidden depending on whether the
 * state's metaInfo holds the matching control. A selected value is turned into display text by
 * looking its id up in that control's items, and null is passed on when nothing matches.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import app.control.choice.ControlChoice
import presentation.observer.ReducerObserver
import app.registration4.DrawableRes
import app.resources.ResourceProvider

class TeachingAdditionalControlsPresenter(
    reducer: TeachingAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val view: TeachingAdditionalControlsView
) : ReducerObserver<TeachingAdditionalControlsReducer.State>(
    reducer, lifecycleOwner
) {

    /**
     * Every field is set on each update, so the view always reflects the latest state as a whole.
     */
    private fun TeachingAdditionalControlsReducer.State.Success.render() {
        renderRegularity()
        renderAge()
        renderDuration()
        renderLocation()
    }

    private fun TeachingAdditionalControlsReducer.State.Success.renderDuration() {
        val control = metaInfo.getSingleChoice(ControlType.TEACHING_DURATION)

        if (control == null) {
            view.setDurationVisible(false)
        } else {
            view.setDurationVisible(true)
            // A missing or unknown duration id gives null text, and the row stays visible.
            view.setDuration(control.itemsById[teachingDuration]?.text)
        }
    }

    private fun TeachingAdditionalControlsReducer.State.Success.renderLocation() {
        val control = metaInfo.getSingleChoice(ControlType.TEACHING_LOCATION)

        if (control == null) {
            view.setLocationVisible(false)
        } else {
            view.setLocationVisible(true)
            val item = control.itemsById[teachingLocationId]
            view.setLocation(item?.text)
            view.setLocationIcon(
                if (item?.code == "Remote") {
                    resourcesManager.getDrawable(drawableRes = DrawableRes.remoteLocationIcon)!!
                } else {
                    resourcesManager.getDrawable(drawableRes = DrawableRes.onSiteLocationIcon)!!
                }
            )
        }
    }

    private fun TeachingAdditionalControlsReducer.State.Success.renderRegularity() {
        val control = metaInfo.getChoice(ControlType.TEACHING_REGULAR)
        // Regularity is shown only for a SingleChoice control. A missing control or any other
        // choice kind hides it.
        if (control is ControlChoice.SingleChoice) {
            view.setRegularityVisible(true)
            view.setRegularityTitle(control.description)
            view.setRegularityItems(
                control.items.map { ButtonWithItem.Item(id = it.valueId, text = it.text) }
            )
            // With no stored regularity, -1 is passed, which matches no item id unless one is -1.
            view.selectRegularity(regularityId ?: -1)
        } else {
            view.setRegularityVisible(false)
        }
    }

    private fun TeachingAdditionalControlsReducer.State.Success.renderAge() {
        view.setAge(teachingAge)
        // The age value is set even when the row is hidden, and visibility depends only on whether
        // the metadata has the control.
        view.setAgeVisible(
            metaInfo.containsControl(ControlType.TEACHING_AGE)
        )
    }

    override fun onResultUpdated(result: TeachingAdditionalControlsReducer.State, updateReason: UpdateReason2) {
        if (result is TeachingAdditionalControlsReducer.State.Success) {
            result.render()
        }
    }
}
