package com.zalmefen.ixsaRaImpl.pages.addresses.android

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem.FilledAddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem.UnchangeableAddressItem
import com.zalmefen.utils.canClick
import com.zalmefen.utils.createLazy
import com.zalmefen.utils.setVisible
import databinding.ItemAddressBinding
import databinding.ItemAddressUnchangeableBinding
import resources.Colors
import resources.Layouts
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class AddressesAdapter(
    private val callback: AddressActionListener,
    initItems: List<AddressItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only reassignment triggers the diff; mutating the current list in place dispatches nothing.
     */
    var items by ItemsProperty(initItems, this)

    private class ItemsProperty(
        initValue: List<AddressItem>,
        private val adapter: AddressesAdapter
    ) : ObservableProperty<List<AddressItem>>(initValue) {
        // Runs after the new list is stored, so adapter callbacks during dispatch already read
        // newValue.
        override fun afterChange(property: KProperty<*>, oldValue: List<AddressItem>, newValue: List<AddressItem>) {
            // calculate diff
            val result = DiffUtil.calculateDiff(AddressesDiffCallback(oldValue, newValue), false)
            result.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * The view type is the layout id; every item that is not FilledAddressItem gets the
     * unchangeable layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type =
            if (item is AddressItem.FilledAddressItem) Layouts.itemAddress else Layouts.itemAddressUnchangeable
        return type
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            Layouts.itemAddress -> {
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
            Layouts.itemAddressUnchangeable -> {
                AddressUnchangeableItemHolder(parent)
            }
            else -> {
                // Only the two layout ids from getItemViewType can reach here.
                throw IllegalStateException("unknown view type")
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressItemHolder -> {
                // The cast holds because the holder was created for this position's view type.
                holder.bind(items[position] as FilledAddressItem)
            }
            is AddressUnchangeableItemHolder -> {
                holder.bind(items[position] as UnchangeableAddressItem)
            }
        }
    }

    interface AddressActionListener {

        fun onRemove(addressId: UUID)

        fun onEdit(addressId: UUID)

    }

    class AddressItemHolder(
        parent: ViewGroup,
        private val callback: AddressItemListener
    ) : BaseViewHolder(parent, Layouts.itemAddress) {

        private val binding = ItemAddressBinding.bind(itemView)
        private val context get() = itemView.context

        /**
         * Set in bind; a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var addressId: UUID
        private val greenColor by createLazy { ContextCompat.getColor(context, Colors.green) }
        private val redColor by createLazy { ContextCompat.getColor(context, Colors.red) }
        private val darkGrayColor by createLazy { ContextCompat.getColor(context, Colors.darkGray) }

        init {
            // Listeners read addressId at click time, so a recycled holder reports the item it was
            // last bound to.
            binding.removeButton.setOnClickListener {
                if (canClick) {
                    callback.onRemove(addressId)
                }
            }
            itemView.setOnClickListener {
                if (canClick) {
                    callback.onEdit(addressId)
                }
            }
        }

        fun bind(addressItem: FilledAddressItem) {
            addressId = addressItem.id
            binding.addressText.setText(addressItem.address)
            binding.addressText.setHint(addressItem.hint)
            if (addressItem.isError) {
                binding.addressText.setHintTextColor(redColor)
            } else {
                binding.addressText.setHintTextColor(darkGrayColor)
            }

            // The edit icon and remove button are shown mutually exclusively.
            binding.editIcon.setVisible(!addressItem.canRemove)
            binding.removeButton.setVisible(addressItem.canRemove)

            binding.icon.setImageDrawable(
                AddressDrawable(context, addressItem.index, greenColor)
            )
        }

        interface AddressItemListener {

            fun onRemove(addressId: UUID)

            fun onEdit(addressId: UUID)

        }

    }

    class AddressUnchangeableItemHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, Layouts.itemAddressUnchangeable) {

        private val binding = ItemAddressUnchangeableBinding.bind(itemView)
        private val context get() = itemView.context

        private val greenColor by createLazy { ContextCompat.getColor(context, Colors.green) }
        private val redColor by createLazy { ContextCompat.getColor(context, Colors.red) }
        private val darkGrayColor by createLazy { ContextCompat.getColor(context, Colors.darkGray) }

        fun bind(addressItem: UnchangeableAddressItem) {
            binding.addressText.setText(addressItem.address)
            binding.addressText.setHint(addressItem.hint)
            if (addressItem.isError) {
                binding.addressText.setHintTextColor(redColor)
            } else {
                binding.addressText.setHintTextColor(darkGrayColor)

                // The icon is set only when there is no error.
                binding.icon.setImageDrawable(AddressDrawable(context, addressItem.index, greenColor))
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
         * Position 0 always matches position 0 whatever its id, and never matches any other
         * position. Example: old [A, B], new [C, B] gives a content change at 0 rather than remove
         * plus insert.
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

        override fun areContentsTheSame(oldAdapterPosition: Int, newAdapterPosition: Int): Boolean {
            // Decided by AddressItem equals; a mismatch rebinds that row in place.
            return oldList[oldAdapterPosition] == newList[newAdapterPosition]
        }
    }

}
