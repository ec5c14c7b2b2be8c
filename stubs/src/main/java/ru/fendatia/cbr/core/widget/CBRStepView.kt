// Stand-in for the fendatia CBR SDK's step row (ru.fendatia.cbr.core.widget.CBRStepView; missing from the vendored SDK):
// a step's title between a start and an end icon.
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

open class CBRStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val title = TextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setIconStart(icon: Drawable?) {
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, title.compoundDrawablesRelative[2], null)
    }

    fun setIconEnd(icon: Drawable?) {
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(title.compoundDrawablesRelative[0], null, icon, null)
    }
}
