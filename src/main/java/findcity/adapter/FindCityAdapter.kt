/*
 * Turns a list of city and separator items into RecyclerView rows. Separator items map to the
 * loading type and show LoadingViewHolder. City items map to CityViewHolder, which receives the
 * adapter's click listener.
 */
package findcity.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.findCityImpl.presentation.FindCityView

class FindCityAdapter(
    private val clickListener: FindCityClickListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LOADING_TYPE = 0
        private const val CITY_TYPE = 1
    }

    interface FindCityClickListeners : CityViewHolder.CityClickListener {
    }

    private var items: List<FindCityView.ListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FindCityView.ListItem.Separator -> LOADING_TYPE
            is FindCityView.ListItem.City -> CITY_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind. The cast holds because getItemViewType maps only City
        // items to the type that creates CityViewHolder.
        if (holder is CityViewHolder) holder.bind(items[position] as FindCityView.ListItem.City)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        LOADING_TYPE -> LoadingViewHolder(parent)
        CITY_TYPE -> CityViewHolder(parent, clickListener)
        else -> throw IllegalStateException()
    }

    /**
     * Replaces the list reference and redraws every row without diffing, so each call rebinds the
     * whole list.
     */
    fun setItems(value: List<FindCityView.ListItem>) {
        items = value
        notifyDataSetChanged()
    }
}
