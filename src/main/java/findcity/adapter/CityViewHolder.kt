/*
 * Shows one city row and reports a tap to a listener with that row's id and name. The click
 * handler is installed once, when the holder is built. bind only swaps in the current item, so a
 * recycled holder reports the city it was last bound to.
 */
package findcity.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.startup3.FindCityColors
import app.startup3.FindCityLayouts
import com.zalmefen.findCityImpl.presentation.FindCityView
import common.viewholder.BaseViewHolder
import findcity.binding.CityItemBinding

class CityViewHolder(
    parent: ViewGroup,
    private val clickListener: CityClickListener
) : BaseViewHolder(parent, FindCityLayouts.cityItem) {

    interface CityClickListener {
        fun onCitySelected(cityId: Long, cityName: String)
    }

    /**
     * This setup runs once per holder rather than per bind, so bind only has to set fields that
     * change with the item.
     */
    private val binding = CityItemBinding.bind(itemView).apply {
        cityView.setOnClickListener(::onCityViewClick)
        cityView.hasDisclosure = true
        cityView.commentTextColor = ContextCompat.getColor(itemView.context, FindCityColors.commentColor)
    }

    private var selectedCity: FindCityView.ListItem.City? = null

    fun bind(item: FindCityView.ListItem.City) {
        selectedCity = item
        binding.cityView.apply {
            text = item.cityName
            comment = item.region
            hasUnderline = item.hasUnderline
        }
    }

    private fun onCityViewClick(view: View) {
        // Before the first bind selectedCity is null, and a tap does nothing.
        selectedCity?.let { clickListener.onCitySelected(it.id, it.cityName) }
    }
}
