/*
 * Change listener for a numeric input that reports the field's current value to the controller
 * under its control name.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.InputDoubleView

internal class OnDoubleValueChanged(
    private val view: InputDoubleView,
    private val fragment: IxsaRaStepFragment,
    private val info: IxsaRaStepView.DoubleFieldInitInfo
) : (Int?) -> Unit {

    /**
     * The Int? argument is ignored; the value is always read from numberDouble at call time.
     */
    override fun invoke(changed: Int?) {
        val value = view.binding.input.numberDouble.toString()
        fragment.controller.onDoubleFieldChanged(info.controlName, value)
    }
}
