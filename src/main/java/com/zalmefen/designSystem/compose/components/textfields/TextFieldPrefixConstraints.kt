/*
 * Constrains the prefix element inside a ConstraintLayout. Its start inset depends on compact
 * mode, and its top is placed under an optional label.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Обработчик ограничений префикса
 */
internal class TextFieldPrefixConstraints(
    private val isCompact: Boolean,
    private val label: ConstrainedLayoutReference?,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The start inset is 14dp when compact and 24dp otherwise.
            start.linkTo(parent.start, margin = (if (isCompact) 14 else 24).dp)
            if (label != null) {
                top.linkTo(label.bottom, margin = 16.dp)
            } else {
                top.linkTo(parent.top)
            }
            // The bottom link does not depend on the label and stays 16dp above the parent's
            // bottom in both branches.
            bottom.linkTo(parent.bottom, margin = 16.dp)
            width = Dimension.fillToConstraints
        }
    }
}
