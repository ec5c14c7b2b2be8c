/*
 * Renders tariffs as simple_item rows, each showing its label and, only for best sellers, the
 * title view, and reports the tapped tariff's id to the TariffSelectListener. The list starts
 * empty, so the count is zero until setItems replaces it wholesale.
 */
package com.zalmefen.trialImpl.pages.tariffs.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.trialImpl.R
import app.ui.binding7.SimpleItemBinding
import com.zalmefen.trialImpl.pages.tariffs.presentation.CytaRixView
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

class TariffsAdapter(private val callback: TariffSelectListener) : RecyclerView.Adapter<TariffsAdapter.TariffViewHolder>() {

    interface TariffSelectListener {
        fun onTariffSelected(id: Long)
    }

    private var items = listOf<CytaRixView.Tariff>()

    class TariffViewHolder(parent: ViewGroup, callback: TariffSelectListener) : BaseViewHolder(parent, R.layout.simple_item) {

        private val binding: SimpleItemBinding = SimpleItemBinding.bind(itemView)
        // Set by bind; a click before the first bind would throw on this lateinit.
        private lateinit var tariff: CytaRixView.Tariff

        fun bind(tariff: CytaRixView.Tariff) {
            this.tariff = tariff
            binding.valueText.text = tariff.label
            binding.titleText.setVisible(tariff.isBestSeller)
        }

        companion object {
            private fun onItemClicked(
                callback: TariffSelectListener,
                holder: TariffViewHolder,
                it: View
            ) {
                callback.onTariffSelected(holder.tariff.id)
            }
        }

        init {
            // The listener is attached once per holder and reads tariff at click time, so a
            // recycled holder reports the id of whatever it last bound.
            itemView.setOnClickListener { onItemClicked(callback, this, it) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * viewItem is ignored, because every row uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewItem: Int): TariffViewHolder {
        return TariffViewHolder(parent, callback)
    }

    fun setItems(items: List<CytaRixView.Tariff>) {
        this.items = items
        // No per-item diff is computed, so every visible row rebinds.
        notifyDataSetChanged()
    }
}
