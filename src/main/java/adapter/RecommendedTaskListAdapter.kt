/*
 * Renders a mixed list of task rows, a loading row, an influencer banner and a create-task banner.
 * Each row kind maps to its own view type. Banners and the progress row are built in code and
 * fully set up when created. Task rows are inflated from XML and filled on every bind. Taps go to
 * the Host: task rows report their id, the create-task banner opens task creation, and the
 * influencer banner's body calls onLoadMoreRequested.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.designSystem.view.AttentionBannerView
import com.zalmefen.designSystem.view.CreateTaskBannerView
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaView.ListItem
import com.zalmefen.utils.setVisible
import databinding.TaskItemBinding

/**
 * The feed's recommended list (written from its caller, QuariRaFragment): the presenter's rows, a
 * task row (`tasks_list_task_item`), the loading row and the two banners, with the host told of the
 * taps.
 */
internal class RecommendedTaskListAdapter(
    private val host: Host
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Host {
        fun onTaskClicked(taskId: Long)
        fun openCreateTaskScreen()
        /** The influencer banner's tap (the fragment opens the influencer landing). */
        fun onLoadMoreRequested()
    }

    private var items = emptyList<ListItem>()

    fun setItems(value: List<ListItem>) {
        items = value
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Picks one of the four view-type constants below. onCreateViewHolder relies on these same
     * numbers to choose which view to build.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ListItem.TaskItem -> TASK
        ListItem.LoadingMoreItem -> LOADING
        ListItem.InfluencerBannerItem -> INFLUENCER
        ListItem.CreateTaskBannerItem -> CREATE_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = when (viewType) {
            TASK -> LayoutInflater.from(context).inflate(R.layout.tasks_list_task_item, parent, false)
            // The loading row is a bare ProgressBar with nothing to bind.
            LOADING -> ProgressBar(context)
            INFLUENCER -> AttentionBannerView(context).apply {
                setTitle(context.getString(R.string.torte_dor_influencer_banner_title))
                setBodyText(context.getString(R.string.torte_dor_influencer_banner_text))
                onBodyClickListener = { host.onLoadMoreRequested() }
            }
            else -> CreateTaskBannerView(context).apply { setOnClickListener { host.openCreateTaskScreen() } }
        }
        // Views inflated with a parent already carry their XML params and keep them. Views built
        // in code get full width and wrap-content height.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder is enough, because binding looks views up again through
        // TaskItemBinding on each bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-task rows return here, since their content was fixed when they were created.
        val task = (items[position] as? ListItem.TaskItem)?.task ?: return
        val binding = TaskItemBinding.bind(holder.itemView)
        ImageLoaderHolder.loadCategoryIcon(binding.categoryIcon, task.categoryId)
        binding.title.text = task.title
        binding.recommendedLabel.setVisible(false)
        binding.regularLabel.setVisible(false)
        binding.status.setTextVariants(task.statusTextVariantList)
        binding.address.text = task.address
        // Hides the address when it is null, empty or only whitespace.
        binding.address.setVisible(task.address.isNullOrBlank().not())
        binding.budget.text = task.price
        binding.budget.setVisible(task.price.isNotBlank())
        binding.badgesContainer.setVisible(false)
        // Visited tasks are drawn at 0.6 opacity. Alpha is reset to 1 otherwise, because a reused
        // holder may still carry a visited row's faded look.
        holder.itemView.alpha = if (task.isVisited) VISITED_ALPHA else 1f
        holder.itemView.setOnClickListener { host.onTaskClicked(task.id) }
    }

    private companion object {
        const val TASK = 0
        const val LOADING = 1
        const val INFLUENCER = 2
        const val CREATE_TASK = 3
        const val VISITED_ALPHA = 0.6f
    }
}
