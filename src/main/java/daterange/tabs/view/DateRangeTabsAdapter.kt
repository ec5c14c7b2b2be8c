/*
 * Serves one page per Tabs value and draws every page from the same three fields, so a date or
 * error change reaches all pages at once. Each setter ignores a value equal to the current one.
 * Otherwise it rebinds the whole list with notifyDataSetChanged.
 */
package daterange.tabs.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs

internal class DateRangeTabsAdapter internal constructor(private val onClickListener: OnTabClickListener) :
    RecyclerView.Adapter<DateRangeTabViewHolder>() {

    private var startDate: String? = null
    private var endDate: String? = null
    private var errorText: String? = null

    interface OnTabClickListener : DateRangeTabViewHolder.DateRangeTabCallback

    override fun onBindViewHolder(holder: DateRangeTabViewHolder, position: Int) {
        holder.bind(position, startDate, endDate, errorText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateRangeTabViewHolder {
        return DateRangeTabViewHolder(parent, onClickListener)
    }

    /**
     * The page count follows the Tabs enum. A page whose position matches neither tab checked in
     * bind gets no title or visibility set.
     */
    override fun getItemCount() = Tabs.values().size

    fun setStartDate(value: String?) {
        if (startDate != value) {
            startDate = value
            notifyDataSetChanged()
        }
    }

    fun setEndDate(value: String?) {
        if (endDate != value) {
            endDate = value
            notifyDataSetChanged()
        }
    }

    fun setError(value: String?) {
        if (errorText != value) {
            errorText = value
            notifyDataSetChanged()
        }
    }
}
