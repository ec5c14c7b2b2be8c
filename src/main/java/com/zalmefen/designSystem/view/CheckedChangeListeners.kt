/*
 * Adapts a Boolean lambda into a CellCommentWithSwitchView.SwitchToggledListener whose onToggled
 * passes the checked state straight to the lambda.
 */
package com.zalmefen.designSystem.view

/**
 * Wraps [stateChanged] into a [CellCommentWithSwitchView.SwitchToggledListener].
 */
inline fun toSwitchListener(
    crossinline stateChanged: (Boolean) -> Unit
): CellCommentWithSwitchView.SwitchToggledListener = object : CellCommentWithSwitchView.SwitchToggledListener {
    override fun onToggled(checked: Boolean) {
        stateChanged(checked)
    }
}
