/*
 * Shows a confirmation dialog after a successful insurance purchase, built on AnimatedDialog with
 * its own theme. Cancel, continue and back all end in closeDialog, which only notifies the parent
 * fragment through Listener, so the dialog never dismisses itself and the parent decides what
 * closing means. It must therefore be shown as a child of a fragment that implements Listener. The
 * layout is inflated in onCreateView and reached through the view-binding delegate from
 * onViewCreated on.
 */
package com.zalmefen.insuranceImpl.purchase.android

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.AnimatedDialog
import com.zalmefen.insuranceImpl.R
import com.zalmefen.insuranceImpl.databinding.SuccessfullyInsuredDialogInsuranceBinding

class SuccessfullyInsuredDialog : DialogFragment() {

    private val bindingDelegate = viewBindingDelegate(
        viewBindingFactory = SuccessfullyInsuredDialogInsuranceBinding::bind
    )

    private val binding by bindingDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AnimatedDialog(requireContext(), R.style.SuccessfullyInsuredDialogTheme)
        // An enabled callback on the dialog's dispatcher takes over back presses, so back routes
        // to the parent instead of cancelling the dialog by default.
        dialog.onBackPressedDispatcher.addCallback(
            onBackPressed = ::handleBackPressed
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.successfully_insured_dialog_insurance,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons do the same thing, so the parent cannot tell which one was pressed.
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.continueButton.setOnClickListener(::onContinueClicked)
    }

    private fun onCancelClicked(view: View) {
        closeDialog()
    }

    private fun onContinueClicked(view: View) {
        closeDialog()
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        closeDialog()
    }

    /**
     * Requires a parent fragment that implements Listener; with no parent or any other parent the
     * cast throws.
     */
    private fun closeDialog() {
        (parentFragment as Listener).onDialogClosed()
    }

    companion object {
        fun newInstance(): SuccessfullyInsuredDialog = SuccessfullyInsuredDialog()
    }

    interface Listener {
        fun onDialogClosed()
    }
}
