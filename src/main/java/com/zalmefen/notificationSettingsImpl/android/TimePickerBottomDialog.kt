/*
 * Shows a bottom dialog with hour and minute drum pickers and reports the chosen time to its
 * parent fragment. newInstance writes the four values through argumentDelegate, and the pickers
 * and title are filled from them in onViewCreated. The listener is the parent fragment, cast in
 * onAttach and cleared in onDetach. Confirming sends the callback tag with the focused hour and
 * minute, then dismisses.
 */
package com.zalmefen.notificationSettingsImpl.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.DesignDialog
import com.zalmefen.designSystem.dialogsImpl.suppliers.HoursSupplier
import com.zalmefen.designSystem.dialogsImpl.suppliers.MinutesSupplier
import com.zalmefen.designSystem.picker.DrumPicker
import databinding.DialogTimePickerBinding
import app.registration.data.LayoutResources

class TimePickerBottomDialog : AppCompatDialogFragment() {

    /**
     * Read and written through argumentDelegate, and all four are set by newInstance before the
     * dialog is shown.
     */
    private var callbackTag: String by argumentDelegate()
    private var titleText: String by argumentDelegate()
    private var initialHour: Int by argumentDelegate()
    private var initialMinute: Int by argumentDelegate()

    private var listener: TimeSelectionListener? = null

    private val hoursSupplier: DrumPicker.ItemsSupplier = HoursSupplier()
    private val minutesSupplier = MinutesSupplier()

    private val binding by viewBindingDelegate(DialogTimePickerBinding::bind)

    private fun setupPickers() {
        setupHoursPicker()
        setupMinutesPicker()
    }

    private fun setupHoursPicker() {
        binding.hoursPicker.itemsSupplier = hoursSupplier
        // initialHour is used directly as the item position, whereas minutes are first mapped with
        // toItemIndex.
        binding.hoursPicker.setPosition(initialHour)
    }

    private fun setupMinutesPicker() {
        binding.minutesPicker.itemsSupplier = minutesSupplier
        // toItemIndex turns a minute value into the supplier's item position.
        binding.minutesPicker.setPosition(minutesSupplier.toItemIndex(initialMinute))
    }

    private fun bindViews() {
        binding.title.text = titleText
        binding.confirmButton.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onConfirmClick() {
        // With no listener attached, nothing is reported, but the dialog is still dismissed.
        listener?.onTimeSet(
            callbackTag,
            binding.hoursPicker.focusedValue.toInt(),
            binding.minutesPicker.focusedValue.toInt()
        )
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it does not implement TimeSelectionListener, so
        // the dialog must be shown through such a fragment's childFragmentManager.
        listener = parentFragment as TimeSelectionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DesignDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutResources.dialogTimePicker, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupPickers()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a confirm after detaching cannot reach the old parent.
        listener = null
    }

    interface TimeSelectionListener {

        fun onTimeSet(callbackTag: String, hours: Int, minutes: Int)
    }

    companion object {

        fun newInstance(
            callbackTag: String,
            titleText: String,
            initialHour: Int,
            initialMinute: Int
        ): TimePickerBottomDialog {
            return TimePickerBottomDialog().apply {
                this.callbackTag = callbackTag
                this.titleText = titleText
                this.initialHour = initialHour
                this.initialMinute = initialMinute
            }
        }
    }
}
