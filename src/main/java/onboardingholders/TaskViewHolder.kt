/*
 * Shows one task row and sends its two taps to the listener, using the task that was bound last.
 * bind stores the item, fills the texts, hides the offers line and the action button when their
 * text is null or blank, and loads the category icon. The click listeners are set once in init and
 * read the stored item only at tap time, so a recycled holder reports the task it now shows.
 */
package onboardingholders

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingView
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types.StartCreatingWithOnboardingTaskStatus
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import ui.viewbinding2.FrameFormBinding

/**
 * One of the user's current tasks on the onboarding start page: a tap on the row opens the task,
 * a tap on the action button acts on its status.
 */
class TaskViewHolder(
    parent: ViewGroup,
    private val clickListener: ClickListener,
) : BaseViewHolder(parent, LayoutRes.white_start_creating_task_item) {

    private val binding = FrameFormBinding.bind(itemView)
    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var item: StartCreatingWithOnboardingView.Item.Task? = null

    init {
        binding.contentLayout.setOnClickListener { item?.let { clickListener.onTaskCreated(it.id) } }
        // titleView serves as the action button; it reports the task's id together with its
        // current status.
        binding.titleView.setOnClickListener { item?.let { clickListener.onTaskStatusChanged(it.id, it.taskStatus) } }
    }

    fun bind(item: StartCreatingWithOnboardingView.Item.Task) {
        this.item = item
        binding.secondTextView.text = item.title
        binding.firstTextView.text = item.subtitle
        binding.subtitleView.text = item.newOffers
        binding.subtitleView.setVisible(!item.newOffers.isNullOrBlank())
        binding.thirdTextView.setVisible(item.waitingForOffersVisible)
        binding.titleView.text = item.actionButtonText
        // Blank text hides the button: "" or "  " both make it invisible.
        binding.titleView.setVisible(!item.actionButtonText.isNullOrBlank())
        ImageLoaderHolder.loadCategoryIcon(binding.iconView, item.categoryId)
    }

    interface ClickListener {
        fun onTaskCreated(taskId: Long)
        fun onTaskStatusChanged(taskId: Long, taskStatus: StartCreatingWithOnboardingTaskStatus)
    }
}
