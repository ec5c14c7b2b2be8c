/*
 * Shows a switch with a title and a subtitle. Callers can set both texts, set the checked state
 * through setCheckedSilently, and receive each new state through a Boolean callback.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setCheckedSilently
import ui.binding.SwitchTextBinding
import app.registration4.EditTaskLayouts

class SwitchWithTitleAndSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds the first child added by inflate2 in init; because it is lazy, it is first read only
     * when a setter runs.
     */
    private val binding: SwitchTextBinding by lazy { createBinding() }

    init {
        inflate2(EditTaskLayouts.switchWithTitleAndSubtitle, true)
    }

    /**
     * Replaces any listener set before, because a switch holds only one change listener; only the
     * new state is passed on.
     */
    fun setOnCheckedChangedListener(listener: (Boolean) -> Unit) =
        binding.switchView.setOnCheckedChangeListener { _, newState ->
            listener.invoke(newState)
        }

    fun setChecked(isChecked: Boolean) = binding.switchView.setCheckedSilently(isChecked)

    fun setSubtitle(subtitle: String) {
        binding.switchDescriptionTextView.text = subtitle
    }

    fun setTitle(title: String) {
        binding.classInfoTextView.text = title
    }

    private fun createBinding(): SwitchTextBinding = SwitchTextBinding.bind(getChildAt(0))
}
