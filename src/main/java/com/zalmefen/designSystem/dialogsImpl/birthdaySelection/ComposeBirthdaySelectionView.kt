/*
 * Shows three snapping wheels for day, month and year and keeps one selected ZonedDateTime in step
 * with them. Construction gives each RecyclerView its own PickerLayoutManager, DateAdapter and
 * PickerSnapHelper, wires the confirm button and scroll listeners, then loads the current moment
 * through setInitialDate. When a wheel comes to rest, its listener builds a new selectedDate from
 * the centred item's value. Month and year changes also rebuild the day list so its length fits
 * the month. The confirm button hands selectedDate to callback, and the date is carried across
 * state save and restore in a Bundle.
 */
package com.zalmefen.designSystem.dialogsImpl.birthdaySelection

import adapter.BaseViewHolder
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.designSystem.dialogsImpl.BirthdaySelectionIds
import com.zalmefen.designSystem.dialogsImpl.BirthdaySelectionStrings
import com.zalmefen.designSystem.picker.PickerLayoutManager
import com.zalmefen.designSystem.picker.PickerSnapHelper
import com.zalmefen.utils.ViewUtils
import databinding.ComposeBirthdaySelectionBinding
import databinding.DateItemBinding
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.ZonedDateTime

class ComposeBirthdaySelectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Called with selectedDate on each confirm click; while null, clicks do nothing.
     */
    var callback: ((ZonedDateTime) -> Unit)? = null

    /**
     * Shared scratch Calendar that monthName, updateDays and updateMonths overwrite; updateYears
     * reads its YEAR, which on the first call is the current year because nothing has set it yet.
     */
    private val calendar = Calendar.getInstance()

    private lateinit var yearLayoutManager: PickerLayoutManager

    /**
     * Reassigned in updateYears; the year listener indexes it by the centred position, so it must
     * match what yearAdapter holds.
     */
    private lateinit var yearItems: MutableList<DateItem>
    private val yearAdapter = DateAdapter()

    private lateinit var monthLayoutManager: PickerLayoutManager

    private lateinit var monthItems: MutableList<DateItem>
    private val monthAdapter = DateAdapter()

    private lateinit var dayLayoutManager: PickerLayoutManager

    private lateinit var dayItems: MutableList<DateItem>
    private val dayAdapter = DateAdapter()

    /**
     * Starts at the current moment; every change replaces the whole value, since ZonedDateTime is
     * immutable.
     */
    private var selectedDate = ZonedDateTime.now()

    /**
     * Binds the view at child index 0, so the birthday layout must be the first child when init
     * first reads binding.
     */
    private val binding by lazy {
        ComposeBirthdaySelectionBinding.bind(getChildAt(0))
    }

    /**
     * Adapters and listeners are set up before setInitialDate fills the lists and positions the
     * wheels.
     */
    init {
        ViewUtils.setId(this, BirthdaySelectionIds.composeBirthdaySelection, true)

        setupPickers()
        setupConfirmButton()
        addScrollListeners()
        setInitialDate(selectedDate)
    }

    /**
     * Returns the long month name, in the ru locale, for a zero-based Calendar month such as 0 for
     * January. The day is pinned to 1 so that setting a month shorter than the current day cannot
     * roll over into the next month.
     */
    private fun monthName(number: Int): String {
        calendar.set(selectedDate.k0(), number, 1)
        return calendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale("RU")
        )
    }

    private fun setupConfirmButton() {
        binding.label.text = context.getText(BirthdaySelectionStrings.birthdaySelectionLabel)

        binding.confirmButton.setOnClickListener {
            callback?.invoke(selectedDate)
        }
    }

    private fun setupPickers() {
        dayLayoutManager = PickerLayoutManager(context)
        binding.dayPicker.layoutManager = dayLayoutManager
        binding.dayPicker.adapter = dayAdapter
        PickerSnapHelper().attachToRecyclerView(binding.dayPicker)

        monthLayoutManager = PickerLayoutManager(context)
        binding.monthPicker.layoutManager = monthLayoutManager
        binding.monthPicker.adapter = monthAdapter
        PickerSnapHelper().attachToRecyclerView(binding.monthPicker)

        yearLayoutManager = PickerLayoutManager(context)
        binding.yearPicker.layoutManager = yearLayoutManager
        binding.yearPicker.adapter = yearAdapter
        PickerSnapHelper().attachToRecyclerView(binding.yearPicker)
    }

    /**
     * Compares the two positions the layout manager reports; the double negation reduces to plain
     * equality, and the listeners act only when it holds.
     */
    private fun PickerLayoutManager.isSnapped(): Boolean {
        val first = i2(n2())
        val last = r2()
        return !((first == last).not())
    }

    private fun addScrollListeners() {
        // Each listener runs only once scrolling has stopped and the wheel is snapped, then reads
        // the DateItem at the q2() position of its own list.
        binding.dayPicker.u(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && dayLayoutManager.isSnapped()) {
                    selectedDate = selectedDate.N0(dayItems[dayLayoutManager.q2()].value)
                }
            }
        })

        binding.monthPicker.u(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && monthLayoutManager.isSnapped()) {
                    selectedDate = selectedDate.Q0(monthItems[monthLayoutManager.q2()].value)
                    // A new month can have a different length, so the day list is rebuilt.
                    updateDays()
                }
            }
        })

        binding.yearPicker.u(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && yearLayoutManager.isSnapped()) {
                    selectedDate = selectedDate.U0(yearItems[yearLayoutManager.q2()].value)
                    updateDays()
                }
            }
        })
    }

    /**
     * Passes h0() - 1 because Calendar months are zero-based. If h0() is 2 in a leap year, month 1
     * is set, getActualMaximum gives 29, and the list holds "1" to "29".
     */
    private fun updateDays() {
        ViewUtils.setVisible(binding.monthPicker, true)

        dayItems = mutableListOf()
        calendar.set(selectedDate.k0(), selectedDate.h0() - 1, 1)
        val maxDays = calendar.getActualMaximum(Calendar.DATE)
        for (index in 1..maxDays) {
            dayItems.add(DateItem(index.toString(), index))
        }

        // Clamps a day that no longer fits, e.g. 31 against a maxDays of 30. A value v sits at
        // index v - 1 in dayItems, hence f0() - 1.
        if (selectedDate.f0() > maxDays) {
            selectedDate = selectedDate.N0(maxDays)
            binding.dayPicker.C1(selectedDate.f0() - 1)
        }

        dayAdapter.setItems(dayItems)
    }

    private fun updateMonths() {
        // Item text comes from the zero-based index, while value is one-based (1 to 12), so value
        // v is at wheel index v - 1.
        monthItems = mutableListOf()
        for (index in 0 until 12) {
            monthItems.add(DateItem(monthName(index), index + 1))
        }
        calendar.set(selectedDate.k0(), selectedDate.h0(), selectedDate.f0())
        monthAdapter.setItems(monthItems)
        binding.monthPicker.C1(selectedDate.h0() - 1)
    }

    /**
     * Lists one item per year from 1900 to Y, the calendar's YEAR, inclusive, giving Y - 1899
     * items. Index i holds 1900 + i. initIndex stays 0 when k0() falls outside that range.
     */
    private fun updateYears() {
        val currentYear = calendar.get(Calendar.YEAR)

        yearItems = mutableListOf()
        var initIndex = 0
        for (index in 0..(currentYear - 1900)) {
            yearItems.add(DateItem((index + 1900).toString(), index + 1900))
            if (index + 1900 == selectedDate.k0()) {
                initIndex = index
            }
        }
        yearAdapter.setItems(yearItems)
        binding.yearPicker.C1(initIndex)
    }

    /**
     * Reads only the Bundle written by onSaveInstanceState: initDate goes into selectedDate and
     * superState goes to the parent. Any other state goes to the parent unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            selectedDate = state.getSerializable("initDate") as ZonedDateTime
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // The parent state is nested so that the date can be stored beside it; ZonedDateTime
            // is Serializable.
            putParcelable("superState", super.onSaveInstanceState())
            putSerializable("initDate", selectedDate)
        }
    }

    /**
     * Order matters: updateDays uses the year and month of selectedDate and may clamp its day, so
     * the day wheel is positioned last.
     */
    fun setInitialDate(date: ZonedDateTime) {
        selectedDate = date
        updateYears()
        updateMonths()
        updateDays()
        binding.dayPicker.C1(selectedDate.f0() - 1)
    }

    /**
     * text is what the wheel shows and value is what selectedDate is built from. Value equality
     * lets setItems recognise an unchanged list.
     */
    class DateItem(val text: String, val value: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateItem) return false
            if (text != other.text) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + value
            return result
        }

        override fun toString(): String {
            return "DateItem(text=$text, value=$value)"
        }
    }

    /**
     * Shows only the item's text inside the layout built by BaseViewHolder.
     */
    class DateViewHolder constructor(viewGroup: ViewGroup) : BaseViewHolder(viewGroup, BirthdaySelectionIds.dateItem) {

        private val binding = DateItemBinding.bind(itemView)

        fun bind(item: DateItem) {
            binding.dateText.text = item.text
        }
    }

    /**
     * Stable ids are item values, which are unique within each list: days 1 to n, months 1 to 12,
     * and one id per year.
     */
    inner class DateAdapter : RecyclerView.Adapter<DateViewHolder>() {

        private var items = emptyList<DateItem>()

        init {
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DateViewHolder {
            return DateViewHolder(parent)
        }

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long = items[position].value.toLong()

        /**
         * An equal list, e.g. 31 days rebuilt for another 31-day month, keeps the stored list and
         * skips the full redraw.
         */
        fun setItems(value: List<DateItem>) {
            if (value != items) {
                items = value
                notifyDataSetChanged()
            } else {
                if (value.size > items.size) {
                    notifyItemRangeInserted(items.size, value.size - items.size)
                } else {
                    notifyItemRangeRemoved(value.size, items.size - value.size)
                }
            }
        }
    }
}
