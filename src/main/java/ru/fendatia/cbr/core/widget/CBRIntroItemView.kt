/*
 * Intro screen item that reuses CBRStepView with its own default style attribute and style, and
 * calls ScreenTracker.track() once construction finishes.
 */
package ru.fendatia.cbr.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import ru.fendatia.cbr.R
import ru.fendatia.cbr.internal.core.presentation.helper.ScreenTracker

/** Элемент вступительного экрана. */
internal open class CBRIntroItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.cbr_IntroItemViewStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_CBRIntroItemView
) : CBRStepView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Runs only after the CBRStepView constructor has completed.
     */
    init {
        ScreenTracker.track()
    }
}
