/*
 * Constrains the trailing icon to the full parent height and places it after the text field's end.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Обработчик ограничений иконки окончания
 */
internal class TextFieldTrailingIconConstraints(
    private val textField: ConstrainedLayoutReference,
    private val isCompact: Boolean,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The gap after the text field is 14dp in compact mode and 24dp otherwise, the same
            // values as the prefix's start inset.
            start.linkTo(textField.end, margin = ((if (isCompact) 14 else 24).dp))
            width = Dimension.fillToConstraints
        }
    }
}
