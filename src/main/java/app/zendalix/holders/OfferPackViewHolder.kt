/*
 * Shows one page item as a vertical nested list whose rows come from EldaNexAdapter. A row click
 * is reported with that row's tempId and the packageType of the page item bound at tap time.
 */
package app.zendalix.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.RecyclerListBinding
import app.features2.LayoutIds
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionView.PageItem
import com.zalmefen.types.PackageType
import common.viewholder.BaseViewHolder
import eldaNex.EldaNexAdapter

class OfferPackViewHolder(
    parent: ViewGroup,
    callback: PackageSelectionListener
) : BaseViewHolder(parent, LayoutIds.recycler_list) {
    private val binding = RecyclerListBinding.bind(itemView)
    private val adapter = EldaNexAdapter(object : EldaNexAdapter.EldaNexCallback {
        override fun onClick(tempId: String) {
            // Reads item when clicked, so bind must have run; reading an unset lateinit throws.
            callback.onPackageSelected(tempId, item.packageType)
        }
    })
    private lateinit var item: PageItem

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        // With no item animator, list updates apply without change animations.
        binding.recyclerView.itemAnimator = null
    }

    fun bind(item: PageItem) {
        this.item = item

        adapter.submitList(item.items)
    }

    interface PackageSelectionListener {
        fun onPackageSelected(tempId: String, packageType: PackageType)
    }
}
