/*
 * A FrameLayout that shows three snapping wheels for day, month and year, keeps the chosen date in
 * initDate, and passes it to callback when the confirm button is tapped. init has to inflate
 * first, then set up the layout managers, the button and the scroll listeners, and fill the wheels
 * last, because binding reads the inflated child and the fill methods use the adapters and layout
 * managers. A wheel updates initDate only after it has settled with its item centred. A change of
 * month or year rebuilds the day list so that its length matches the month. initDate is saved into
 * and restored from a Bundle.
 */
package app.ui.datepicker

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.designSystem.dialogsImpl.DatePickerLayouts
import com.zalmefen.designSystem.dialogsImpl.DatePickerStrings
import com.zalmefen.designSystem.picker.PickerLayoutManager
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import databinding.DateItemBinding
import databinding.DatePickerBinding
import org.threeten.bp.ZonedDateTime
import app.picker.PickerSnapHelper
import common.viewholder.BaseViewHolder
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DatePickerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val VISIBLE_ITEM_COUNT = 8
    }

    /**
     * Lazy, so the binding is made on first use, after init has inflated the layout into child 0.
     */
    private val binding by lazy { DatePickerBinding.bind(getChildAt(0)) }

    /**
     * Shared and changed by monthName, populateDays and populateMonths, so each use sets its
     * fields before reading.
     */
    private val calendar = Calendar.getInstance()

    // Adapters
    private val yearAdapter = DateAdapter()
    private val monthAdapter = DateAdapter()
    private val dayAdapter = DateAdapter()

    // Items
    private lateinit var yearItems: MutableList<DateItem>
    private lateinit var monthItems: MutableList<DateItem>
    private lateinit var dayItems: MutableList<DateItem>

    // layout managers
    private lateinit var yearLayoutManager: PickerLayoutManager
    private lateinit var monthLayoutManager: PickerLayoutManager
    private lateinit var dayLayoutManager: PickerLayoutManager

    /**
     * Holds the single current selection; it starts as the current moment and every wheel writes
     * into it.
     */
    private var initDate: ZonedDateTime = ZonedDateTime.now()

    /**
     * Days are filled last because populateDays may clamp the day to the month's length; day 15
     * scrolls to position 14.
     */
    fun setInitialDate(date: ZonedDateTime) {
        initDate = date
        populateYears()
        populateMonths()
        populateDays()
        // scroll to selected day
        binding.pdDay.scrollToPosition(initDate.dayOfMonth - 1)
    }

    /**
     * Sets the calendar to day 1 of 0-based month i in initDate's year, which is valid in every
     * month, and returns the full month name in the Russian locale.
     */
    private fun monthName(i: Int) =
        calendar.let {
            it.set(initDate.year, i, 1)
            it.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale("RU")
            )
        }

    private fun setupConfirmButton() = binding.run {
        pdContinue.text = context.getText(DatePickerStrings.continueText)
        pdButton.setOnClickListener {
            // If no callback is set, a tap does nothing.
            callback?.invoke(initDate)
        }
    }

    /**
     * The order matters: inflate, then wheels, button and listeners, then the data.
     */
    init {
        inflate2(DatePickerLayouts.datePicker, true)
        setupLayoutManagers()
        setupConfirmButton()
        setupScrollListeners()
        setInitialDate(initDate)
    }

    class DateViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, DatePickerLayouts.dateItem) {
        private val binding = DateItemBinding.bind(itemView)
        fun bind(item: DateItem) {
            binding.pdItemText.text = item.text
        }
    }

    /**
     * Stable ids come from item.value, which is the day number, a month from 1 to 12 or the year,
     * and is unique within each list.
     */
    inner class DateAdapter : RecyclerView.Adapter<DateViewHolder>() {
        init {
            setHasStableIds(true)
        }

        private var items: List<DateItem> = emptyList()

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DateViewHolder = DateViewHolder(parent)

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long =
            items[position].value.toLong()

        fun setItems(value: List<DateItem>) {
            // A list that differs from the current one replaces it and redraws every row.
            if (value != items) {
                items = value
                notifyDataSetChanged()
            } else {
                if (value.size > items.size) {
                    notifyItemRangeInserted(
                        items.size, value.size - items.size
                    )
                } else {
                    notifyItemRangeRemoved(
                        value.size, items.size - value.size
                    )
                }
            }
        }
    }

    // setup layout managers
    private fun setupLayoutManagers() {
        dayLayoutManager = PickerLayoutManager(context)
        binding.pdDay.layoutManager = dayLayoutManager
        binding.pdDay.adapter = dayAdapter
        // Each wheel gets its own snap helper, so scrolling settles on exactly one item.
        PickerSnapHelper().attachToRecyclerView(binding.pdDay)
        monthLayoutManager = PickerLayoutManager(context)
        binding.pdMonth.layoutManager = monthLayoutManager
        binding.pdMonth.adapter = monthAdapter
        PickerSnapHelper().attachToRecyclerView(binding.pdMonth)
        yearLayoutManager = PickerLayoutManager(context)
        binding.pdYear.layoutManager = yearLayoutManager
        binding.pdYear.adapter = yearAdapter
        PickerSnapHelper().attachToRecyclerView(binding.pdYear)
    }

    // true once the center item is aligned with the layout's center
    private fun isSelectedItemCentered(layoutManager: PickerLayoutManager): Boolean =
        layoutManager.findCenterView()?.let { layoutManager.getViewCenter(it) == layoutManager.centerY } == true

    // setup scroll listeners for the fields
    private fun setupScrollListeners() {
        binding.pdDay.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // The wheel is read only when it is idle and centred, so a fling in progress
                    // does not change the date; selectedPosition indexes dayItems.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isSelectedItemCentered(dayLayoutManager)) {
                            initDate = initDate.withDayOfMonth(
                                dayItems[dayLayoutManager.selectedPosition].value
                            )
                        }
                    }
                }
            }
        )
        binding.pdMonth.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isSelectedItemCentered(monthLayoutManager)) {
                            initDate = initDate.withMonth(
                                monthItems[monthLayoutManager.selectedPosition].value
                            )
                            // withMonth already limits the day to the new month, so 31 January
                            // becomes 28 February in a non-leap year, and the day list is then
                            // rebuilt to 28 entries.
                            populateDays()
                        }
                    }
                }
            }
        )
        binding.pdYear.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isSelectedItemCentered(yearLayoutManager)) {
                            initDate = initDate.withYear(
                                yearItems[yearLayoutManager.selectedPosition].value
                            )
                            // Moving from 29 February in a leap year to a non-leap year gives 28
                            // February, and the day list shrinks to 28 entries.
                            populateDays()
                        }
                    }
                }
            }
        )
    }

    // populate days for the selected month
    private fun populateDays() {
        binding.pdMonth.setVisible(true)
        dayItems = ArrayList()
        // monthValue is 1-based while Calendar months are 0-based, hence the minus one; February
        // in a leap year gives a maximum of 29.
        calendar[initDate.year, initDate.monthValue - 1] = 1
        val daysInMonth =
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..daysInMonth) {
            dayItems.add(
                DateItem(day.toString(), day)
            )
        }
        // If the day is past the month's end, it is clamped to the last day and the day wheel
        // scrolls to that last item.
        if (initDate.dayOfMonth > daysInMonth) {
            initDate = initDate.withDayOfMonth(daysInMonth)
            binding.pdDay.scrollToPosition(initDate.dayOfMonth - 1)
        }
        dayAdapter.setItems(dayItems)
    }

    // populate the month names
    private fun populateMonths() {
        monthItems = ArrayList()
        for (month in 0..11) {
            // Each item shows the month name and stores the 1-based month number; month 3 sits at
            // position 2.
            monthItems.add(DateItem(monthName(month), month + 1))
        }
        calendar[initDate.year, initDate.monthValue] = initDate.dayOfMonth
        monthAdapter.setItems(monthItems)
        binding.pdMonth.scrollToPosition(initDate.monthValue - 1)
    }

    // populate the years from 1900 up to the current year
    private fun populateYears() {
        // Lists every year from 1900 through the current year inclusive, with position equal to
        // year minus 1900, so 1990 is at 90; a year outside that range leaves the wheel at 1900.
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        yearItems = ArrayList()
        var selectedPos = 0
        for (year in 0..(currentYear - 1900)) {
            val actual = 1900 + year
            yearItems.add(DateItem(actual.toString(), actual))
            if (actual == initDate.year) {
                selectedPos = year
            }
        }
        yearAdapter.setItems(yearItems)
        binding.pdYear.scrollToPosition(selectedPos)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                // Only a Bundle written by onSaveInstanceState carries initDate, along with the
                // parent's state nested under superState.
                initDate = state.getSerializable("initDate") as ZonedDateTime
                super.onRestoreInstanceState(state.getParcelable("superState"))
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("superState", super.onSaveInstanceState())
        putSerializable("initDate", initDate)
    }

    /**
     * Receives initDate when the confirm button is tapped.
     */
    var callback: ((ZonedDateTime) -> Unit)? = null

    /**
     * text is what the row shows; value is the number written into the date and used as the row's
     * stable id.
     */
    data class DateItem(val text: String, val value: Int)
}
