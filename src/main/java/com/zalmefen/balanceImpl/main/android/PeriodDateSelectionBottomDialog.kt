/*
 * Lets the user pick one date on three snapping wheels and reports it to the parent fragment:
 * primaryList holds days, secondaryList months and detailList years. The date being edited lives
 * in currentDate. It starts as the value given to newInstance and changes whenever a wheel comes
 * to rest centred on an item. After a month or year change the day list is rebuilt for the new
 * month length. Comparing currentDate with edgeDate enables or disables the confirm view. One
 * shared Calendar serves as scratch space for month names and month lengths.
 */
package com.zalmefen.balanceImpl.main.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerSnapHelper
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.balanceImpl.R
import com.zalmefen.balanceImpl.databinding.DialogBalancePeriodDateSelectionBinding
import app.viewbinding.main.SingleTextBinding
import com.zalmefen.designSystem.dialogsImpl.DesignDialog
import com.zalmefen.designSystem.picker.PickerLayoutManager
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder
import org.threeten.bp.ZonedDateTime
import java.util.Calendar
import java.util.Locale

class PeriodDateSelectionBottomDialog : AppCompatDialogFragment() {

    /**
     * Shows only the item's text; the numeric value is read by the adapter and the scroll
     * listeners.
     */
    class DateViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.single_text) {

        private val binding: SingleTextBinding = SingleTextBinding.bind(itemView)

        fun bind(item: DateItem) {
            binding.run {
                textView.text = item.text
            }
        }

    }

    inner class DateAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<DateViewHolder>() {

        private var items: List<DateItem> = emptyList()

        init {
            // Ids come from DateItem.value, which is unique within each wheel (day, month 1–12 or
            // year). RecyclerView throws if stable ids change once the adapter has observers, so
            // this must run before setupPickers attaches the adapter.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
            return DateViewHolder(parent)
        }


        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        override fun getItemId(position: Int): Long {
            return items[position].value.toLong()
        }

        fun setItems(value: List<DateItem>) {
            // Lists are compared by content because DateItem is a data class, so an equal new list
            // does not force a full refresh.
            if (value != items) {
                items = value
                notifyDataSetChanged()
            } else if (value.size > items.size) {
                notifyItemRangeInserted(items.size, value.size - items.size)
            } else {
                notifyItemRangeRemoved(value.size, items.size - value.size)
            }
        }

    }

    /**
     * Bound the picked date must not cross: it must not be after this when isFrom, and not before
     * it otherwise.
     */
    private var edgeDate by argumentDelegate<ZonedDateTime>()
    /**
     * Every wheel reads and writes this, and its value at confirm time is what gets reported.
     */
    private var currentDate by argumentDelegate<ZonedDateTime>()
    private var isFrom by argumentDelegate<Boolean>()

    private val dialogBinding: DialogBalancePeriodDateSelectionBinding by viewBindingDelegate(DialogBalancePeriodDateSelectionBinding::bind)
    /**
     * Reused and overwritten by getMonthName, populateMonths and updateDays. Only populateYears
     * depends on it still holding the time set in onCreate.
     */
    private lateinit var calendar: Calendar
    private lateinit var yearLayoutManager: PickerLayoutManager
    private lateinit var monthLayoutManager: PickerLayoutManager
    private lateinit var dayLayoutManager: PickerLayoutManager
    private lateinit var listener: PeriodSelectionListener
    private lateinit var years: ArrayList<DateItem>
    private lateinit var months: ArrayList<DateItem>
    private lateinit var days: ArrayList<DateItem>

    private val yearAdapter = DateAdapter()
    private val monthAdapter = DateAdapter()
    private val dayAdapter = DateAdapter()

    // True once the picker has come to rest with an item in its centre.
    private val PickerLayoutManager.isCentered: Boolean
        get() = findCenterView()?.let { getViewCenter(it) } == centerY

    private fun addScrollListeners() {
        dialogBinding.primaryList.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Idle off-centre leaves currentDate unchanged; only a wheel resting on an
                        // item's centre updates it.
                        if (dayLayoutManager.isCentered) {
                            currentDate =
                                currentDate.withDayOfMonth(days[dayLayoutManager.selectedPosition].value)
                        }
                    }
                }
                // Runs on every scroll state change, not only on idle, so the confirm view follows
                // each update to currentDate.
                updateConfirmEnabled()
            }
        })

        dialogBinding.secondaryList.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (monthLayoutManager.isCentered) {
                            // Day before the change. withMonth clamps a day the month lacks: 31
                            // Jan moved to February 2023 becomes 28 Feb. updateDays then sees 31 >
                            // 28 and moves the day wheel to 28.
                            val d: Int = currentDate.dayOfMonth
                            currentDate =
                                currentDate.withMonth(months[monthLayoutManager.selectedPosition].value)
                            updateDays(d)
                        }
                    }
                }
                updateConfirmEnabled()
            }
        })

        dialogBinding.detailList.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (yearLayoutManager.isCentered) {
                            // Same as for the month wheel: moving 29 Feb to a non-leap year gives
                            // 28 Feb, and passing 29 lets updateDays re-scroll the day wheel.
                            val d: Int = currentDate.dayOfMonth
                            currentDate =
                                currentDate.withYear(years[yearLayoutManager.selectedPosition].value)
                            updateDays(d)
                        }
                    }
                }
                updateConfirmEnabled()
            }
        })
    }

    /**
     * maxDay is the day-of-month from before a month or year change; the default 0 never triggers
     * the re-scroll below.
     */
    private fun updateDays(maxDay: Int = 0) {
        dialogBinding.secondaryList.setVisible(true)
        days = ArrayList()
        // Calendar months are 0-based while ZonedDateTime's run 1–12, hence the -1. Day 1 exists
        // in every month.
        calendar[currentDate.year, currentDate.month.value - 1] = 1
        val maxCalendarDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (i in 1..maxCalendarDay) {
            days.add(DateItem(i.toString(), i))
        }

        // Only then was currentDate clamped to the month's last day, so the day wheel moves to it;
        // otherwise its position is left as is.
        if (maxDay > maxCalendarDay) {
            dialogBinding.primaryList.scrollToPosition(currentDate.dayOfMonth - 1)
        }

        dayAdapter.setItems(days)
    }

    private fun populateMonths() {
        months = ArrayList<DateItem>()

        // i is the 0-based Calendar month used for the name, and i + 1 is the 1–12 value compared
        // with ZonedDateTime.
        for (i in 0..11) {
            months.add(DateItem(getMonthName(i), i + 1))
        }

        calendar[currentDate.year, currentDate.month.value] =
            currentDate.dayOfMonth

        monthAdapter.setItems(months)
        // The list starts at January, so position is month value minus 1.
        dialogBinding.secondaryList.scrollToPosition(currentDate.month.value - 1)
    }

    private fun populateYears() {
        // On first view creation this is the current year, because this runs before populateMonths
        // and updateDays move calendar.
        val maxYear = calendar.get(Calendar.YEAR)
        var scrollToPos = 0
        years = ArrayList()

        // Years offered run from 2010 up to the current one.
        for (i in 0..maxYear - 2010) {
            val year: Int = i + 2010
            // If currentDate's year is outside the range, scrollToPos stays 0 and the wheel opens
            // on 2010. In 2024 the loop makes 15 entries (2010–2024), and a 2021 date gives
            // position 11.
            if (year == currentDate.year) {
                scrollToPos = i
            }
            years.add(DateItem(year.toString(), year))
        }

        yearAdapter.setItems(years)
        dialogBinding.detailList.scrollToPosition(scrollToPos)
    }

    private fun updateConfirmEnabled() {
        // && binds tighter than ||, so this reads as (from and not after edge) or (to and not
        // before edge). For example, a "from" date of 12 Mar against an edge of 10 Mar disables
        // confirm.
        val enabled: Boolean = isFrom && currentDate <= edgeDate || !isFrom && currentDate >= edgeDate
        dialogBinding.statusText.isEnabled = enabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it does not implement PeriodSelectionListener.
        listener = parentFragment as PeriodSelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calendar = Calendar.getInstance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DesignDialog(requireContext(), this.theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_balance_period_date_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wheels get their layout managers and adapters first, because the populate steps scroll
        // them.
        setupPickers()
        setupButtons()
        populateYears()
        populateMonths()
        updateDays()
        // updateDays was called with 0 and never scrolls, so the initial day position is set here.
        dialogBinding.primaryList.scrollToPosition(currentDate.dayOfMonth-1)
        // Added last, once the layout managers and item lists these listeners read exist.
        addScrollListeners()
    }

    private fun getMonthName(number: Int): String {
        // Day 1 keeps the set valid for every month; this also overwrites calendar.
        calendar.set(currentDate.year, number, 1)
        return calendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG_FORMAT,
            Locale("RU")
        )
    }

    private fun setupButtons() {
        if (isFrom) {
            dialogBinding.emptyMessage.text = getString(R.string.period_date_selection_from)
        } else {
            dialogBinding.emptyMessage.text = getString(R.string.period_date_selection_to)
        }
        dialogBinding.statusText.setOnClickListener { view -> onConfirmClicked(view) }
    }

    private fun onConfirmClicked(view: View) {
        // Reports currentDate and the isFrom the dialog was created with, then closes.
        listener.onPeriodSelected(currentDate, isFrom)
        dismiss()
    }

    private fun setupPickers() {
        dayLayoutManager = PickerLayoutManager(requireContext())
        dialogBinding.primaryList.apply {
            layoutManager = dayLayoutManager
            adapter = dayAdapter
            PickerSnapHelper().attachToRecyclerView(this)
        }

        monthLayoutManager = PickerLayoutManager(requireContext())
        dialogBinding.secondaryList.apply {
            layoutManager = monthLayoutManager
            adapter = monthAdapter
            PickerSnapHelper().attachToRecyclerView(this)
        }

        yearLayoutManager = PickerLayoutManager(requireContext())
        dialogBinding.detailList.apply {
            layoutManager = yearLayoutManager
            adapter = yearAdapter
            PickerSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * text is what the wheel shows; value is the numeric day, month (1–12) or year written into
     * currentDate and used as the item id.
     */
    data class DateItem(val text: String, val value: Int)

    interface PeriodSelectionListener {

        fun onPeriodSelected(date: ZonedDateTime, isFrom: Boolean)

    }

    companion object {
        fun newInstance(
            initDate: ZonedDateTime,
            edgeDate: ZonedDateTime,
            isFrom: Boolean,
        ): PeriodDateSelectionBottomDialog {
            val dialog = PeriodDateSelectionBottomDialog()
            // The values go through the same delegated properties the dialog reads later, and must
            // be set before it is shown.
            dialog.currentDate = initDate
            dialog.edgeDate = edgeDate
            dialog.isFrom = isFrom
            return dialog
        }
    }
}
