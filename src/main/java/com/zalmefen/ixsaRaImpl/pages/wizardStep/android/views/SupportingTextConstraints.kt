/*
 * Places supporting text 16dp below labelRef and 20dp in from the parent's end. It reads the focus
 * and value states, so visibility follows their current values each time the constraints are
 * applied.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import androidx.compose.ui.unit.dp

internal class SupportingTextConstraints(
    private val labelRef: ConstrainedLayoutReference,
    private val focused: MutableState<Boolean>,
    private val fieldValue: MutableState<TextFieldValue>,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(labelRef.bottom, margin = 16.dp)
            end.linkTo(parent.end, margin = 20.dp)
            // Both conditions are needed: a focused field holding only spaces stays Gone, and so
            // does an unfocused field holding "5".
            visibility = if (focused.value && fieldValue.value.text.isNotBlank()) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
