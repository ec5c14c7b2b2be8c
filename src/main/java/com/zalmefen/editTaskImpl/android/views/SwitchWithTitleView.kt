/*
 * Shows a switch with a title. Callers can set the title, set the checked state through
 * setCheckedSilently, and receive each new state through a Boolean callback.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setCheckedSilently
import ui.binding.SwitchFooterBinding
import app.registration4.EditTaskLayouts

class SwitchWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so it is first read on the first setter call, after init has inflated the layout that
     * becomes the first child.
     */
    private val binding: SwitchFooterBinding by lazy { createBinding() }

    init {
        inflate2(EditTaskLayouts.switchWithTitle, true)
    }

    /**
     * Replaces any earlier listener on the switch; the callback gets only the new checked state.
     */
    fun setOnCheckedChangedListener(listener: (Boolean) -> Unit) {
        binding.switchView.setOnCheckedChangeListener { _, newState ->
            listener.invoke(newState)
        }
    }

    fun setChecked(isChecked: Boolean) = binding.switchView.setCheckedSilently(isChecked)

    fun setTitle(title: String) {
        binding.classInfoTextView.text = title
    }

    private fun createBinding(): SwitchFooterBinding = SwitchFooterBinding.bind(getChildAt(0))
}
