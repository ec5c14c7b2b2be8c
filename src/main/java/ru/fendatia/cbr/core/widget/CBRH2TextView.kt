package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import ru.fendatia.cbr.R
import ru.fendatia.cbr.core.theme.CBRColorElement
import ru.fendatia.cbr.core.theme.CBRTypographyElement

/** Заголовок H2. */
internal class CBRH2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.cbr_H2TextViewStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_CBRTextView_H2
) : CBRTextView(
    context, attrs, defStyleAttr, defStyleRes,
    CBRTypographyElement.HEADLINE2, CBRColorElement.CONTENT_STRONG
)
