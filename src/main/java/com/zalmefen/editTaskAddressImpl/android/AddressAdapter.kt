/*
 * Shows suggested addresses in a RecyclerView, one CellCommentView cell per address, and reports
 * taps back through AddressClickListener. The owner pushes lists through setItems, and every row
 * is redrawn only when the new list differs. onBindViewHolder gives each holder its address, and
 * the holder keeps it so the click handler passes the bound item to the listener. Cells show only
 * the address name, with the disclosure indicator turned off.
 */
package com.zalmefen.editTaskAddressImpl.android

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.designSystem.view.CellCommentView
import com.zalmefen.editTaskAddressImpl.R
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressView
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.inflate2

/**
 * Адаптер списка предложенных адресов
 */
class AddressAdapter(
    private val clickListener: AddressClickListener
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Список отображаемых адресов
     */
    private var addresses: List<EditTaskAddressView.Address> = emptyList()

    /**
     * Обновление адресов
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<EditTaskAddressView.Address>) {
        when {
            // List equality compares elements, so an equal list leaves the stored list and the
            // rows untouched.
            value != addresses -> {
                addresses = value
                // Refreshes the whole list with no item diffing, which is why the lint warning is
                // suppressed.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            viewGroup = parent,
            listener = clickListener
        )

    override fun getItemCount(): Int = addresses.size

    /**
     * Интерфейс для обратной связи на клики по ячейкам
     */
    interface AddressClickListener {

        /**
         * Вызывается при нажатии на адрес
         */
        fun onAddressClick(address: EditTaskAddressView.Address)
    }

    /**
     * Вьюхолдер для ячейки результата поиска адреса
     */
    class AddressViewHolder(
        viewGroup: ViewGroup,
        private val listener: AddressClickListener
    )
        : RecyclerView.ViewHolder(
        viewGroup.inflate2(resId = R.layout.item_address)
    ) {

        /**
         * Текущий адрес в ячейке
         */
        private lateinit var address: EditTaskAddressView.Address

        /**
         * itemView is cast to CellCommentView, so the root of item_address must be that view, or a
         * ClassCastException is thrown.
         */
        init {
            (itemView as CellCommentView).hasDisclosure = false

            // One listener is set per holder and reads the current address field, so rebinding
            // needs no new listener.
            itemView.setOnClickListener {
                when {
                    // Clicks are forwarded only while hasAdapterPosition() returns true.
                    hasAdapterPosition() -> listener.onAddressClick(address)
                }
            }

        }

        fun bind(address: EditTaskAddressView.Address) {
            // Must run before a click reads address, since an unset lateinit field throws.
            this.address = address
            (itemView as CellCommentView).text = address.name
        }
    }
}
