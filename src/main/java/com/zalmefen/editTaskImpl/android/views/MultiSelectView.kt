/*
 * Wraps a row of check buttons with a text that is shown only when the buttons do not all fit, and
 * tapping that text calls onMoreClickListener. Selection changes from the row are passed on
 * unchanged to onSelectedItemsChangedListener. The setters forward items and selected ids to the
 * row.
 */
package com.zalmefen.editTaskImpl.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.binding.CheckButtonsBinding
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import app.registration4.EditTaskLayouts

class MultiSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var onMoreClickListener: (() -> Unit)? = null
    var onSelectedItemsChangedListener: ((List<Int>) -> Unit)? = null

    private val binding by lazy { createBinding() }

    init {

        inflate2(EditTaskLayouts.multiSelect, true)
        binding.titleText.setOnClickListener { onMoreClick() }
        binding.buttons.onSelectedItemsChangeListener = {
            onSelectedItemsChanged(it)
        }
    }

    fun setSelectedItemsIds(itemsIds: List<Int>) {
        binding.buttons.selectedItemIds = itemsIds
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    fun setViews(items: List<ButtonWithItem.Item>?) {
        binding.buttons.setItems(items)
    }

    private fun onMoreClick() {
        onMoreClickListener?.invoke()
    }

    private fun onSelectedItemsChanged(list: List<Int>) {
        onSelectedItemsChangedListener?.invoke(list)
    }

    private fun createBinding(): CheckButtonsBinding {
        return CheckButtonsBinding.bind(getChildAt(0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Visibility is rechecked only on size changes, so items set later do not update it until
        // the next resize.
        binding.titleText.setVisible(!binding.buttons.inBounds)
    }
}
