/*
 * Places supporting text to the right of the text field, spanning the full parent height minus a
 * 16dp bottom inset.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Обработчик ограничений поддерживающего текста
 */
internal class TextFieldSupportingConstraints(
    private val textField: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // Start is 8dp after the text field's end and end is 16dp before the parent's end, and
            // fillToConstraints makes the width exactly that gap.
            start.linkTo(textField.end, margin = 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
