/*
 * Shows a dialog with a label and two drum pickers, and reports the two focused values to the
 * parent fragment when the confirm button is pressed. newInstance puts the request's positions and
 * label into the fragment arguments, along with its two adapters wrapped as serializable item
 * suppliers. onViewCreated reads these back through lazy accessors and applies them to the
 * pickers. onStop writes the pickers' focused positions back into the same arguments, so a rebuilt
 * view restores where the user left off. The parent fragment must implement DialogHost, because
 * onAttach casts it without a check.
 */
package com.zalmefen.designSystem.dialogsImpl

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogs.DoubleDrumPickerDialogRequest
import com.zalmefen.designSystem.dialogs.DoubleDrumPickerDialogResult
import com.zalmefen.designSystem.picker.DrumPicker
import navigation.hosts.DialogHost
import databinding.DialogDoubleDrumPickerBinding

internal class DoubleDrumPickerDialog : AppCompatDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach; while it is null, the confirm result is not
     * delivered.
     */
    private var listener: DialogHost? = null

    /**
     * These are lazy, so the arguments are read once, on first use in onViewCreated, after
     * newInstance has filled them.
     */
    private val labelLazy = lazy { label() }
    private val firstItemsSupplierLazy = lazy { readFirstItemsSupplier() }
    private val secondItemsSupplierLazy = lazy { readSecondItemsSupplier() }
    private val binding: DialogDoubleDrumPickerBinding by viewBindingDelegate(
        DialogDoubleDrumPickerBinding::bind
    )

    companion object {
        fun newInstance(request: DoubleDrumPickerDialogRequest): DoubleDrumPickerDialog {
            val fragment = DoubleDrumPickerDialog()
            // A Bundle is created only when none exists; each following requireArguments call then
            // writes into that same bundle.
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putInt("ARG_FIRST_SELECTED_POSITION", request.firstSelectedPositionIndex)
            fragment.requireArguments().putInt("ARG_SECOND_SELECTED_POSITION", request.secondSelectedPositionIndex)
            fragment.requireArguments().putString("ARG_LABEL", request.label)
            // The adapters are wrapped so they can be stored with putSerializable and read back
            // later as DrumPicker.ItemsSupplier.
            fragment.requireArguments().putSerializable("ARG_FIRST_ITEM_SUPPLIER", DoubleDrumPickerItemsSupplier(request.firstAdapter))
            fragment.requireArguments().putSerializable("ARG_SECOND_ITEM_SUPPLIER", DoubleDrumPickerItemsSupplier(request.secondAdapter))

            return fragment
        }
        
        private fun DoubleDrumPickerDialog.firstSelectedPosition() = arguments!!.getInt("ARG_FIRST_SELECTED_POSITION")
        // Overwrites the request's initial index, so the argument holds the latest focused
        // position when the view is rebuilt.
        private fun DoubleDrumPickerDialog.saveFirstSelectedPosition(index: Int) = arguments!!.putInt("ARG_FIRST_SELECTED_POSITION", index)
        
        private fun DoubleDrumPickerDialog.secondSelectedPosition() = arguments!!.getInt("ARG_SECOND_SELECTED_POSITION")
        private fun DoubleDrumPickerDialog.saveSecondSelectedPosition(index: Int) = arguments!!.putInt("ARG_SECOND_SELECTED_POSITION", index)
        
        // The label must be present; if the key is missing or null, the !! throws.
        private fun DoubleDrumPickerDialog.label() = arguments!!.getString("ARG_LABEL")!!
        private fun DoubleDrumPickerDialog.readFirstItemsSupplier() = arguments!!.getSerializable("ARG_FIRST_ITEM_SUPPLIER") as DrumPicker.ItemsSupplier
        private fun DoubleDrumPickerDialog.readSecondItemsSupplier() = arguments!!.getSerializable("ARG_SECOND_ITEM_SUPPLIER") as DrumPicker.ItemsSupplier

        // The result carries each picker's focused value, not its position, and reaches the host
        // only if the listener is still set.
        private fun DoubleDrumPickerDialog.onConfirmClicked(view: View) {
            dismissAllowingStateLoss()
            val result = DoubleDrumPickerDialogResult(
                firstValue = binding.firstDrumPicker.focusedValue,
                secondValue = binding.secondDrumPicker.focusedValue
            )
            listener?.onDialogResult(this, result)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if there is no parent fragment or it is not a DialogHost.
        listener = parentFragment as DialogHost
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DesignDialog(context = context!!, theme = theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_double_drum_picker, container, false)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Example: the user scrolls the first drum to index 4. onStop stores 4 under the
     * first-position key, and when the view is created again, setPosition(4) runs from those
     * arguments.
     */
    override fun onStop() {
        super.onStop()
        saveFirstSelectedPosition(binding.firstDrumPicker.focusedPosition)
        saveSecondSelectedPosition(binding.secondDrumPicker.focusedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.label.text = labelLazy.value
        binding.firstDrumPicker.itemsSupplier = firstItemsSupplierLazy.value
        binding.secondDrumPicker.itemsSupplier = secondItemsSupplierLazy.value

        // The positions come from the arguments, so they are the request values on first show and
        // the onStop-saved values after that.
        binding.firstDrumPicker.setPosition(firstSelectedPosition())
        binding.secondDrumPicker.setPosition(secondSelectedPosition())

        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * Adapts the request adapter to DrumPicker.ItemsSupplier by delegating size, value and label
     * lookup for each position index.
     */
    private class DoubleDrumPickerItemsSupplier(private val adapter: DoubleDrumPickerDialogRequest.Adapter) : DrumPicker.ItemsSupplier {
        override val size: Int get() = adapter.size
        override fun getValue(positionIndex: Int): Long = adapter.getLongValue(positionIndex)
        override fun getLabel(positionIndex: Int): String = adapter.getStringValue(positionIndex)
    }
}
