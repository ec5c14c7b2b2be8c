package onboardingholders

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingView
import common.viewholder.BaseViewHolder

/**
 * The space above the onboarding: with no tasks it takes the list's height, so the onboarding
 * sits at the bottom; with tasks it takes none.
 */
class SpacerViewHolder(
    parent: ViewGroup,
    private val clickListener: ClickListener,
) : BaseViewHolder(parent, LayoutRes.white_start_creating_loading_item) {

    fun bind(item: StartCreatingWithOnboardingView.Item.Spacer) {
        itemView.minimumWidth = clickListener.getMinWidth()
        itemView.layoutParams = itemView.layoutParams.apply {
            height = if (item.tasksCount == 0) clickListener.getListHeight() else 0
        }
    }

    interface ClickListener {
        fun getListHeight(): Int
        fun getMinWidth(): Int
    }
}
