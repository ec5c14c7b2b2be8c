/*
 * Shows cities in a RecyclerView, one check field per row with title, checked state and icon, and
 * reports a tapped row to the listener as that city's id. A new list assigned to items redraws
 * every row at once. Row ids come from cityId, so RecyclerView can match rows between redraws. The
 * view holder reads the adapter's current items when tapped, so a tap is matched against the most
 * recently assigned list.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.android

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.CheckFieldBinding
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityView
import com.zalmefen.utils.hasAdapterPosition
import common.viewholder.BaseViewHolder

@Suppress("UndocumentedPublicClass")
internal class SelectCityAdapter (
    private val callback: CityClickListener
) : RecyclerView.Adapter<SelectCityAdapter.CityViewHolder>() {

    /**
     * Lists compare by their elements, so assigning an equal list does nothing; any other list
     * redraws all rows, since no diff is computed.
     */
    var items: List<SelectCityView.City> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    init {
        // With stable ids on, RecyclerView expects each cityId in the list to be unique.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].cityId

    interface CityClickListener {

        fun onCityClick(cityId: Long)
    }

    inner class CityViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_select_city) {

        private val binding = CheckFieldBinding.bind(itemView)

        init {
            // The listener is set once per holder, not on every bind, so the position is looked up
            // at click time; the guard skips clicks while the holder has no adapter position.
            binding.checkField.setOnClickListener {
                if (hasAdapterPosition()) {
                    val item = items[adapterPosition]
                    callback.onCityClick(item.cityId)
                }
            }
        }

        fun bindItem(item: SelectCityView.City) {
            binding.checkField.setTitle(item.cityName)
            binding.checkField.updateChecked(item.isChecked)
            binding.checkField.setIconResId(item.cityIconId)
        }
    }
}
