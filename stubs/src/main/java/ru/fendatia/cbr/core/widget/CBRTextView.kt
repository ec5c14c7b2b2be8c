// Stand-in for the fendatia CBR SDK's text view (ru.fendatia.cbr.core.widget.CBRTextView; missing from the vendored SDK):
// a text view; the SDK's widgets give it their style (its text appearance) with their typography and colour elements.
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.fendatia.cbr.core.theme.CBRColorElement
import ru.fendatia.cbr.core.theme.CBRTypographyElement

open class CBRTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text drawn as the style says (the style carries the SDK's typography and colour for its elements). */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        @Suppress("UNUSED_PARAMETER") typography: CBRTypographyElement,
        @Suppress("UNUSED_PARAMETER") color: CBRColorElement,
    ) : this(context, attrs, defStyleAttr) {
        if (defStyleRes != 0) setTextAppearance(defStyleRes)
    }
}
