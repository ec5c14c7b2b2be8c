/*
 * Shows address items in a RecyclerView with two row kinds: a filled row that can be edited or
 * removed, and a read-only row. Assigning a new list to items diffs it against the previous list
 * with DiffUtil and dispatches only the changes. Because the diff runs only on assignment, replace
 * the list rather than mutating it; re-assigning the same mutated instance compares it with itself
 * and finds nothing. Taps on filled rows pass from the holder's listener to the adapter's
 * AddressActionListener as the row's address id. The diff treats position 0 as one fixed row that
 * is updated in place.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.android

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem.FilledAddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem.UnchangeableAddressItem
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.LetterIconDrawable
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.setVisible
import app.ui.viewbinding.IconBadgeBinding
import app.ui.viewbinding.IconTitleBinding
import common.viewholder.BaseViewHolder
import resourceids.dimens.ColorRes
import resourceids.dimens.LayoutIds
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class AddressesAdapter(
    private val callback: AddressActionListener,
    initItems: List<AddressItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The initial list is shown without a diff; every later assignment goes through
     * ItemsProperty.afterChange.
     */
    var items by ItemsProperty(initItems, this)

    private class ItemsProperty(
        initValue: List<AddressItem>,
        private val adapter: AddressesAdapter
    ) : ObservableProperty<List<AddressItem>>(initValue) {
        // Moves are not detected, so a reordered item is reported as a removal plus an insertion
        // rather than a move.
        override fun afterChange(property: KProperty<*>, oldValue: List<AddressItem>, newValue: List<AddressItem>) {
            // calculate diff
            val result = DiffUtil.calculateDiff(AddressesDiffCallback(oldValue, newValue), false)
            // The property already holds newValue here, so getItemCount and onBindViewHolder see
            // the new list while these notifications run.
            result.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * The view type is the layout id: a FilledAddressItem gets the full layout, and any other item
     * gets the simple one.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type =
            if (item is AddressItem.FilledAddressItem) LayoutIds.ADDRESS_ITEM_LAYOUT else LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT
        return type
    }

    override fun getItemCount() = items.size

    /**
     * Only the two layout ids from getItemViewType reach this method, so the else branch covers
     * any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutIds.ADDRESS_ITEM_LAYOUT -> {
                // The anonymous listener forwards the holder's remove and edit taps to the adapter
                // callback unchanged.
                AddressItemHolder(
                    parent,
                    object : AddressItemHolder.AddressItemListener {
                        override fun onRemove(addressId: UUID) {
                            callback.onRemove(addressId)
                        }

                        override fun onEdit(addressId: UUID) {
                            callback.onEdit(addressId)
                        }
                    }
                )
            }
            LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT -> {
                AddressUnchangeableItemHolder(parent)
            }
            else -> {
                throw IllegalStateException("unknown view type")
            }
        }
    }

    /**
     * Each holder class is created only for its own layout id, so every cast here depends on
     * getItemViewType. A non-filled item must be an UnchangeableAddressItem, or its cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressItemHolder -> {
                holder.bind(items[position] as FilledAddressItem)
            }
            is AddressUnchangeableItemHolder -> {
                holder.bind(items[position] as UnchangeableAddressItem)
            }
        }
    }

    /**
     * Receives the id of the filled row whose badge (remove) or body (edit) was tapped.
     */
    interface AddressActionListener {

        fun onRemove(addressId: UUID)

        fun onEdit(addressId: UUID)

    }

    class AddressItemHolder(
        parent: ViewGroup,
        private val callback: AddressItemListener
    ) : BaseViewHolder(parent, LayoutIds.ADDRESS_ITEM_LAYOUT) {

        private val binding = IconBadgeBinding.bind(itemView)
        private val context get() = itemView.context

        /**
         * Set on each bind; the click listeners use whichever id was bound last.
         */
        private lateinit var addressId: UUID
        /**
         * Colors are read from resources through the view's context via lazyNone. Green tints the
         * letter icon; red and dark gray are hint colors.
         */
        private val greenColor by lazyNone { ContextCompat.getColor(context, ColorRes.ICON) }
        private val redColor by lazyNone { ContextCompat.getColor(context, ColorRes.SELECTED_HINT) }
        private val darkGrayColor by lazyNone { ContextCompat.getColor(context, ColorRes.HINT) }

        /**
         * Listeners are installed once per holder rather than on each bind. They forward only
         * while hasAdapterPosition() holds.
         */
        init {
            binding.badge.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onRemove(addressId)
                }
            }
            itemView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onEdit(addressId)
                }
            }
        }

        fun bind(addressItem: FilledAddressItem) {
            addressId = addressItem.id
            binding.title.setText(addressItem.address)
            binding.title.setHint(addressItem.hint)
            // Both branches set the hint color because recycled holders keep the previous row's
            // color.
            if (addressItem.isError) {
                binding.title.setHintTextColor(redColor)
            } else {
                binding.title.setHintTextColor(darkGrayColor)
            }

            // The arrow and badge are mutually exclusive: removable rows show the badge, and the
            // others show the arrow. Tapping the row body still edits in both cases.
            binding.arrow.setVisible(!addressItem.canRemove)
            binding.badge.setVisible(addressItem.canRemove)

            // A new LetterIconDrawable is built on every bind from the item's index and the green
            // color.
            binding.icon.setImageDrawable(
                LetterIconDrawable(context, addressItem.index, greenColor)
            )
        }

        interface AddressItemListener {

            fun onRemove(addressId: UUID)

            fun onEdit(addressId: UUID)

        }

    }

    /**
     * Read-only row: it has no click listeners and no remove badge.
     */
    class AddressUnchangeableItemHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, LayoutIds.SIMPLE_ADDRESS_ITEM_LAYOUT) {

        private val binding = IconTitleBinding.bind(itemView)
        private val context get() = itemView.context
        /**
         * Captures the inflated layout's icon so error rows can restore it after this holder
         * showed a letter icon.
         */
        private val defaultIcon = binding.icon.drawable

        private val greenColor by lazyNone { ContextCompat.getColor(context, ColorRes.ICON) }
        private val redColor by lazyNone { ContextCompat.getColor(context, ColorRes.SELECTED_HINT) }
        private val darkGrayColor by lazyNone { ContextCompat.getColor(context, ColorRes.HINT) }

        fun bind(addressItem: UnchangeableAddressItem) {
            binding.title.setText(addressItem.address)
            binding.title.setHint(addressItem.hint)
            // Error rows get the red hint and the default icon. Both branches reset the icon,
            // since the holder may be recycled.
            if (addressItem.isError) {
                binding.title.setHintTextColor(redColor)
                binding.icon.setImageDrawable(defaultIcon)
            } else {
                binding.title.setHintTextColor(darkGrayColor)

                // The letter icon is set only when there is no error.
                binding.icon.setImageDrawable(LetterIconDrawable(context, addressItem.index, greenColor))
            }
        }

    }

    private class AddressesDiffCallback(
        private val oldList: List<AddressItem>,
        private val newList: List<AddressItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Position 0 matches only position 0 and never matches by id. For example, with old [A, B]
         * and new [C, B], the pair (0, 0) counts as the same item and goes on to a content check.
         * The pair (0, 1) is never the same item, and B at (1, 1) is matched by id.
         */
        override fun areItemsTheSame(oldAdapterPosition: Int, newAdapterPosition: Int): Boolean {
            return if (oldAdapterPosition == 0 && newAdapterPosition == 0) {
                true
            } else {
                if (oldAdapterPosition == 0 || newAdapterPosition == 0) {
                    false
                } else {
                    oldList[oldAdapterPosition].id == newList[newAdapterPosition].id
                }
            }
        }

        /**
         * Uses the items' equals; a matched pair that is not equal is rebound through a change
         * notification.
         */
        override fun areContentsTheSame(oldAdapterPosition: Int, newAdapterPosition: Int): Boolean {
            return oldList[oldAdapterPosition] == newList[newAdapterPosition]
        }
    }

}
