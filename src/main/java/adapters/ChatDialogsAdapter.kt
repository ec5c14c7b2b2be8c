/*
 * Shows chat dialogs as rows of name, time and last message. Taps and long taps report the
 * dialog's contactId to the Listener. setItems replaces the list and rebinds every row. Each
 * holder looks its three TextViews up once, when it is created, and reuses them on every bind.
 */
package adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.chatDialogsImpl.R
import com.zalmefen.chatDialogsImpl.presentation.ChatDialogsView

/**
 * The chat list's rows: a dialog's name, time and last message; a tap opens it, a long tap offers
 * its actions.
 */
class ChatDialogsAdapter(private val listener: Listener) : RecyclerView.Adapter<ChatDialogsAdapter.ChatDialogHolder>() {

    interface Listener {
        fun onContactClicked(contactId: Long)
        fun onContactLongClicked(contactId: Long)
    }

    private var items: List<ChatDialogsView.ChatDialogItem> = emptyList()

    fun setItems(items: List<ChatDialogsView.ChatDialogItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatDialogHolder =
        ChatDialogHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_dialogs_item, parent, false))

    /**
     * The bold or normal typeface is set on every bind, so a reused holder never keeps the
     * previous dialog's style.
     */
    override fun onBindViewHolder(holder: ChatDialogHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.time.text = item.time
        holder.lastMessage.text = item.lastMessage
        // Unread dialogs show their last message in bold.
        holder.lastMessage.setTypeface(null, if (item.hasNewMessages) Typeface.BOLD else Typeface.NORMAL)
        // The listeners are replaced on each bind, so each one reports the contactId of the dialog
        // currently shown.
        holder.itemView.setOnClickListener { listener.onContactClicked(item.contactId) }
        holder.itemView.setOnLongClickListener {
            listener.onContactLongClicked(item.contactId)
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire after it.
            true
        }
    }

    /**
     * The three views are looked up once per holder rather than on every bind.
     */
    class ChatDialogHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.chat_dialog_name)
        val time: TextView = view.findViewById(R.id.chat_dialog_time)
        val lastMessage: TextView = view.findViewById(R.id.chat_dialog_last_message)
    }
}
