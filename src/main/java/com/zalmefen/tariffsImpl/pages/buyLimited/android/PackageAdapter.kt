/*
 * Shows the package list in a RecyclerView, one row per BuyLimitedPackageView.Package with its
 * count, price, price per offer, a hit label and a selected state. Tapping a row reports that
 * package's offersCount through OffersCountCallback. The whole list is replaced at once via items,
 * with no diffing.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.registrar.alt.LayoutRes
import common.viewholder.BaseViewHolder
import app.feature.binding.FourTextBinding
import com.zalmefen.tariffsImpl.pages.buyLimited.presentation.BuyLimitedPackageView
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible

internal class PackageAdapter(
    private val callback: OffersCountCallback
) : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {
    var items: List<BuyLimitedPackageView.Package> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even when only one package changed.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(parent, callback)

    override fun getItemCount(): Int = items.size

    interface OffersCountCallback {
        fun onOffersCountChanged(offersCount: Int)
    }

    /**
     * The click listener is set once per holder and reads packageItem, the package from the latest
     * bind, so a reused holder reports its current row.
     */
    internal class PackageViewHolder(
        parent: ViewGroup,
        callback: OffersCountCallback
    ) : BaseViewHolder(parent, LayoutRes.item_limited_package) {
        private val binding = FourTextBinding.bind(itemView)
        private lateinit var packageItem: BuyLimitedPackageView.Package

        init {
            itemView.setOnClickListener {
                // Skips clicks when the holder has no adapter position, such as a row leaving the
                // list.
                if (hasAdapterPosition()) {
                    callback.onOffersCountChanged(packageItem.offersCount)
                }
            }
        }

        fun bind(pack: BuyLimitedPackageView.Package) {
            packageItem = pack
            binding.actionView.setTextIfChanged(pack.offersCountText)
            binding.noteView.setTextIfChanged(pack.priceText)
            binding.valueView.setTextIfChanged(pack.pricePerOfferText)
            binding.titleView.setVisible(pack.isHit)
            // Sets the row's selected view state to match pack.isSelected.
            itemView.isSelected = pack.isSelected
        }
    }
}
