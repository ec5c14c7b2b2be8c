/*
 * Dialog fragment for picking a point in time with three drum pickers: a day offset from today, an
 * hour and a minute in 5-minute steps. The initial timestamp and title come from the arguments
 * bundle, and the pickers are positioned from their offset against midnight today. On confirm, the
 * sum of midnight and the three picked offsets goes to the parent fragment as a
 * DatePickerDialogResult, along with whether the user touched a picker and the fragment tag.
 * onStop writes the current selection back into the arguments, so a recreated view restores it.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogs.DatePickerDialogResult
import com.zalmefen.designSystem.dialogsImpl.databinding.DialogTaskPeriodPickerBinding
import com.zalmefen.designSystem.dialogsImpl.suppliers.HoursSupplier
import com.zalmefen.designSystem.dialogsImpl.suppliers.MinutesSupplier
import com.zalmefen.designSystem.picker.DrumPicker

import formatting.DateFormatter

import java.util.Calendar
import java.util.concurrent.TimeUnit

import navigation.hosts.DialogHost

public class DatePickerDialog : AppCompatDialogFragment() {

    private val binding by viewBindingDelegate { DialogTaskPeriodPickerBinding.bind(it) }
    private val label by lazy { readLabel() }

    private val calendar : Calendar = Calendar.getInstance()
    /**
     * Midnight of the day the instance was constructed, in the default time zone. This relies on
     * calendar being initialised first, because property initialisers run in declaration order.
     */
    private val baseDateMillis : Long = startOfToday()
    /**
     * Set on any touch of a picker, even one that leaves the value unchanged.
     */
    private var userScrolled = false

    companion object {

        private const val ARG_SELECTED_DATE = "ARG_SELECTED_DATE"
        private const val ARG_LABEL = "ARG_LABEL"
        /**
         * The day picker offers offsets 0 to 2999 days from today.
         */
        private const val PICKER_SIZE = 3000

        fun newInstance(
            initDate: Long,
            label: String
        ): DatePickerDialog {
            val dialog = DatePickerDialog()
            // A freshly constructed fragment has no arguments, so a new Bundle is created here
            // before the values are stored.
            dialog.arguments = dialog.arguments ?: Bundle()
            dialog.requireArguments().putLong(ARG_SELECTED_DATE, initDate)
            dialog.requireArguments().putString(ARG_LABEL, label)

            return dialog
        }

        /**
         * Held in the companion object, so a single reference is shared by all instances. It is
         * set in onAttach and cleared in onDetach.
         */
        private var listener: DialogHost? = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_task_period_picker, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment implementing DialogHost is recorded; a hosting activity is not
        // considered.
        parentFragment?.let {
            if (it is DialogHost) listener = parentFragment as DialogHost
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = label
        // Day labels are formatted from the current time, while each day's value is just its
        // index.
        binding.daysPicker.itemsSupplier = DayDateSupplier(System.currentTimeMillis(), DateFormatter(requireContext()))
        binding.hoursPicker.itemsSupplier = HoursSupplier()
        // Returning false leaves the touch to the picker itself; the listener only records that
        // interaction happened.
        val hoursListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                userScrolled = true
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
        binding.hoursPicker.addOnItemTouchListener(hoursListener)
        binding.daysPicker.addOnItemTouchListener(hoursListener)

        binding.minutesPicker.itemsSupplier = MinutesSupplier(5)
        val minutesListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                userScrolled = true
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
        binding.minutesPicker.addOnItemTouchListener(minutesListener)

        binding.confirmButton.setOnClickListener { confirm() }

        // Pickers are positioned only when the stored date lies after midnight today; otherwise
        // they keep their default positions. For example, base + 1 d 2 h 37 min gives days 1 and
        // hours 2, and minutes 37 maps to index 7.
        if (readSelectedDate() > baseDateMillis) {
            val startDaysDiff = readSelectedDate() - baseDateMillis
            val daysDiff = TimeUnit.MILLISECONDS.toDays(startDaysDiff)
            val hoursDiff =
                TimeUnit.MILLISECONDS.toHours(startDaysDiff % TimeUnit.DAYS.toMillis(1))
            val minutesDiff =
                TimeUnit.MILLISECONDS.toMinutes(startDaysDiff % TimeUnit.HOURS.toMillis(1))
            binding.daysPicker.setPosition(daysDiff.toInt())
            binding.hoursPicker.setPosition(hoursDiff.toInt())
            // The minutes picker steps by 5 minutes
            val index = minutesDiff.toInt() / 5
            binding.minutesPicker.setPosition(index)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DesignDialog(requireContext(), theme)
    }

    override fun onStop() {
        super.onStop()
        // Saving into the arguments means onViewCreated reads this selection instead of the
        // original initDate when the view is rebuilt.
        saveSelectedDate(computeSelectedDate())
    }

    /**
     * Adds the focused values to midnight today. For example, day 2, hour 14 and minute 30 give
     * base + 2 d + 14 h + 30 min.
     */
    private fun computeSelectedDate(): Long {
        val selectedDays = binding.daysPicker.focusedValue
        val selectedHours = binding.hoursPicker.focusedValue
        val selectedMinutes = binding.minutesPicker.focusedValue
        return baseDateMillis + TimeUnit.DAYS.toMillis(selectedDays) + TimeUnit.HOURS.toMillis(
            selectedHours
        ) + TimeUnit.MINUTES.toMillis(selectedMinutes)
    }

    private fun readSelectedDate(): Long = requireArguments().getLong(ARG_SELECTED_DATE)


    /**
     * Reuses the shared calendar, overwriting its time, and zeroes every field below the day.
     */
    private fun startOfToday(): Long {
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun readLabel(): String? = requireArguments().getString(ARG_LABEL)

    private fun confirm() {
        dismissAllowingStateLoss()
        // The tag lets the host tell which dialog produced the result.
        val result = DatePickerDialogResult(computeSelectedDate(), userScrolled, tag)
        listener?.onDialogResult(this, result)
    }

    private fun saveSelectedDate(selectedDate: Long) {
        requireArguments().putLong(ARG_SELECTED_DATE, selectedDate)
    }

    private class DayDateSupplier(
        private val baseDateTimeMs: Long,
        private val dateFormatter: DateFormatter
    ) : DrumPicker.ItemsSupplier {
        /**
         * The value is the day offset itself, which computeSelectedDate converts to milliseconds.
         */
        override fun getValue(positionIndex: Int): Long = positionIndex.toLong()

        override fun getLabel(positionIndex: Int): String {
            val millis = baseDateTimeMs + TimeUnit.DAYS.toMillis(positionIndex.toLong())
            return dateFormatter.formatTimestamp(millis, false, false, false, false)
        }

        override val size: Int get() = DatePickerDialog.PICKER_SIZE
    }
}
