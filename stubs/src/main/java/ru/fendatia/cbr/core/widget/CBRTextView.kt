// Stand-in for the fendatia CBR SDK's text view (ru.fendatia.cbr.core.widget.CBRTextView; missing from the vendored SDK).
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class CBRTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
