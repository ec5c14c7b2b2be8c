/*
 * A list row whose content layout calls the listener's onCancel when tapped. The listener is set
 * once in init, so rebinding the holder never adds a second listener.
 */
package onboardingholders

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import common.viewholder.BaseViewHolder
import ui.viewbinding2.FrameContainerBinding

/**
 * The onboarding start page's "my tasks" row; a tap reports onCancel.
 */
class GoToMyTasksViewHolder(
    parent: ViewGroup,
    private val clickListener: ClickListener,
) : BaseViewHolder(parent, LayoutRes.white_start_creating_button_item) {

    private val binding = FrameContainerBinding.bind(itemView)

    init {
        binding.contentLayout.setOnClickListener { clickListener.onCancel() }
    }

    interface ClickListener {
        fun onCancel()
    }
}
