package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmefen.utils.inflate
import com.zalmefen.utils.setSilentlyChecked
import ui.binding.SwitchFooterBinding
import app.registration4.EditTaskLayouts

class SwitchWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to the first child, which exists only once init has inflated and attached the layout.
     */
    private val binding: SwitchFooterBinding by lazy { createBinding() }

    init {
        inflate(EditTaskLayouts.switchWithTitle, true)
    }

    /**
     * Replaces any earlier listener and forwards just the new checked state, not the button.
     */
    fun setOnCheckedChangedListener(listener: (Boolean) -> Unit) {
        binding.switchView.setOnCheckedChangeListener { _, newState ->
            listener.invoke(newState)
        }
    }

    fun setChecked(isChecked: Boolean) = binding.switchView.setSilentlyChecked(isChecked)

    fun setTitle(title: String) {
        binding.descriptionView.text = title
    }

    private fun createBinding(): SwitchFooterBinding = SwitchFooterBinding.bind(getChildAt(0))
}
