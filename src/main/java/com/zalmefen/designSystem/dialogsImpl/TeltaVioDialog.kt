/*
 * Shows a dialog with a label and a single drum picker filled from the request's adapter, and
 * sends the focused item's id to the parent DialogHost when OK is pressed. The request and the
 * selected position are kept in the fragment arguments. `onStop` writes the focused position back
 * there, so a recreated view reopens at the same item.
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
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.designSystem.dialogsImpl.databinding.DialogTeltaVioBinding
import com.zalmefen.designSystem.picker.DrumPicker
import navigation.hosts.DialogHost

class TeltaVioDialog : AppCompatDialogFragment() {

    companion object {
        /**
         * Arguments are kept with the fragment across recreation. The starting index comes from
         * the request and is later overwritten by `onStop`.
         */
        fun newInstance(request: TeltaVioDialogRequest): TeltaVioDialog {
            val fragment = TeltaVioDialog()
            fragment.arguments = fragment.arguments ?: Bundle()
            fragment.arguments?.putSerializable(ARG_REQUEST, request)
            fragment.arguments?.putInt(ARG_SELECTED_POSITION_INDEX, request.selectedPositionIndex)
            return fragment
        }

        private const val ARG_REQUEST = "ARG_REQUEST"
        private const val ARG_SELECTED_POSITION_INDEX = "ARG_SELECTED_POSITION_INDEX"
    }

    private var callback: DialogHost? = null

    private val binding by viewBindingDelegate(DialogTeltaVioBinding::bind)

    private val request by lazy {
        requireArguments().getSerializable(ARG_REQUEST) as TeltaVioDialogRequest
    }

    /**
     * Backed directly by the arguments bundle. For example, if the user scrolls to index 4 and
     * rotates the device, `onStop` stores 4 and `onViewCreated` restores it.
     */
    private var selectedPositionIndex: Int
        get() = requireArguments().getInt(ARG_SELECTED_POSITION_INDEX)
        set(value) = requireArguments().putInt(ARG_SELECTED_POSITION_INDEX, value)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must be a DialogHost, otherwise attaching fails with an exception.
        callback = parentFragment as? DialogHost
        if (callback == null) {
            throw IllegalStateException(
                "Fragment must implement either DialogHost or " +
                        "TeltaVioDialog.Callback interface"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DesignDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_single_drum_picker, container, false)
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
        // The view still exists at this point, so the binding is readable.
        selectedPositionIndex = binding.drumPicker.focusedPosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLabel.text = request.label

        binding.drumPicker.itemsSupplier = TeltaVioItemsSupplier(request.adapter)
        binding.drumPicker.setPosition(selectedPositionIndex)

        // The value sent back is the adapter id of the focused item, not its index.
        binding.tvOkButton.setOnClickListener {
            dismissAllowingStateLoss()
            val value = binding.drumPicker.focusedValue
            callback?.onDialogResult(this, TeltaVioDialogResult(value))
        }
    }

    /**
     * Adapts the request's adapter to the picker: labels and size pass straight through, and each
     * position's value is the adapter id.
     */
    private class TeltaVioItemsSupplier(
        private val adapter: TeltaVioDialogRequest.Adapter
    ) : DrumPicker.ItemsSupplier {

        override fun getLabel(positionIndex: Int): String {
            return adapter.getLabel(positionIndex)
        }

        override val size: Int
            get() = adapter.size

        override fun getValue(positionIndex: Int): Long {
            return adapter.getId(positionIndex)
        }
    }
}
