/*
 * Constrains the leading icon between the parent's start and the text field's start, aligned to
 * the parent's bottom.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Обработчик ограничений иконки начала
 */
internal class TextFieldLeadingIconConstraints(
    private val hasLeadingIcon: Boolean,
    private val textField: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            // The 24dp bottom margin applies only when hasLeadingIcon is true; otherwise the
            // element sits flush with the parent's bottom. No top link is set in either case.
            bottom.linkTo(parent.bottom, margin = if (hasLeadingIcon) 24.dp else 0.dp)
            end.linkTo(textField.start)
        }
    }
}
