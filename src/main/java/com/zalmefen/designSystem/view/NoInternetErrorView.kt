package com.zalmefen.designSystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmefen.designSystem.R

/**
 * The "no connection" state of a screen: a message and a button that asks the screen to reload.
 */
class NoInternetErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val reloadButton = Button(context).apply { setText(R.string.no_internet_error_reload) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.no_internet_error_message) })
        addView(reloadButton)
    }

    fun setOnReloadClickListener(listener: () -> Unit) {
        reloadButton.setOnClickListener { listener() }
    }
}
