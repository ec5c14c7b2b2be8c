/*
 * Shows a themed AnimatedDialog with the package description passed to newInstance, and routes
 * both the close button and the back key to one listener call. The listener is the parent
 * fragment, taken in onAttach and dropped in onDetach, so the dialog has to be shown from a child
 * fragment manager. The dialog does not dismiss itself; closing is left to the listener.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalmefen.addOfferImpl.databinding.DialogAddOfferBuyingUnlimPackagesSuccessBinding
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import app.modules.Layouts
import app.modules.StringResourceIds
import com.zalmefen.designSystem.dialogsImpl.AnimatedDialog

/**
 * Success dialog shown after unlimited packages are bought. Both the close button and back are
 * reported to the parent fragment, which is expected to implement GarneNoPackagesSuccessListener.
 */
class GarneNoPackagesSuccessDialogFragment : AppCompatDialogFragment() {

    private var packagePurposeDescription: String by argumentDelegate()

    private val binding by viewBindingDelegate(DialogAddOfferBuyingUnlimPackagesSuccessBinding::bind)

    private var listener: GarneNoPackagesSuccessListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.garneNoPackagesSuccessDialog, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement the listener, this cast throws. If there is no parent
        // fragment, the listener stays null.
        listener = parentFragment as GarneNoPackagesSuccessListener?
    }


    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AnimatedDialog(requireContext(), StringResourceIds.dialogTheme)
    }

    /**
     * The back callback added to the dialog's own dispatcher is enabled, so back no longer
     * dismisses the dialog and goes to handleBackPressed instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as AnimatedDialog).onBackPressedDispatcher.addCallback(onBackPressed = ::handleBackPressed)
        with(binding) {
            closeButton.setOnClickListener(::onCloseClick)
            descriptionText.text = packagePurposeDescription
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        listener!!.onCloseRequested()
    }

    private fun onCloseClick(view: View) {
        listener!!.onCloseRequested()
    }

    interface GarneNoPackagesSuccessListener {

        fun onCloseRequested()
    }

    companion object {

        /**
         * Stores the description through the argument delegate before the fragment is shown,
         * rather than passing it to a constructor.
         */
        fun newInstance(subcategoryDescription: String): GarneNoPackagesSuccessDialogFragment {
            return GarneNoPackagesSuccessDialogFragment().apply {
                packagePurposeDescription = subcategoryDescription
            }
        }
    }
}
