package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalmefen.utils.inflate
import com.zalmefen.utils.setSilentlyChecked
import ui.binding.SwitchTextBinding
import app.registration4.EditTaskLayouts

class SwitchWithTitleAndSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to the first child, so it is valid only after init has inflated the layout into this
     * view.
     */
    private val binding: SwitchTextBinding by lazy { createBinding() }

    init {
        inflate(EditTaskLayouts.switchWithTitleAndSubtitle, true)
    }

    /**
     * Each call replaces the earlier listener; only the new checked state is passed on, not the
     * button.
     */
    fun setOnCheckedChangedListener(listener: (Boolean) -> Unit) =
        binding.switchView.setOnCheckedChangeListener { _, newState ->
            listener.invoke(newState)
        }

    fun setChecked(isChecked: Boolean) = binding.switchView.setSilentlyChecked(isChecked)

    fun setSubtitle(subtitle: String) {
        binding.titleView.text = subtitle
    }

    fun setTitle(title: String) {
        binding.subtitleView.text = title
    }

    private fun createBinding(): SwitchTextBinding = SwitchTextBinding.bind(getChildAt(0))
}
