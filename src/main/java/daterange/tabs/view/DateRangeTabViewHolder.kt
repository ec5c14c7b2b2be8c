/*
 * Binds one date-range page. Every page draws the same start date, end date and error. The page
 * position decides whether the second field shows and which title the first field gets. Clicks and
 * clear taps on both fields go to a DateRangeTabCallback, and only the start click carries the
 * page position.
 */
package daterange.tabs.view

import android.view.ViewGroup
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import app.ui.viewbinding.DateRangeBinding
import resourceids.dimens.LayoutIds
import resourceids.dimens.MessageKey

class DateRangeTabViewHolder internal constructor(
    parent: ViewGroup,
    onClickListener: DateRangeTabCallback
) : BaseViewHolder(
    parent,
    LayoutIds.dateRangeTabPage
) {

    /**
     * Bound once to itemView, so the same binding serves every later bind of a recycled holder.
     */
    internal val binding: DateRangeBinding = DateRangeBinding.bind(itemView)

    fun bind(position: Int, startDate: String?, endDate: String?, error: String?) {
        // A non-null error marks both fields as errored, even when it is an empty string. Null
        // blanks the label and resets both error flags.
        val hasError = error != null
        if (hasError) binding.labelText.text = error else binding.labelText.text = ""
        binding.firstDateField.hasError = hasError
        binding.secondDateField.hasError = hasError
        // A position that matches neither tab leaves visibility and title as an earlier bind set
        // them, which matters for recycled holders.
        if (position == Tabs.TAB_START_WORK_AT.position) {
            binding.secondDateField.setVisible(false)
            binding.firstDateField.titleText =
                itemView.context.getString(MessageKey.startWorkAtTitle)
        } else if (position == Tabs.TAB_RANGE.position) {
            binding.secondDateField.setVisible(true)
            binding.firstDateField.titleText =
                itemView.context.getString(MessageKey.rangeTitle)
        }
        // The first field carries the start date and the second the end date, matching the click
        // wiring in init. Hiding the second on the start-work tab therefore leaves only the start
        // date visible.
        binding.firstDateField.setText(startDate)
        binding.secondDateField.setText(endDate)
    }

    interface DateRangeTabCallback {

        fun onStartClick(position: Int)

        fun onEndClick()

        fun onStartCleared()

        fun onEndCleared()
    }

    init {

        // adapterPosition is read at click time, so it names the page the holder shows now, or
        // RecyclerView.NO_POSITION (-1) if it has none.
        binding.firstDateField.setOnClickListener { onClickListener.onStartClick(adapterPosition) }
        binding.secondDateField.setOnClickListener { onClickListener.onEndClick() }
        binding.firstDateField.onClearClickListener = { onClickListener.onStartCleared() }
        binding.secondDateField.onClearClickListener = { onClickListener.onEndCleared() }
    }
}
