/*
 * Inflates the insufficient-tasks warning layout and forwards its body and close clicks to
 * InsufficientTasksWarningCallback, but only while isActive is true. The listeners are set once at
 * construction, and the holder keeps no data.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android.taskListAdapter

import Pn.LayoutIds
import Qn.InsufficientTasksWarningBinding
import android.view.ViewGroup
import com.zalmefen.utils.isActive
import com.zalmefen.utils.setVisible
import da.BaseViewHolder

class InsufficientTasksWarningViewHolder(
    parent: ViewGroup,
    private val callback: TaskListCallbacks.InsufficientTasksWarningCallback
) : BaseViewHolder(parent, LayoutIds.insufficientTasksWarning) {

    private val binding = InsufficientTasksWarningBinding.bind(itemView)

    init {
        binding.c.setOnBodyClickListener {
            if (isActive) callback.onBodyClick()
        }
        binding.c.setOnCloseClickListener {
            if (isActive) callback.onCloseClick()
        }
    }

    /**
     * This does not depend on any bound data, so the visibility stays as last set until it is
     * called again.
     */
    fun setDividerVisible(isDividerVisible: Boolean) {
        binding.b.setVisible(isDividerVisible)
    }
}
