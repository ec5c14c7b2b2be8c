/*
 * Shows one TasksItem in a comment cell and reports clicks on the row. bind stores the item, and
 * the click handler set up in init reads it to send that item's task type and title to the
 * listener.
 */
package tasks.list

import android.view.View
import android.view.ViewGroup
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksView.TasksItem
import com.zalmefen.types.TaskType
import app.imageLoading.ImageLoaderHolder
import app.resources2.Layouts
import common.viewholder.BaseViewHolder
import ui.viewbinding.CommentCellBinding

class TaskViewHolder(parent: ViewGroup, tasksOnClickListener: TaskItemClickListener) : BaseViewHolder(parent, Layouts.TASK_ITEM) {

    private val binding = CommentCellBinding.bind(itemView)

    init {
        // Attached once per holder and reads the current item at click time, so rebinding to
        // another task needs no new listener.
        itemView.setOnClickListener { handleItemClick(tasksOnClickListener, this, it) }
    }

    private var item: TasksItem? = null

    private fun handleItemClick(tasksOnClickListener: TaskItemClickListener, taskViewHolder: TaskViewHolder, view: View) {
        // A click before any bind throws here, since item is still null.
        val type = taskViewHolder.item!!.taskType
        tasksOnClickListener.onTaskSelected(type, taskViewHolder.item!!.title)
    }

    fun bind(task: TasksItem) {
        item = task
        val context = itemView.context
        binding.commentView.fieldIcon = ImageLoaderHolder.loadDrawableFromResource(context, task.iconId)
        binding.commentView.setText(task.title)
        binding.commentView.comment = task.description
    }

    interface TaskItemClickListener {
        fun onTaskSelected(taskType: TaskType, title: String)
    }
}
