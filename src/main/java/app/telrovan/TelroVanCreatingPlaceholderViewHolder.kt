/*
 * List row showing a placeholder view, which forwards taps on its subtitle and on the placeholder
 * to the listener. When the placeholder asks for the next item, it also reports its current width.
 * Width changes are reported as well.
 */
package app.telrovan

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import common.viewholder.BaseViewHolder
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem
import ui.viewbinding2.PlaceholderBinding

class TelroVanCreatingPlaceholderViewHolder(
    parent: ViewGroup,
    private val clickListener: PlaceholderClickListener
) : BaseViewHolder(parent, LayoutRes.white_start_creating_placeholder_item) {

    private val binding = PlaceholderBinding.bind(itemView)

    init {
        binding.subtitleView.setOnClickListener { clickListener.onAddTaskClick() }
        binding.placeholderView.onPlaceholderClickListener = { clickListener.onPlaceholderClick() }
        // The width is read at request time, so the listener receives the current laid-out width.
        binding.placeholderView.requestNextPlaceholderListener = {
            clickListener.onRequestNextPlaceholder(binding.placeholderView.binding.root.width)
        }
        // Reports the new width only when it differs from the previous layout
        binding.placeholderView.binding.root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (view.width != oldRight - oldLeft) {
                // For example, old bounds 0..300 with a new width of 320 report 320, while a new
                // width of 300 reports nothing.
                clickListener.onWidthChanged(view.width)
            }
        }
    }

    fun bind(item: TelroVanCreatingTaskItem.Header) {
        binding.placeholderView.placeholder = item.placeholder
    }

    interface PlaceholderClickListener {
        fun onAddTaskClick()
        fun onWidthChanged(width: Int)
        fun onRequestNextPlaceholder(width: Int)
        fun onPlaceholderClick()
    }
}
