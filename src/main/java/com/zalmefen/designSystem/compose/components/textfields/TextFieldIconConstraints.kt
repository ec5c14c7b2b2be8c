/*
 * Anchors an icon 20dp above the parent's bottom, with its end 16dp before the text field's start.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Обработчик ограничений иконок
 */
internal class TextFieldIconConstraints(
    private val textField: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Neither top nor start is linked, so the icon's vertical position comes from its
            // bottom edge alone.
            bottom.linkTo(parent.bottom, margin = 20.dp)
            end.linkTo(textField.start, margin = 16.dp)
        }
    }
}
