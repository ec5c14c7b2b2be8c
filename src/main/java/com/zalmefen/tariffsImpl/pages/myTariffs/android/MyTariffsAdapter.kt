/*
 * Shows a list of tariff items in a RecyclerView, each row putting an item's name and description
 * into a text-and-image layout. The owner pushes whole lists through setItems, and row taps go
 * back through the TariffClickListener given at construction.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.binding.TextImageBinding
import com.zalmefen.tariffsImpl.pages.myTariffs.presentation.MyTariffsView
import com.zalmefen.utils.hasAdapterPosition
import tariffsresources.R
import common.viewholder.BaseViewHolder

internal class MyTariffsAdapter(private val callback: TariffClickListener) :
    RecyclerView.Adapter<MyTariffsAdapter.TariffViewHolder>() {

    /**
     * Only ever replaced as a whole by setItems, so each bind reads from the current list
     * snapshot.
     */
    private var items = emptyList<MyTariffsView.TariffItem>()

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        return TariffViewHolder(parent, callback)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<MyTariffsView.TariffItem>) {
        // Lists are compared with equals, element by element, so pushing an equal list, even as a
        // new instance, skips the full redraw.
        if (value != items) {
            items = value
            notifyDataSetChanged()
        }
    }

    class TariffViewHolder(
        parent: ViewGroup,
        callback: TariffClickListener
    ) : BaseViewHolder(
        parent,
        R.layout.item_tariff
    ) {
        /**
         * Holds the item last bound, so a tap on a recycled row reports the row's current item
         * rather than the one it was created with.
         */
        private lateinit var tariff: MyTariffsView.TariffItem

        private val binding = TextImageBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback.onTariffClick(tariff)
                }
            }
        }

        fun bind(item: MyTariffsView.TariffItem) {
            tariff = item
            binding.subtitleView.text = item.name
            binding.titleView.text = item.description
        }
    }

    interface TariffClickListener {
        fun onTariffClick(tariff : MyTariffsView.TariffItem)
    }
}
