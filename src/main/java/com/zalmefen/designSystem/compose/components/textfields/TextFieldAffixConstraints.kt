/*
 * Places the element that follows the prefix inside a ConstraintLayout, as a (ConstrainScope) ->
 * Unit that can be passed wherever a constraint block is expected. Horizontally it spans from 6dp
 * after the prefix's end to the parent's end. Vertically it is pinned to whichever optional
 * neighbours exist and falls back to the parent's edges.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Обработчик ограничений элемента после префикса
 */
private class TextFieldAffixConstraints(
    private val prefix: ConstrainedLayoutReference,
    private val leadingIcon: ConstrainedLayoutReference?,
    private val trailingIcon: ConstrainedLayoutReference?,
    private val suffix: ConstrainedLayoutReference?,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(prefix.end, margin = 6.dp)
            end.linkTo(parent.end)

            if (leadingIcon != null) {
                top.linkTo(leadingIcon.bottom, margin = 16.dp)
            } else {
                top.linkTo(parent.top)
            }

            // The trailing icon takes precedence over the suffix: when both are present, only the
            // trailing icon's top is used, with 16dp. The suffix is used, with 8dp, only when
            // there is no trailing icon.
            if (trailingIcon != null) {
                bottom.linkTo(trailingIcon.top, margin = 16.dp)
            } else {
                if (suffix != null) {
                    bottom.linkTo(suffix.top, margin = 8.dp)
                } else {
                    bottom.linkTo(parent.bottom)
                }

            }

            // Width equals the space between the start and end anchors, that is, everything from
            // 6dp past the prefix's end up to the parent's end.
            width = Dimension.fillToConstraints
        }
    }
}
