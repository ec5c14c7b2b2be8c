/*
 * Binds one page of the date range pager. Clicks on the two date fields go to ClickListener, and
 * bind fills in the error text and dates and shows the end field only on the range tab.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod

import android.view.ViewGroup
import com.zalmefen.utils.visible
import databinding.DateRangeWithPeriodViewHolderBinding
import recycler.BaseViewHolder
import resources.LayoutRes
import resources.Strings

internal class DateRangeWithPeriodViewHolder(
    parent: ViewGroup,
    onClickListener: ClickListener
) : BaseViewHolder(parent, LayoutRes.dateRangeWithPeriodHolder) {

    interface ClickListener {
        fun onStartDateClicked()
        fun onEndDateClicked()
        fun onClearStartClicked()
        fun onPositionClicked(position: Int)
    }

    val binding = DateRangeWithPeriodViewHolderBinding.bind(itemView)

    /**
     * Tapping the start field reports the holder's adapter position, while tapping the end field
     * and clearing it both report onEndDateClicked.
     */
    init {
        binding.startDateView.setOnClickListener {
            onClickListener.onPositionClicked(adapterPosition)
        }
        binding.endDateView.setOnClickListener {
            onClickListener.onEndDateClicked()
        }
        binding.startDateView.setOnClearClickListener {
            onClickListener.onClearStartClicked()
        }
        binding.endDateView.setOnClearClickListener {
            onClickListener.onEndDateClicked()
        }
    }

    fun bind(position: Int, startDate: String?, endDate: String?, errorText: String?) {
        // A null errorText blanks the message and clears the error state of both fields.
        val hasError = errorText != null
        if (hasError) {
            binding.errorText.text = errorText
        } else {
            binding.errorText.text = ""
        }
        binding.startDateView.setHasError(hasError)
        binding.endDateView.setHasError(hasError)

        // Only positions 0 and 1 match; any other position leaves visibility and title as an
        // earlier bind set them. Example: position 1 shows the end field under the range title.
        when(position) {
            Tabs.TAB_START_WORK_AT.position -> {
                binding.endDateView.visible = false
                binding.startDateView.setTitleText(itemView.context.getString(Strings.startTitle))
            }
            Tabs.TAB_RANGE.position -> {
                binding.endDateView.visible = true
                binding.startDateView.setTitleText(itemView.context.getString(Strings.rangeTitle))
            }
        }

        binding.startDateView.setText(startDate)
        binding.endDateView.setText(endDate)
    }
}
