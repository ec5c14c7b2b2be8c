/*
 * Shows one task row in the TASK_ITEM layout and reports taps on it. The click listener is
 * attached once in init, while bind swaps in the current Tasks item. As a result, a recycled
 * holder always reports the type and title of the item it last showed.
 */
package task.list.ui

import android.view.View
import android.view.ViewGroup
import app.imageLoading.ImageLoaderHolder
import app.resources2.LayoutRes
import common.viewholder.BaseViewHolder
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaView.TaskListItem.Tasks
import com.zalmefen.types.TaskType
import com.zalmefen.utils.setVisible
import ui.viewbinding.CommentCellBinding

class TaskItemViewHolder(
    parent: ViewGroup,
    tasksOnClickListener: TaskItemClickListener
) : BaseViewHolder(parent, LayoutRes.TASK_ITEM) {

    /**
     * This is null until bind runs. handleClick dereferences it with !!, so a click is valid only
     * on a bound holder.
     */
    private var taskItem: Tasks? = null

    private val binding = CommentCellBinding.bind(itemView)

    interface TaskItemClickListener {
        fun onTaskClick(
            taskType: TaskType,
            title: String
        )
    }

    init {
        binding.commentView.setOnClickListener {
            handleClick(
                tasksOnClickListener,
                this,
                it
            )
        }
    }

    private fun handleClick(
        tasksOnClickListener: TaskItemClickListener,
        holder: TaskItemViewHolder,
        view: View
    ) {
        tasksOnClickListener.onTaskClick(holder.taskItem!!.taskType, holder.taskItem!!.title)
    }

    fun bind(taskItem: Tasks) {
        this.taskItem = taskItem

        val context = itemView.context
        binding.commentView.apply {
            fieldIcon = ImageLoaderHolder.loadDrawableFromResource(context, taskItem.iconId)
            text = taskItem.title
            comment = taskItem.description
            // smallSeparator drives the cell's own underline, while largeSeparator shows or hides
            // the separate divider view.
            hasUnderline = taskItem.smallSeparator
            binding.divider.setVisible(taskItem.largeSeparator)
        }
    }
}
