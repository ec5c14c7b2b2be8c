/*
 * Shows a dialog with three snapping wheel pickers for year, month and day, and reports the chosen
 * date to the parent fragment. The date starts from the ZonedDateTime stored under "init_date" in
 * the arguments and is kept in selectedDate. Each picker's scroll listener changes one field of
 * that date once scrolling stops with an item exactly centered. Month and year changes also
 * rebuild the day list, so its length always matches the selected month. The Save button hands
 * selectedDate to the listener and closes the dialog.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerSnapHelper
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.databinding.FragmentSelectDateDialogBinding
import com.zalmefen.designSystem.picker.PickerLayoutManager
import com.zalmefen.utils.setVisible
import databinding.DateItemBinding
import common.viewholder.BaseViewHolder
import org.threeten.bp.ZonedDateTime
import java.util.Calendar
import java.util.Locale

class BirthDateSelectionBottomDialog : AppCompatDialogFragment() {

    private val binding by viewBindingDelegate(FragmentSelectDateDialogBinding::bind)

    private val yearAdapter = DateAdapter()
    private val monthAdapter = DateAdapter()
    private val dayAdapter = DateAdapter()

    /**
     * Single source of truth for the picked date; readArguments sets it in onCreate, and every
     * later step relies on it being non-null.
     */
    private var selectedDate: ZonedDateTime? = null
    private var yearItems: MutableList<DateItem>? = null
    private var monthItems: MutableList<DateItem>? = null
    private var dayItems: MutableList<DateItem>? = null
    private var dayLayoutManager: PickerLayoutManager? = null
    private var monthLayoutManager: PickerLayoutManager? = null
    private var yearLayoutManager: PickerLayoutManager? = null

    /**
     * Shared scratch Calendar used for month names and month lengths; updateYears reads the
     * current year from it before any other step changes its fields.
     */
    private var calendar: Calendar? = null
    private var listener: OnDateConfirmedListener? = null

    interface OnDateConfirmedListener {
        fun onDateConfirmed(date: ZonedDateTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        calendar = Calendar.getInstance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a parent fragment implementing OnDateConfirmedListener; otherwise this
        // cast throws while attaching.
        listener = parentFragment as OnDateConfirmedListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DesignDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_date_dialog, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written into the arguments rather than outState, so readArguments in the recreated
        // fragment restores the latest pick instead of the initial date.
        arguments!!.putSerializable("init_date", selectedDate)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPickers()
        setupButtons()
        // Years come first so the calendar still holds today when the year range is built; days
        // come last because their count depends on the year and month in selectedDate.
        updateYears()
        updateMonths()
        updateDays()
        // updateDays only scrolls when it clamps the day, so the day picker is positioned here;
        // positions are the day minus one because the list starts at 1.
        binding.dayPicker.scrollToPosition(selectedDate!!.dayOfMonth - 1)
        attachScrollListeners()
    }

    private fun getMonthName(number: Int): String {
        // number is Calendar's 0-based month, so 1 gives February; day 1 is valid in every month,
        // and the long name is taken in the Russian locale.
        calendar!!.set(selectedDate!!.year, number, 1)
        return calendar!!.getDisplayName(
            Calendar.MONTH, Calendar.LONG, Locale("RU"))!!
    }

    private fun setupButtons() {
        binding.saveButtonText.text = context!!.getText(R.string.save)
        binding.saveButton.setOnClickListener(::onConfirmClicked)
    }

    private fun setupPickers() {
        dayLayoutManager = PickerLayoutManager(context!!)
        with(binding.dayPicker) {
            layoutManager = dayLayoutManager
            adapter = dayAdapter
        }
        PickerSnapHelper().attachToRecyclerView(binding.dayPicker)

        monthLayoutManager = PickerLayoutManager(context!!)
        with(binding.monthPicker) {
            layoutManager = monthLayoutManager
            adapter = monthAdapter
        }
        PickerSnapHelper().attachToRecyclerView(binding.monthPicker)

        yearLayoutManager = PickerLayoutManager(context!!)
        with(binding.yearPicker) {
            layoutManager = yearLayoutManager
            adapter = yearAdapter
        }
        PickerSnapHelper().attachToRecyclerView(binding.yearPicker)
    }

    // True when the centered child sits exactly at the picker's center.
    private fun isCentered(layoutManager: PickerLayoutManager): Boolean {
        return layoutManager.findCenterView()?.let { layoutManager.getViewCenter(it) } ==
            layoutManager.centerY
    }

    private fun readArguments() {
        selectedDate = arguments!!.getSerializable("init_date") as ZonedDateTime
    }

    private fun attachScrollListeners() {
        binding.dayPicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only an idle picker whose item sits exactly at the center is read, so a settling
                // or half-snapped scroll doesn't change the date.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    isCentered(dayLayoutManager!!)) {
                    selectedDate = selectedDate!!.withDayOfMonth(dayItems!![dayLayoutManager!!.
                        selectedPosition].value)
                }
            }
        })
        binding.monthPicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    isCentered(monthLayoutManager!!)) {
                    selectedDate = selectedDate!!.withMonth(monthItems!![monthLayoutManager!!.
                        selectedPosition].value)
                    // A new month can have a different length, so the day list is rebuilt for it.
                    updateDays()
                }
            }
        })
        binding.yearPicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    isCentered(yearLayoutManager!!)) {
                    selectedDate = selectedDate!!.withYear(yearItems!![yearLayoutManager!!.
                        selectedPosition].value)
                    // A year change can change February's length, so the day list is rebuilt as
                    // well.
                    updateDays()
                }
            }
        })
    }

    private fun updateDays() {
        binding.monthPicker.setVisible(true)
        dayItems = ArrayList()
        // Calendar months are 0-based, hence the minus one; getActualMaximum then gives the
        // month's length, e.g. 29 for February of a leap year.
        calendar!!.set(selectedDate!!.year, selectedDate!!.monthValue - 1, 1)
        val maxDays = calendar!!.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..maxDays) dayItems!!.add(DateItem(day.toString(), day))
        // If the current day does not exist in the new month, it moves to the last day and the
        // picker scrolls to follow it.
        if (selectedDate!!.dayOfMonth > maxDays) {
            selectedDate = selectedDate!!.withDayOfMonth(maxDays)
            binding.dayPicker.scrollToPosition(selectedDate!!.dayOfMonth - 1)
        }
        dayAdapter.setItems(dayItems!!)
    }

    private fun updateMonths() {
        monthItems = ArrayList()
        // Positions 0 to 11 give Calendar month indexes for the names, while value is month + 1 to
        // match ZonedDateTime's 1-based months.
        for (month in 0..11) {
            monthItems!!.add(DateItem(getMonthName(month), month + 1))
        }
        calendar!!.set(selectedDate!!.year, selectedDate!!.monthValue, selectedDate!!.dayOfMonth)
        monthAdapter.setItems(monthItems!!)
        // Month positions are the month value minus one, e.g. March is at position 2.
        binding.monthPicker.scrollToPosition(selectedDate!!.monthValue - 1)
    }

    private fun updateYears() {
        val currentYear = calendar!!.get(Calendar.YEAR)
        yearItems = ArrayList()
        var pos = 0
        // The list runs from 1900 through the current year inclusive, so each year sits at
        // position year - 1900, e.g. 1990 at 90.
        var index = currentYear - 1900
        for (year in 0..index) {
            yearItems!!.add(DateItem((year + 1900).toString(), year + 1900))
            // pos stays 0 when the selected year is outside the range, so the picker then starts
            // at 1900.
            if (year + 1900 == selectedDate!!.year) pos = year
        }
        yearAdapter.setItems(yearItems!!)
        binding.yearPicker.scrollToPosition(pos)
    }

    private fun onConfirmClicked(v: View) {
        // Reports the date as last set by the scroll listeners, then closes the dialog.
        listener!!.onDateConfirmed(selectedDate!!)
        dismiss()
    }

    /**
     * text is what the row shows; value is the number written into the date and also used as the
     * row's stable id.
     */
    data class DateItem(val text: String, val value: Int)

    class DateViewHolder(parent: ViewGroup)
        : BaseViewHolder(parent, R.layout.design_system_date_item) {
        private val binding = DateItemBinding.bind(itemView)

        fun bind(item: DateItem) {
            binding.pdItemText.text = item.text
        }
    }

    inner class DateAdapter : RecyclerView.Adapter<DateViewHolder>() {
        init {
            // Ids come from each item's value, which is unique within a list: days 1 to n, months
            // 1 to 12, and distinct years.
            setHasStableIds(true)
        }

        private var items = emptyList<DateItem>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemId(position: Int): Long {
            return items[position].value.toLong()
        }

        // A different list replaces the current one; an equal one only reports the size difference.
        fun setItems(value: List<DateItem>) {
            if (value != items) {
                items = value
                notifyDataSetChanged()
            } else if (value.size > items.size) {
                notifyItemRangeInserted(items.size, value.size - items.size)
            } else {
                notifyItemRangeRemoved(value.size, items.size - value.size)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
            return DateViewHolder(parent)
        }
    }

    companion object Factory {
        /**
         * This factory writes "init_date", which readArguments needs; a dialog built without it
         * has no arguments and fails in onCreate.
         */
        fun newInstance(initDate: ZonedDateTime): BirthDateSelectionBottomDialog =
            BirthDateSelectionBottomDialog().apply {
                arguments = Bundle()
                    .also { it.putSerializable("init_date", initDate) }
            }
    }
}
