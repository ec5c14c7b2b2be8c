// Stand-ins for the ixrevan SNS SDK's step widgets (com.ixrevan.sns.core.widget; missing from the vendored SDK): the
// primary button of its screens and the tint a step's icon takes from its state.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton

class SNSPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)

object StepStateViews {
    /** Tints icon as state shows: approved green, rejected red, pending amber, a step not started grey. */
    fun bind(icon: ImageView, state: SNSStepState) {
        icon.setColorFilter(
            when (state) {
                SNSStepState.APPROVED -> Color.rgb(0x2E, 0x7D, 0x32)
                SNSStepState.REJECTED -> Color.rgb(0xC6, 0x28, 0x28)
                SNSStepState.PENDING -> Color.rgb(0xF9, 0xA8, 0x25)
                SNSStepState.INIT -> Color.GRAY
            }
        )
    }
}
