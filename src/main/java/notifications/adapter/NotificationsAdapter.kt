/*
 * Shows a list of NotificationItem values in a RecyclerView. setItems() replaces the whole list,
 * and getItemViewType() maps each item's subtype to a view type. onCreateViewHolder() and
 * onBindViewHolder() use that type to inflate and fill the matching row. Notification taps go to
 * ItemListener with the notification id, and the enable-notifications card reports its taps and
 * each binding to ActionListener.
 */
package notifications.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.R
import com.zalmefen.notificationsImpl.presentation.NotificationsView.NotificationItem

/**
 * The notifications list: the card asking to turn notifications on (when shown), the
 * notifications (unread ones in bold), and a progress row while the next page loads.
 */
class NotificationsAdapter(
    private val itemListener: ItemListener,
    private val actionListener: ActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A tap on a notification. */
    interface ItemListener {
        fun onNotificationClick(notificationId: Long)
    }

    /** The card asking to turn notifications on: shown, closed, or its button tapped. */
    interface ActionListener {
        fun onShown()
        fun onCloseClick()
        fun onClick()
    }

    private var items: List<NotificationItem> = emptyList()

    fun setItems(items: List<NotificationItem>) {
        // The list is stored as given and notifyDataSetChanged() rebinds every visible row, so
        // each setItems() call can fire onShown() again for a visible card.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is no else branch, so the when must cover every NotificationItem subtype; adding a
     * subtype fails to compile until it gets a view type here and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is NotificationItem.Notification -> TYPE_NOTIFICATION
        is NotificationItem.DisabledNotification -> TYPE_DISABLED
        NotificationItem.LoadMore -> TYPE_LOAD_MORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_NOTIFICATION -> NotificationViewHolder(inflater.inflate(R.layout.notifications_item, parent, false))
            TYPE_DISABLED -> DisabledNotificationViewHolder(inflater.inflate(R.layout.notifications_item_disabled, parent, false))
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.notifications_item_load_more, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType gives each item subtype its own holder type.
        when (val item = items[position]) {
            is NotificationItem.Notification -> (holder as NotificationViewHolder).bind(item)
            is NotificationItem.DisabledNotification -> (holder as DisabledNotificationViewHolder).bind(item)
            NotificationItem.LoadMore -> Unit
        }
    }

    private inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val attitudeIcon: ImageView = view.findViewById(R.id.attitudeIcon)
        private val notificationIcon: ImageView = view.findViewById(R.id.notificationIcon)
        private val title: TextView = view.findViewById(R.id.title)
        private val description: TextView = view.findViewById(R.id.description)
        private val time: TextView = view.findViewById(R.id.time)

        fun bind(item: NotificationItem.Notification) {
            attitudeIcon.setImageResource(item.attitudeIcon)
            notificationIcon.setImageResource(item.notificationIcon)
            title.text = item.title
            // The style is set on every bind, in both directions, because a recycled row keeps the
            // previous item's bold state. A null typeface keeps the default font family.
            title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
            description.text = item.description
            time.text = item.time
            // Set on each bind rather than once, because the captured id changes whenever the row
            // is reused.
            itemView.setOnClickListener { itemListener.onNotificationClick(item.notificationId) }
        }
    }

    private inner class DisabledNotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title)
        private val description: TextView = view.findViewById(R.id.description)

        init {
            view.findViewById<View>(R.id.closeButton).setOnClickListener { actionListener.onCloseClick() }
            view.findViewById<View>(R.id.enableButton).setOnClickListener { actionListener.onClick() }
        }

        fun bind(item: NotificationItem.DisabledNotification) {
            title.text = item.title
            description.text = item.description
            // Runs on every bind, so onShown can fire many times for one card, for example after
            // scrolling back to it.
            actionListener.onShown()
        }
    }

    private companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_DISABLED = 1
        const val TYPE_LOAD_MORE = 2
    }
}
