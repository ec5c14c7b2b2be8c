/*
 * Shows card items in a RecyclerView using one of two row layouts per item. Items with a null
 * cardUuid become action rows, which are comment cells with an icon. Items with a cardUuid become
 * card rows, which have a left icon and a tappable right icon. Assigning a new list to items
 * redraws every row. Row taps and right-icon taps go to the ClickListener given to the
 * constructor, carrying the item last bound to that holder.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import app.ui.binding4.CommentCellBinding
import app.ui.binding4.IconItemBinding
import com.zalmefen.cardpaymentImpl.pages.cardList.presentation.CardListView.CardItem
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import kotlin.properties.Delegates
import resource.ids.Layouts

internal class CardListAdapter(private val listener: ClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of an equal list, triggers a full notifyDataSetChanged with no
     * diffing.
     */
    var items: List<CardItem> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        // Stable ids let RecyclerView match rows across these full refreshes; they come from
        // getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is the text's hash times the image resource id: a text hash of 7 and imageId 3 give
     * 21. Items that share both text and image share an id.
     */
    override fun getItemId(position: Int): Long =
            items[position].text.hashCode().toLong() * items[position].imageId

    override fun getItemViewType(position: Int): Int {
        // A null cardUuid is what separates action entries from card entries; the returned code
        // picks the holder in onCreateViewHolder.
        return if (items[position].cardUuid == null) TYPE_ACTION else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type stay unbound; onCreateViewHolder only ever produces these two.
        if (holder is ActionViewHolder) return holder.bindItem(items[position])
        if (holder is ItemViewHolder) return holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_ACTION -> ActionViewHolder(parent)
                TYPE_ITEM -> ItemViewHolder(parent)
                else -> throw UnknownViewTypeException(viewType)
            }

    inner class ActionViewHolder(parent: ViewGroup): BaseViewHolder(parent, Layouts.comment_cell) {
        private val binding = CommentCellBinding.bind(itemView)

        /**
         * Kept so the click listeners, set once in init, reach whatever item the holder shows now.
         */
        private var item: CardItem? = null

        init {
            itemView.setOnClickListener {
                // The tap is ignored unless hasAdapterPosition() is true; item!! assumes bindItem
                // ran before the row could be tapped.
                if (hasAdapterPosition()) listener.onItemClick(item = item!!)
            }
        }

        fun bindItem(item: CardItem) {
            this.item = item
            binding.commentView.text = item.text
            binding.commentView.setIconRes(item.imageId)
        }
    }

    inner class ItemViewHolder(parent: ViewGroup): BaseViewHolder(parent, Layouts.icon_item) {
        private val binding = IconItemBinding.bind(itemView)

        private var item: CardItem? = null

        init {
            // Set once because every card row shows a left icon; bindItem only swaps its image.
            binding.leftIcon.setVisible(true)

            binding.rightIcon.setOnClickListener {
                // The right icon is passed as the view so the listener can anchor its popup to it.
                if (hasAdapterPosition()) listener.onMoreClick(item = item!!, view = binding.rightIcon)
            }

            itemView.setOnClickListener {
                if (hasAdapterPosition()) listener.onItemClick(item = item!!)
            }
        }

        fun bindItem(item: CardItem) {
            this.item = item
            binding.titleText.text = item.text
            binding.leftIcon.setImageResource(item.imageId)
        }
    }

    /**
     * onMoreClick fires only from card rows, since only ItemViewHolder wires the right icon.
     */
    interface ClickListener {
        fun onItemClick(item: CardItem)
        fun onMoreClick(item: CardItem, view: View)
    }

    companion object {
        /**
         * These codes are returned by getItemViewType and matched in onCreateViewHolder; any other
         * value throws UnknownViewTypeException.
         */
        private const val TYPE_ACTION = 1
        private const val TYPE_ITEM = 2
    }
}
