/*
 * Shows the feed's rows in a RecyclerView. setItems replaces the whole list, and getItemViewType
 * maps each row kind to one of seven view-type codes. onCreateViewHolder builds a view for that
 * code, and onBindViewHolder fills it and wires its taps to the six listeners passed in. Ad and
 * onboarding rows get a bare View and bind nothing. The notifications onboarding and the offered
 * task banner report being shown from inside binding, so they report again whenever their row is
 * rebound.
 */
package tasklist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.designSystem.view.AttentionBannerView
import com.zalmefen.designSystem.view.CreateTaskBannerView
import com.zalmefen.designSystem.view.ReferralBannerView
import com.zalmefen.torteDor.R
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListView.TaskListItem
import com.zalmefen.torteDor.pages.list.pages.list.types.MotivationType
import com.zalmefen.utils.setVisible
import databinding.TaskItemBinding

/**
 * The feed's task list (written from its caller, TaskListFragment): the presenter's rows, each kind
 * drawn by its own holder, with the fragment's listeners told of the taps. A task row is the task
 * lists' row (`tasks_list_task_item`); the banners are the design system's banner views. The native
 * ad row is empty (its binding has no file).
 */
internal class TaskListAdapter(
    private val itemListener: ItemListener,
    private val motivationListener: MotivationListener,
    private val bannerListener: BannerListener,
    private val notificationListener: NotificationListener,
    private val nativeAdListener: NativeAdListener,
    private val taskActionListener: TaskActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taps on task rows and on the header banners. onTaskClick receives the bound row's task id.
     */
    interface ItemListener {
        fun onTaskClick(taskId: Long)
        /** The referral banner's invite button. */
        fun onHeaderAction()
        /** The "more offers in the notifications" banner. */
        fun onHeaderSecondaryAction()
        /** That banner's close button. */
        fun onHeaderTertiaryAction()
        fun onCreateTaskBannerClick()
    }

    /**
     * The motivation banner's body is primary and its close button is secondary, and each call is
     * told the row's MotivationType.
     */
    interface MotivationListener {
        fun onMotivationPrimary(type: MotivationType)
        fun onMotivationSecondary(type: MotivationType)
    }

    /** The influencer banner: its body and its close button. */
    interface BannerListener {
        fun onBannerPrimary()
        fun onBannerSecondary()
    }

    /** The disabled-notifications onboarding: shown, dismissed, its body asking for the permission. */
    interface NotificationListener {
        fun onNotificationPrimary()
        fun onNotificationDismiss()
        fun onNotificationPermissionRequest()
    }

    interface NativeAdListener {
        fun onNativeAdPrimary()
        fun onNativeAdSecondary()
        fun onNativeAdTertiary()
    }

    /** The offered task banner: shown, opened and closed. */
    interface TaskActionListener {
        fun onTaskActionPrimary()
        fun onTaskActionSecondary(taskId: Long)
        fun onTaskActionTertiary(taskId: Long)
    }

    /**
     * Starts empty, so the list shows no rows until setItems is called. The caller's list is kept
     * as is, so a later change to it without setItems leaves the adapter out of step.
     */
    private var items = emptyList<TaskListItem>()

    /**
     * Every row is redrawn, because the new list is not compared with the old one. The Suppress
     * only silences the lint warning about that.
     */
    fun setItems(value: List<TaskListItem>) {
        items = value
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Object rows are matched by equality and the others by type. Every kind not listed falls to
     * else and shares BANNER, so banner holders are reused across different banner kinds.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TaskListItem.Task -> TASK
        TaskListItem.LoadMore -> LOAD_MORE
        TaskListItem.CreateTaskBanner -> CREATE_TASK
        TaskListItem.ReferralBanner -> REFERRAL
        TaskListItem.EmptyTaskList -> EMPTY
        is TaskListItem.Ad, TaskListItem.Onboarding -> NOTHING
        else -> BANNER
    }

    /**
     * Only TASK inflates a layout. The other listed codes build their view in code, and NOTHING,
     * or any code not listed, gets a bare View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = when (viewType) {
            TASK -> LayoutInflater.from(context).inflate(R.layout.tasks_list_task_item, parent, false)
            LOAD_MORE -> ProgressBar(context)
            CREATE_TASK -> CreateTaskBannerView(context)
            REFERRAL -> ReferralBannerView(context)
            EMPTY -> TextView(context).apply { setText(R.string.torte_dor_task_list_empty) }
            BANNER -> AttentionBannerView(context)
            else -> android.view.View(context)
        }
        // Views built in code have no params, so they are set to fill the list's width and wrap
        // their height. An inflated row keeps the params it got from its parent.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder with no fields, since binding reads everything from itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // A closed banner hides itself; its holder may be bound to the next banner.
        (view as? AttentionBannerView)?.setVisible(true)
        when (val item = items[position]) {
            is TaskListItem.Task -> {
                // The layout is bound on every bind. This works only because TASK rows always
                // inflate tasks_list_task_item.
                val binding = TaskItemBinding.bind(view)
                ImageLoaderHolder.loadCategoryIcon(binding.categoryIcon, item.categoryId)
                binding.title.text = item.title
                binding.recommendedLabel.setVisible(item.isRecommended)
                // regularLabel and badgesContainer are hidden on every bind, so a reused row never
                // shows them.
                binding.regularLabel.setVisible(false)
                binding.status.setTextVariants(item.statusTextVariantList)
                binding.address.text = item.address
                // Address and budget are hidden when blank (empty or only whitespace), so a task
                // with no price shows no empty field.
                binding.address.setVisible(item.address.isNotBlank())
                binding.budget.text = item.price
                binding.budget.setVisible(item.price.isNotBlank())
                binding.badgesContainer.setVisible(false)
                // Visited rows are dimmed to 0.6 alpha. The else branch resets alpha to 1, so a
                // reused row that once showed a visited task is not left dim.
                view.alpha = if (item.isVisited) VISITED_ALPHA else 1f
                // Set on every bind, so a highlight does not carry over to a reused row.
                view.isActivated = item.isHighlighted
                // The listener captures this row's id, and each bind replaces it.
                view.setOnClickListener { itemListener.onTaskClick(item.id) }
            }
            TaskListItem.CreateTaskBanner -> view.setOnClickListener { itemListener.onCreateTaskBannerClick() }
            // The cast holds because REFERRAL creates a ReferralBannerView. A mismatch between
            // getItemViewType and onCreateViewHolder would throw ClassCastException here.
            TaskListItem.ReferralBanner -> (view as ReferralBannerView).onInviteButtonClick = { itemListener.onHeaderAction() }
            is TaskListItem.Motivation -> (view as AttentionBannerView).run {
                // Every banner branch sets the title, the body and both listeners, because BANNER
                // holders are shared by all banner kinds and would otherwise keep the last
                // banner's handlers.
                setTitle(item.title)
                setBodyText(item.text)
                onBodyClickListener = { motivationListener.onMotivationPrimary(item.motivationType) }
                onCloseClickListener = { motivationListener.onMotivationSecondary(item.motivationType) }
            }
            TaskListItem.InfluencerBanner -> (view as AttentionBannerView).run {
                // The influencer banner's title and text come from resources, so they are the same
                // for every such row.
                setTitle(context.getString(R.string.torte_dor_influencer_banner_title))
                setBodyText(context.getString(R.string.torte_dor_influencer_banner_text))
                onBodyClickListener = { bannerListener.onBannerPrimary() }
                onCloseClickListener = { bannerListener.onBannerSecondary() }
            }
            is TaskListItem.DisabledNotificationsOnboarding -> (view as AttentionBannerView).run {
                setTitle(item.title)
                setBodyText(item.description)
                onBodyClickListener = { notificationListener.onNotificationPermissionRequest() }
                onCloseClickListener = { notificationListener.onNotificationDismiss() }
                // Called while binding, so it fires on each bind of this row, such as after
                // setItems or when scrolling back, not just once.
                notificationListener.onNotificationPrimary()
            }
            is TaskListItem.OfferedTaskBanner -> (view as AttentionBannerView).run {
                setTitle(item.title)
                // Empty body text clears any text left in the holder by the banner bound before.
                setBodyText("")
                onBodyClickListener = { taskActionListener.onTaskActionSecondary(item.id) }
                onCloseClickListener = { taskActionListener.onTaskActionTertiary(item.id) }
                // Like the onboarding row, this reports being shown on every bind.
                taskActionListener.onTaskActionPrimary()
            }
            TaskListItem.OfferedTasksInNotificationsBanner -> (view as AttentionBannerView).run {
                setTitle(context.getString(R.string.torte_dor_offered_tasks_in_notifications_title))
                setBodyText("")
                onBodyClickListener = { itemListener.onHeaderSecondaryAction() }
                onCloseClickListener = { itemListener.onHeaderTertiaryAction() }
            }
            else -> Unit
        }
    }

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on, and each
     * must be distinct.
     */
    private companion object {
        const val TASK = 0
        const val LOAD_MORE = 1
        const val CREATE_TASK = 2
        const val REFERRAL = 3
        const val EMPTY = 4
        const val BANNER = 5
        const val NOTHING = 6
        /**
         * The alpha used for visited task rows.
         */
        const val VISITED_ALPHA = 0.6f
    }
}
