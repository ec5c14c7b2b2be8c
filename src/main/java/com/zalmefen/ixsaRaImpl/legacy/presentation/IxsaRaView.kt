/*
 * Takes the presenter's drawing calls: progress, enabled state, title, step, back control,
 * executor texts, hint and validation error. None of them returns a value.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

interface IxsaRaView {

    fun setProgressVisible(isVisible: Boolean)

    fun setContentEnabled(isEnabled: Boolean)

    fun setCountVisible(isVisible: Boolean)

    fun setTitle(title: String)

    fun setStepIndex(value: Int)

    fun setExecutorsCountText(title: String)

    fun setPreviousStepVisible(hasPreviousStep: Boolean)

    fun showExecutorsCount(text: String)

    fun showExecutorsHint()

    fun showValidationError()
}
