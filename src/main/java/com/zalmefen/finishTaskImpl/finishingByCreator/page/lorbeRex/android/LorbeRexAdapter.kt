/*
 * Shows the reasons as radio-button rows and passes a tapped row's id to the callback given at
 * construction. The checked state always comes from each item's isSelected field. A row changes
 * only when a new list is assigned to reasons, which redraws every row.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.finishTaskImpl.R
import app.binding5.RadioOptionBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer
import common.viewholder.BaseViewHolder

class LorbeRexAdapter(
    private val onReasonSelected: (Long) -> Unit
) : RecyclerView.Adapter<LorbeRexAdapter.LorbeRexViewHolder>() {

    init {
        // With stable ids, RecyclerView keys rows by getItemId, so each reason's id should be
        // unique within one list.
        setHasStableIds(true)
    }

    var reasons: List<LorbeRexReducer.LorbeRex> = emptyList()
        set(value) {
            field = value
            // Each assignment redraws every row because there is no diffing, so assign a new list
            // only when the content has changed.
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorbeRexViewHolder {
        return LorbeRexViewHolder(parent)
    }

    override fun onBindViewHolder(holder: LorbeRexViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    override fun getItemId(position: Int): Long {
        return reasons[position].id
    }

    override fun getItemCount(): Int = reasons.size

    inner class LorbeRexViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.radio_option) {

        private val binding = RadioOptionBinding.bind(itemView)

        fun bind(reason: LorbeRexReducer.LorbeRex) {
            binding.label.text = reason.title
            // A tap does not check the button here; the new state shows only after the caller
            // assigns an updated list.
            binding.radioButton.isChecked = reason.isSelected

            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it now shows, not the id of an earlier item.
            itemView.setOnClickListener {
                onReasonSelected(reason.id)
            }
        }
    }
}
