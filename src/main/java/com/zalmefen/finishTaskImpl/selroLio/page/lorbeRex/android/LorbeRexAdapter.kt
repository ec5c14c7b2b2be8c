/*
 * Shows reasons as radio rows and reports a tapped row's id through onReasonSelected without
 * changing the selection itself. The owner pushes a whole new list through setReasons. Each row's
 * checked state comes from the item's isSelected, and the reason id is also the RecyclerView
 * stable id.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding5.RadioRowBinding
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer
import finishtask.LayoutIds
import common.viewholder.BaseViewHolder

internal class LorbeRexAdapter(
    private val onReasonSelected: (reasonId: Long) -> Unit
) : RecyclerView.Adapter<LorbeRexAdapter.LorbeRexViewHolder>() {

    private var reasons: List<LorbeRexReducer.LorbeRex> = emptyList()

    init {
        // Stable ids come from getItemId, so each reason id should be unique within one list.
        setHasStableIds(true)
    }

    fun setReasons(value: List<LorbeRexReducer.LorbeRex>) {
        reasons = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun getItemId(position: Int): Long {
        return reasons[position].id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LorbeRexViewHolder {
        return LorbeRexViewHolder(parent)
    }

    override fun onBindViewHolder(holder: LorbeRexViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    inner class LorbeRexViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder(parent, LayoutIds.itemLorbeRex) {

        private val binding = RadioRowBinding.bind(itemView)

        fun bind(reason: LorbeRexReducer.LorbeRex) {
            binding.label.text = reason.title
            binding.radioButton.isChecked = reason.isSelected
            // Rebinding replaces the listener, so a recycled row reports the id of the reason it
            // now shows.
            itemView.setOnClickListener { onReasonSelected(reason.id) }
        }
    }
}
