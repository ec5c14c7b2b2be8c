/*
 * Wraps a map from ControlType to ControlChoice and answers lookups by control type. The typed
 * getters use a safe cast, so they return null both when the control is absent and when its choice
 * is another variant.
 */
package app.control.choice

import com.zalmefen.types.control.ControlType

class ControlChoiceLookup(private val choicesByControl: Map<ControlType, ControlChoice>) {
    fun getEmptyChoice(controlType: ControlType): ControlChoice.EmptyChoice? {
        return choicesByControl[controlType] as? ControlChoice.EmptyChoice
    }

    fun getChoice(controlType: ControlType): ControlChoice? {
        return choicesByControl[controlType]
    }

    fun getChoices(): Map<ControlType, ControlChoice> {
        return choicesByControl
    }

    fun getMultiChoice(controlType: ControlType): ControlChoice.MultiChoice? {
        return choicesByControl[controlType] as? ControlChoice.MultiChoice
    }

    fun getSingleChoice(controlType: ControlType): ControlChoice.SingleChoice? {
        return choicesByControl[controlType] as? ControlChoice.SingleChoice
    }

    /**
     * True for any registered control whatever its variant, so it can be true where
     * getSingleChoice returns null.
     */
    fun containsControl(controlType: ControlType): Boolean {
        return choicesByControl.containsKey(controlType)
    }
}
