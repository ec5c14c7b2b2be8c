// Stand-ins for the ixrevan SNS SDK's list rows (com.ixrevan.sns.core.widget; missing from the vendored SDK): the country
// selector and a document type's row of the document selector: a title between a start and an end icon, tappable.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

open class SNSIconRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var iconStart: Drawable? = null
    private var iconEnd: Drawable? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setIconStart(icon: Drawable?) {
        iconStart = icon
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconStart, null, iconEnd, null)
    }

    fun setIconEnd(icon: Drawable?) {
        iconEnd = icon
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconStart, null, iconEnd, null)
    }
}

class SNSCountrySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSIconRowView(context, attrs) {
    /** The country shown; null when none is chosen. */
    var title: CharSequence?
        get() = text?.takeIf { it.isNotEmpty() }
        set(value) {
            text = value
        }
}

class SNSDocumentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SNSIconRowView(context, attrs) {
    fun setTitle(title: CharSequence?) {
        text = title
    }
}
