/*
 * Shows a dialog telling the user a trial was activated, with a message that names the trial
 * length, and reports its closing to the parent fragment. newInstance stores the day count as a
 * fragment argument, onAttach takes the parent fragment as the TrialSuccessListener, and
 * onViewCreated fills the text and wires the close button and back press. Both the button and back
 * press only call onTrialActivated on the listener, so whether the dialog goes away is up to the
 * parent. onDetach clears the listener.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import app.modules.Layouts
import modules.PluralRes
import app.modules.StringRes
import modules.StyleRes
import app.resources.AndroidResourceProvider
import com.zalmefen.addOfferImpl.databinding.DialogAddOfferActivateTrialSuccessBinding
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.AnimatedDialog

class ActivateTrialSuccessDialogFragment : AppCompatDialogFragment() {
    private val resourcesManager by lazy { AndroidResourceProvider(requireContext()) }

    interface TrialSuccessListener {
        fun onTrialActivated()
    }

    private val binding by viewBindingDelegate(DialogAddOfferActivateTrialSuccessBinding::bind)

    private var listener: TrialSuccessListener? = null

    /**
     * Backed by fragment arguments, so it must be set through newInstance before the fragment is
     * added, and it survives recreation.
     */
    private var trialDaySize by argumentDelegate<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent fragment gives a null listener, and a parent that does not implement
        // TrialSuccessListener throws ClassCastException here.
        listener = parentFragment as TrialSuccessListener?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AnimatedDialog(requireContext(), StyleRes.dialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layouts.activateTrialSuccess, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as AnimatedDialog).onBackPressedDispatcher.addCallback(onBackPressed = ::onBackPressed)
        val trialDaysText = trialDaySize.formatTrialDays()
        binding.messageText.setText(getString(StringRes.trialActivatedMessage, trialDaysText))
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * Example: 1 gives the oneDay string, and 5 gives the trialDays plural with 5 passed as both
     * the quantity and the format argument.
     */
    private fun Int.formatTrialDays(): String {
        return if (this == 1) {
            requireContext().getString(StringRes.oneDay)
        } else {
            resourcesManager.getQuantityString2(PluralRes.trialDays, trialDaySize, trialDaySize)
        }
    }

    override fun onDetach() {
        // Dropping the reference keeps the detached dialog from holding on to the parent fragment.
        listener = null
        super.onDetach()
    }

    private fun onCloseClick(view: View) {
        // Needs an attached parent listener, otherwise the !! throws.
        listener!!.onTrialActivated()
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        listener!!.onTrialActivated()
    }

    companion object {
        fun newInstance(trialDaySize: Int): ActivateTrialSuccessDialogFragment {
            return ActivateTrialSuccessDialogFragment().apply {
                this.trialDaySize = trialDaySize
            }
        }
    }
}
