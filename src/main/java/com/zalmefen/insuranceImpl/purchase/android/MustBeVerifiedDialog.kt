/*
 * A modal dialog asks the user to get verified and offers close and verify actions. The close
 * button, and back presses caught by the callback on the dialog's own dispatcher, both go to the
 * parent fragment's onCloseRequested. The verify button goes to onVerifyRequested. No code here
 * calls dismiss, so what happens next is up to the parent. The dialog has to be shown through a
 * fragment's childFragmentManager, and that parent must implement MustBeVerifiedDialogListener.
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
import com.zalmefen.insuranceImpl.databinding.MustBeVerifiedDialogInsuranceBinding

internal class MustBeVerifiedDialog : DialogFragment() {

    private val binding by viewBindingDelegate(MustBeVerifiedDialogInsuranceBinding::bind)

    /**
     * The back callback is registered on the dialog itself, so a back press while the dialog is
     * showing is reported as a close request to the parent.
     */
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
    ): View = inflater.inflate(R.layout.dialog_must_be_verified, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { notifyCloseRequested() }
        binding.verifyButton.setOnClickListener { notifyVerifyRequested() }
    }

    /**
     * The cast throws if the dialog has no parent fragment or if the parent does not implement the
     * listener.
     */
    private fun notifyCloseRequested() {
        (parentFragment as MustBeVerifiedDialogListener).onCloseRequested()
    }

    private fun notifyVerifyRequested() {
        (parentFragment as MustBeVerifiedDialogListener).onVerifyRequested()
    }

    companion object {
        /**
         * Takes no arguments, because the dialog holds no state of its own.
         */
        fun newInstance() = MustBeVerifiedDialog()
    }

    interface MustBeVerifiedDialogListener {

        fun onCloseRequested()

        fun onVerifyRequested()
    }
}
