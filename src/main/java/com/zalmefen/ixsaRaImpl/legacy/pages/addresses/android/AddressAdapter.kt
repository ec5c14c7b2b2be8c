/*
 * Shows a list of address rows in a RecyclerView, using one of two row layouts depending on
 * whether an item is a ChangeableAddressItem. Assigning a new list to items diffs it against the
 * previous list and sends only the changed positions to the adapter. Clicks on changeable rows go
 * through the per-holder AddressItemListener and are forwarded to the AddressActionListener given
 * to the constructor. Unchangeable rows only display text, a hint and a letter icon, and have no
 * click handling.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesView.AddressItem
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import resourceids.dimens.ColorRes
import resourceids.dimens.LayoutIds
import app.ui.viewbinding.IconBadgeBinding
import app.ui.viewbinding.IconTitleBinding
import common.viewholder.BaseViewHolder

public class AddressAdapter(
    private val callback: AddressActionListener,
    initItems: List<AddressItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each assignment, including one that contains equal data, runs a diff through
     * ObservableItems. The initial list is stored without a diff.
     */
    public var items: List<AddressItem> by ObservableItems(initItems, this)

    public override fun getItemCount(): Int = items.size

    /**
     * The layout id also serves as the view type, so onCreateViewHolder can turn it straight back
     * into a holder. Every item that is not a ChangeableAddressItem gets the simple layout.
     */
    public override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AddressItem.ChangeableAddressItem -> LayoutIds.ADDRESS_ITEM_LAYOUT
        else -> LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT
    }

    /**
     * The casts depend on getItemViewType. An item that is neither changeable nor an
     * UnchangeableAddressItem would reach SimpleAddressViewHolder and fail the cast.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is AddressViewHolder -> holder.bind(items[position] as AddressItem.ChangeableAddressItem)
        is SimpleAddressViewHolder -> holder.bind(items[position] as AddressItem.UnchangeableAddressItem)
        else -> Unit
    }

    /**
     * Only the two layout ids returned by getItemViewType are expected here, and any other value
     * throws.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LayoutIds.ADDRESS_ITEM_LAYOUT -> AddressViewHolder(parent, callback.toAddressItemListener())
        LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT -> SimpleAddressViewHolder(parent)
        else -> error("unknown view type")
    }

    /**
     * Builds a bridge for each created holder that forwards both events unchanged to the adapter's
     * callback property.
     */
    private fun AddressActionListener.toAddressItemListener() = object : AddressViewHolder.AddressItemListener {
        override fun onSelected(addressId: UUID?) {
            callback.onAddressSelected(addressId)
        }

        override fun onDeleteRequested(addressId: UUID?) {
            callback.onAddressDeleted(addressId)
        }
    }

    public class SimpleAddressViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT) {
        private val binding = IconTitleBinding.bind(itemView)
        private val context: Context
            get() = itemView.context

        private val iconColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.ICON)
        }

        private val selectedHintColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.SELECTED_HINT)
        }

        private val defaultHintColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.HINT)
        }

        fun bind(addressItem: AddressItem.UnchangeableAddressItem) {
            binding.title.text = addressItem.addressName
            binding.title.hint = addressItem.hintText
            // An item with an error shows its hint in the selected hint colour instead of the
            // default one.
            if (addressItem.hasError) {
                binding.title.setHintTextColor(selectedHintColor)
            } else {
                binding.title.setHintTextColor(defaultHintColor)
            }

            // A new drawable is created on every bind, so a recycled holder never keeps the
            // previous item's letter.
            binding.icon.setImageDrawable(LetterIconDrawable(context, addressItem.pointLetter, iconColor))
        }
    }

    public class AddressViewHolder(parent: ViewGroup, private val callback: AddressItemListener) :
        BaseViewHolder(parent, LayoutIds.ADDRESS_ITEM_LAYOUT) {
        /**
         * Holds the uuid of the most recently bound item. The click listeners, which are set once
         * in init, read it when a click happens, so each click reports the item currently shown.
         */
        private var selectedAddressId: UUID? = null
        private val binding = IconBadgeBinding.bind(itemView)
        private val context: Context
            get() = itemView.context
        private val iconColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.ICON)
        }

        private val selectedHintColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.SELECTED_HINT)
        }
        private val hintColor: Int by lazyNone {
            ContextCompat.getColor(context, ColorRes.HINT)
        }

        /**
         * Clicks are forwarded only when hasAdapterPosition() passes. A badge click reports
         * onSelected, and a click anywhere else on the row reports onDeleteRequested.
         */
        init {
            binding.badge.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onSelected(selectedAddressId)
                }
            }
            itemView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onDeleteRequested(selectedAddressId)
                }
            }
        }

        public fun bind(addressItem: AddressItem.ChangeableAddressItem) {
            selectedAddressId = addressItem.uuid
            binding.title.text = addressItem.addressName
            binding.title.hint = addressItem.hintText
            if (addressItem.hasError) {
                binding.title.setHintTextColor(selectedHintColor)
            } else {
                binding.title.setHintTextColor(hintColor)
            }

            // Only one of the two is shown: deletable items show the badge, and all other items
            // show the arrow.
            binding.arrow.setVisible(!addressItem.canBeDeleted)
            binding.badge.setVisible(addressItem.canBeDeleted)

            binding.icon.setImageDrawable(LetterIconDrawable(context, addressItem.pointLetter, iconColor))
        }

        public interface AddressItemListener {
            public fun onSelected(addressId: UUID?)
            public fun onDeleteRequested(addressId: UUID?)
        }
    }

    private class AddressDiffCallback(
        private val oldList: List<AddressItem>,
        private val newList: List<AddressItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Position 0 matches only position 0 and is never compared by uuid. For example, with old
         * [A, B, C] and new [X, C], the pair 0/0 matches and C at 2/1 matches by uuid.
         */
        override fun areItemsTheSame(oldAdapterPosition: Int, newAdapterPosition: Int): Boolean {
            // The first position is always treated as the same item
            if (oldAdapterPosition == 0 && newAdapterPosition == 0) {
                return true
            }
            if (oldAdapterPosition == 0 || newAdapterPosition == 0) {
                return false
            }
            return oldList[oldAdapterPosition].uuid == newList[newAdapterPosition].uuid
        }

        /**
         * Depends on the equality defined by AddressItem. A false result makes the row rebind
         * without being removed and inserted again.
         */
        override fun areContentsTheSame(oldAdapterPosition: Int, newAdapterPosition: Int): Boolean =
            oldList[oldAdapterPosition] == newList[newAdapterPosition]
    }

    private class ObservableItems(
        initialValue: List<AddressItem>,
        private val adapter: AddressAdapter,
    ) : ObservableProperty<List<AddressItem>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<AddressItem>, newValue: List<AddressItem>) {
            val diffCallback = AddressDiffCallback(oldValue, newValue)
            // Move detection is turned off, so reordered rows appear as removals and insertions.
            // The diff runs synchronously on the thread that assigns items.
            DiffUtil.calculateDiff(diffCallback, false).dispatchUpdatesTo(adapter)
        }
    }

    public interface AddressActionListener {
        public fun onAddressSelected(addressId: UUID?)
        public fun onAddressDeleted(addressId: UUID?)
    }
}
