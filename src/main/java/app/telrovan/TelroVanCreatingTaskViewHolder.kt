package app.telrovan

import android.view.ViewGroup
import app.bootstrap.LayoutRes
import app.imageLoading.ImageLoaderHolder
import common.viewholder.BaseViewHolder
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskView.TelroVanCreatingTaskItem
import com.zalmefen.createTaskImpl.telroVanCreating.types.TelroVanCreatingTaskStatus
import com.zalmefen.utils.setVisible
import ui.viewbinding2.FrameFormBinding

/**
 * List row for one task that fills texts, visibility and the category icon from a `Task2` item.
 * Taps on the row call `onTaskClick`, and taps on the action text call `onTaskStatusClick`, with
 * the item's id.
 */
class TelroVanCreatingTaskViewHolder(
    parent: ViewGroup,
    private val clickListener: TaskClickListener
) : BaseViewHolder(parent, LayoutRes.white_start_creating_task_item) {

    private val binding = FrameFormBinding.bind(itemView)
    /**
     * Holds the last bound item so that click handlers, set once in `init`, read the current row's
     * data.
     */
    private var item: TelroVanCreatingTaskItem.Task2? = null

    init {
        // The handlers rely on `bind` having run first; before then `item` is null and the `!!`
        // throws.
        binding.contentLayout.setOnClickListener { clickListener.onTaskClick(item!!.itemId) }
        binding.titleView.setOnClickListener {
            clickListener.onTaskStatusClick(item!!.itemId, item!!.taskStatus)
        }
    }

    fun bind(item: TelroVanCreatingTaskItem.Task2) {
        this.item = item
        binding.secondTextView.text = item.title
        binding.firstTextView.text = item.subtitle
        binding.subtitleView.text = item.newOffers
        // The new-offers line is hidden when the text is null, empty or whitespace only.
        binding.subtitleView.setVisible(!item.newOffers.isNullOrBlank())
        binding.thirdTextView.setVisible(item.waitingForOffersVisible)
        binding.titleView.text = item.actionButtonText
        // The action text also serves as the status click target, so hiding it removes that click.
        binding.titleView.setVisible(!item.actionButtonText.isNullOrBlank())
        ImageLoaderHolder.loadCategoryIcon(binding.iconView, item.categoryId)
    }

    interface TaskClickListener {
        fun onTaskClick(taskId: Long)
        fun onTaskStatusClick(taskId: Long, taskStatus: TelroVanCreatingTaskStatus)
    }
}
