/*
 * List item that is a CBRStepView with list-specific default style attribute and style, and it
 * calls ScreenTracker.track() when it is created.
 */
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker

/** Элемент списка. */
internal class CBRListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.cbr_ListItemViewStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_CBRListItemView
) : CBRStepView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Runs only after CBRStepView has finished constructing the view.
     */
    init {
        ScreenTracker.track()
    }
}
