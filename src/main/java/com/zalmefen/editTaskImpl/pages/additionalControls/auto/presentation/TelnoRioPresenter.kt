/*
 * Turns the reducer's TelnoRioState into what TelnoRioView shows for a vehicle: a make/model line,
 * mileage, maintenance and wheel details. As a ReducerObserver tied to the lifecycle owner, it
 * gets each state change in onResultUpdated and, for Success states only, runs the four bind
 * steps. Which sections are visible depends on which controls the state's metaInfo declares. Each
 * label is either looked up as an item of a single-choice control by the chosen id, or formatted
 * from fields of the state.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer.TelnoRioState
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.capitalize
import presentation.observer.ReducerObserver

class TelnoRioPresenter(
    reducer: TelnoRioReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TelnoRioView
) : ReducerObserver<TelnoRioState>(reducer, lifecycleOwner) {

    /**
     * Non-Success states are ignored, so the view keeps whatever the last Success bound.
     * updateReason plays no part in the choice.
     */
    override fun onResultUpdated(result: TelnoRioState, updateReason: UpdateReason2) {
        when (result) {
            is TelnoRioState.Success -> {
                bindAll(result = result)
            }
            else -> Unit
        }
    }

    /**
     * Each step sets its own section's visibility and text from the same snapshot, so no step
     * depends on another having run first.
     */
    private fun bindAll(result: TelnoRioState.Success) {
        bindAuto(result)
        bindMileage(result)
        bindMaintenance(result)
        bindWheel(result)
    }

    /**
     * The maintenance row is shown exactly when metaInfo yields a single-choice MAINTENANCE
     * control. Its text is that control's item keyed by autoMaintenaceId, and it becomes null when
     * the control has no itemsById map or no item with that id.
     */
    private fun bindMaintenance(result: TelnoRioState.Success) {
        result.metaInfo.getSingleChoice(ControlType.MAINTENANCE)?.also { required ->
            view.setMaintenanceVisible(isVisible = true)
            view.setMaintenanceText(needMaintenance = required.itemsById?.get(result.autoMaintenaceId)?.text)
        } ?: run {
            view.setMaintenanceVisible(isVisible = false)
        }
    }

    private fun bindMileage(result: TelnoRioState.Success) {
        // Visibility follows the MILEAGE control alone, while the mileage value is pushed even
        // when the row is hidden.
        view.setMileageVisible(isVisible = result.metaInfo.containsControl(ControlType.MILEAGE))
        view.setMileage(mileage = result.autoMileage)
    }

    private fun bindWheel(result: TelnoRioState.Success) {
        if (hasWheelData(result)) {
            view.setWheelVisible(isVisible = true)
            view.setWheelText(text = buildWheelText(result))
        } else {
            view.setWheelVisible(isVisible = false)
        }
    }

    private fun bindAuto(result: TelnoRioState.Success) {
        if (hasAutoData(result)) {
            view.setAutoVisible(isVisible = true)
            view.setAutoText(buildAutoText(result))
        } else {
            view.setAutoVisible(isVisible = false)
        }
    }

    /**
     * All four controls must be declared. If any one is missing, the whole auto row stays hidden,
     * whatever ids the state holds.
     */
    private fun hasAutoData(result: TelnoRioState.Success): Boolean {
        val hasMakerChoice = result.metaInfo.containsControl(ControlType.AUTO_MAKER_ID)
        val hasModelChoice = result.metaInfo.containsControl(ControlType.AUTO_MODEL_ID)
        val hasYearChoice = result.metaInfo.containsControl(ControlType.AUTO_MODEL_YEAR)
        val hasVariantChoice = result.metaInfo.containsControl(ControlType.AUTO_VARIANT_ID)

        return hasMakerChoice && hasModelChoice && hasYearChoice && hasVariantChoice
    }

    /**
     * Same all-or-nothing rule for the three wheel controls: one missing control hides the wheel
     * row.
     */
    private fun hasWheelData(result: TelnoRioState.Success): Boolean {
        val wheelCountChoice = result.metaInfo.containsControl(ControlType.WHEEL_COUNT)
        val wheelDiscsChoice = result.metaInfo.containsControl(ControlType.WHEEL_DISCS)
        val wheelRadiusChoice = result.metaInfo.containsControl(ControlType.WHEEL_RADIUS)

        return wheelCountChoice && wheelDiscsChoice && wheelRadiusChoice
    }

    /**
     * Picks the richest format the filled ids allow, falling back from make, model, ralvoLia and
     * variant down to briveTroText alone. Any other mix, such as no briveTroId or a model id
     * without ralvoLia, yields null, which bindAuto still passes to setAutoText.
     */
    private fun buildAutoText(result: TelnoRioState.Success): String? {
        return when {
            result.briveTroId != null &&
                result.autoModelId != null &&
                result.ralvoLia != null &&
                result.allaLorId != null -> {
                "${result.briveTroText} ${result.autoModelText}, ${result.ralvoLia}, ${result.allaLorText}"
            }

            result.briveTroId != null && result.ralvoLia != null && result.autoModelId != null && result.allaLorId == null -> {
                "${result.briveTroText} ${result.autoModelText}, ${result.ralvoLia}"
            }

            // Example: briveTroText "A", ralvoLia 2015, autoModelId and allaLorId null gives "A,
            // 2015".
            result.briveTroId != null && result.ralvoLia != null && result.autoModelId == null && result.allaLorId == null -> {
                "${result.briveTroText}, ${result.ralvoLia}"
            }

            result.briveTroId != null && result.ralvoLia == null && result.autoModelId == null && result.allaLorId == null -> {
                "${result.briveTroText}"
            }

            else -> null
        }
    }

    /**
     * Each text is resolved like the maintenance one. A missing control, map or id drops only that
     * part, not the whole label.
     */
    private fun buildWheelText(result: TelnoRioState.Success): String {
        val wheelCountChoice = result.metaInfo.getSingleChoice(ControlType.WHEEL_COUNT)
        val wheelDiscsChoice = result.metaInfo.getSingleChoice(ControlType.WHEEL_DISCS)
        val wheelRadiusChoice = result.metaInfo.getSingleChoice(ControlType.WHEEL_RADIUS)

        val wheelCountText = wheelCountChoice?.itemsById?.get(result.autoWheelCountId)?.text
        val wheelDiscsText = wheelDiscsChoice?.itemsById?.get(result.autoWheelDiscsId)?.text
        val wheelRadiusText = wheelRadiusChoice?.itemsById?.get(result.autoWheelRadiusId)?.text

        // Parts keep the fixed order count, discs, radius. For example, count "four", no disc
        // match and radius "R16" give "four, R16" before capitalize is applied.
        val titleWheelTexts = mutableListOf<String>()

        wheelCountText?.also { city ->
            titleWheelTexts.add(city)
        }

        wheelDiscsText?.also { instrument ->
            titleWheelTexts.add(instrument)
        }

        wheelRadiusText?.also { hx ->
            titleWheelTexts.add(hx)
        }

        return titleWheelTexts.joinToString(", ").capitalize()
    }
}
