/*
 * RecyclerView adapter for the station picker. Each SyvaLinItem is either a CheckAllMetroStations
 * row, shown with the checkBoxCommentHolder layout, or a MetroStation row with an icon, shown with
 * checkBoxCell. The item type sets view type 0 or 1, the view type picks the holder, and binding
 * casts the item to that holder's type, so these three mappings must change together. Clicks go to
 * SyvaLinListener: the reset row calls onResetRequested, and a station row calls
 * onStationSelected. The owner replaces items as a whole and must then notify the adapter itself.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.util.UnknownViewTypeException
import app.taskcard.binding.CheckBoxCellBinding
import app.taskcard.binding.CheckBoxCommentHolderBinding
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinView.SyvaLinItem
import com.zalmefen.utils.hasAdapterPosition
import app.di.registrar.RegionLayouts
import common.viewholder.BaseViewHolder

class SyvaLinAdapter(private val callback: SyvaLinListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SyvaLinListener {
        fun onStationSelected(metroStation: SyvaLinItem.MetroStation)
        fun onResetRequested()
    }

    init {
        // With stable ids, RecyclerView can match rows by id across notifyDataSetChanged. The
        // reset row reports NO_ID and stations report their own id, so station ids need to be
        // unique within the list.
        setHasStableIds(true)
    }

    var items: List<SyvaLinItem> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = when (val item = items[position]) {
        is SyvaLinItem.CheckAllMetroStations -> RecyclerView.NO_ID
        is SyvaLinItem.MetroStation -> item.id
    }

    override fun getItemViewType(position: Int) = when (items[position]) {
        is SyvaLinItem.CheckAllMetroStations -> 0
        is SyvaLinItem.MetroStation -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // These view type numbers must match the values returned by getItemViewType. Any other
        // value throws UnknownViewTypeException.
        0 -> TitleViewHolder(parent)
        1 -> StationViewHolder(parent)
        else -> throw UnknownViewTypeException(viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TitleViewHolder -> holder.bind(items[position] as SyvaLinItem.CheckAllMetroStations)
        is StationViewHolder -> holder.bind(items[position] as SyvaLinItem.MetroStation)
        else -> Unit
    }

    inner class TitleViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, RegionLayouts.checkBoxCommentHolder) {

        private val binding = CheckBoxCommentHolderBinding.bind(itemView)

        init {
            // The listener is set once per holder, not on every bind, and it does not depend on
            // which item is bound.
            binding.checkBoxComment.setOnClickListener {
                callback.onResetRequested()
            }
        }

        fun bind(item: SyvaLinItem.CheckAllMetroStations) = with(binding) {
            checkBoxComment.title = item.titleText
            checkBoxComment.setChecked(item.isChecked)
        }
    }

    inner class StationViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, RegionLayouts.checkBoxCell) {

        private val binding = CheckBoxCellBinding.bind(itemView)

        init {
            binding.checkBoxComment.setOnClickListener {
                // The click is skipped unless hasAdapterPosition passes. The item is then read at
                // the current bindingAdapterPosition when the click happens, not captured in bind,
                // so the row reported is the one shown now.
                if (hasAdapterPosition()) {
                    val syvaLinItem = items[bindingAdapterPosition] as SyvaLinItem.MetroStation
                    callback.onStationSelected(syvaLinItem)
                }
            }
        }

        fun bind(item: SyvaLinItem.MetroStation) = with(binding) {
            checkBoxComment.icon = item.icon
            checkBoxComment.title = item.titleText
            checkBoxComment.setChecked(item.isChecked)
        }
    }
}
