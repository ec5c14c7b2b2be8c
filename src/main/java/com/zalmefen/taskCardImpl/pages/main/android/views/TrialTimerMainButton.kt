package com.zalmefen.taskCardImpl.pages.main.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The card's main button while a trial runs: the page sets its text, background and enabled state
 * (MainFragment), other layouts read the same id as a TextView.
 */
class TrialTimerMainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
