/*
 * Wraps a radio-option group with a subtitle and a clickable title, and passes the group's
 * selection and the title clicks on to two optional callbacks. The layout is inflated in init, and
 * the binding is then taken from the first child. On each size change the title is shown only when
 * the option group reports that it is not in bounds.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import ui.binding.RadioOptionsBinding
import app.registration4.EditTaskLayouts

class SingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so that it binds the first child only after inflate2 in init has run; its first read
     * is in init itself.
     */
    private val binding: RadioOptionsBinding by lazy { createBinding() }

    var onSelectedItemChangedListener: ((Int) -> Unit)? = null
    var onMoreClickListener: (() -> Unit)? = null

    init {
        inflate2(EditTaskLayouts.singleSelect, true)

        binding.optionsTitle.setOnClickListener(::onMoreClicked)
        binding.radioButtons.selectedChangeListener = ::onItemSelected
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on every size change, so the title's visibility follows the group's inBounds flag
        // for the current size.
        binding.optionsTitle.setVisible(!binding.radioButtons.inBounds)
    }

    fun setSelectedItemId(itemId: Int) {
        binding.radioButtons.selectedItemId = itemId
    }
    fun setTitle(title: String) {
        binding.subtitleTextView.text = title
    }

    fun setViews(items: List<ButtonWithItem.Item>) = binding.radioButtons.setViews(items)

    private fun onMoreClicked(view: View) {
        onMoreClickListener?.invoke()
    }

    private fun onItemSelected(itemId: Int) {
        onSelectedItemChangedListener?.invoke(itemId)
    }

    private fun createBinding(): RadioOptionsBinding = RadioOptionsBinding.bind(getChildAt(0))
}
