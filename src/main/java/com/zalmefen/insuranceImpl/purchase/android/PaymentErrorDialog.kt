/*
 * A modal dialog reports a failed payment and offers close and retry actions. The close button,
 * and back presses caught by the dialog's own dispatcher callback, go to the parent fragment's
 * onPaymentErrorCloseRequested. The retry button goes to onRetryRequested. The dialog never
 * dismisses itself; the parent removes it or finishes. The close callback has its own name,
 * distinct from onCloseRequested, so one parent can implement this listener and
 * MustBeVerifiedDialogListener together without the methods clashing.
 */
package com.zalmefen.insuranceImpl.purchase.android

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import app.startup.R
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.AnimatedDialog
import com.zalmefen.insuranceImpl.databinding.PaymentErrorDialogInsuranceBinding

internal class PaymentErrorDialog : DialogFragment() {

    private val binding by viewBindingDelegate(PaymentErrorDialogInsuranceBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AnimatedDialog(requireContext(), R.style.InsuranceDialogTheme).apply {
            onBackPressedDispatcher.addCallback(
                onBackPressed = { notifyCloseRequested() }
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_payment_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { notifyCloseRequested() }
        binding.retryButton.setOnClickListener { notifyRetryRequested() }
    }

    /**
     * Throws if there is no parent fragment or the parent is not a PaymentErrorDialogListener.
     */
    private fun notifyCloseRequested() {
        (parentFragment as PaymentErrorDialogListener).onPaymentErrorCloseRequested()
    }

    private fun notifyRetryRequested() {
        (parentFragment as PaymentErrorDialogListener).onRetryRequested()
    }

    interface PaymentErrorDialogListener {

        /**
         * The caller in this flow finds this dialog by its tag and removes it after starting the
         * reload.
         */
        fun onRetryRequested()

        fun onPaymentErrorCloseRequested()
    }

    companion object {
        fun newInstance() = PaymentErrorDialog()
    }
}
