package com.zalmefen.torbeNoImpl.torbeNo.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The list's form (`formView`): [reset] clears what was typed into its fields once a save ends.
 */
class TorbeNoFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun reset() = clear(this)

    private fun clear(view: View) {
        when (view) {
            is EditText -> view.text?.clear()
            is ViewGroup -> (0 until view.childCount).forEach { clear(view.getChildAt(it)) }
        }
        view.clearFocus()
    }
}
