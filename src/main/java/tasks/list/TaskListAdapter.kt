/*
 * RecyclerView adapter that shows TasksItem rows, each in a TaskViewHolder given the adapter's
 * listener.
 */
package tasks.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksView.TasksItem

class TaskListAdapter(
    private val listener: TaskClickListener
) : RecyclerView.Adapter<TaskViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows
     * rebind.
     */
    var items = emptyList<TasksItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(parent, listener)

    /**
     * One listener type that callers implement and TaskViewHolder accepts directly.
     */
    interface TaskClickListener : TaskViewHolder.TaskItemClickListener
}
