/*
 * Shows a MotivationBlock's title and body text and reports body and close clicks, with that
 * block's id, to MotivationCallback while isActive is true. bind must run before any click,
 * because the listeners read the lateinit block.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android.taskListAdapter

import Pn.LayoutIds
import Qn.MotivationBinding
import android.view.ViewGroup
import com.zalmefen.torteDor.pages.list.pages.list.presentation.ListPresentation
import com.zalmefen.utils.isActive
import da.BaseViewHolder

class MotivationViewHolder(
    parent: ViewGroup,
    private val callback: TaskListCallbacks.MotivationCallback
) : BaseViewHolder(parent, LayoutIds.motivation) {

    /**
     * Replaced on each bind. A click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var motivationBlock: ListPresentation.Item.MotivationBlock

    private val binding = MotivationBinding.bind(itemView)

    init {
        // The block is read at click time, so the id comes from the latest bind.
        binding.b.setOnBodyClickListener {
            if (isActive) callback.onBodyClick(motivationBlock.id)
        }
        binding.b.setOnCloseClickListener {
            if (isActive) callback.onCloseClick(motivationBlock.id)
        }
    }

    fun bind(motivationBlock: ListPresentation.Item.MotivationBlock) {
        this.motivationBlock = motivationBlock
        binding.b.setTitle(motivationBlock.title)
        binding.b.setBodyText(motivationBlock.bodyText)
    }
}
