/*
 * Shows a success dialog whose description text is passed in through newInstance. The close button
 * and the back press both only call the parent fragment's Listener.onCloseRequested; the dialog
 * never dismisses itself, so closing it is up to the parent. The listener is taken from
 * parentFragment in onAttach and cleared in onDetach, so the dialog must be shown as a child of a
 * fragment that implements Listener.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalmefen.addOfferImpl.databinding.DialogAddOfferBuyingLimitedPackagesSuccessBinding
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.dialogsImpl.AnimatedDialog
import app.modules.Layouts
import app.modules.StringResourceIds

@Suppress("MemberVisibilityCanBePrivate")
class BuyLimitedPackagesSuccessDialogFragment : AppCompatDialogFragment() {

    interface Listener {
        fun onCloseRequested()
    }

    companion object {
        /**
         * Sets categoryDescription on the new instance before it is shown; onViewCreated later
         * copies it into descriptionText.
         */
        fun newInstance(description: String): BuyLimitedPackagesSuccessDialogFragment =
            BuyLimitedPackagesSuccessDialogFragment().apply { categoryDescription = description }
    }

    private var categoryDescription by argumentDelegate<String>()

    private val binding by viewBindingDelegate(DialogAddOfferBuyingLimitedPackagesSuccessBinding::bind)

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a nullable cast: with no parent fragment the listener is null and the later
        // listener!! throws, and a parent that does not implement Listener throws here.
        listener = parentFragment as Listener?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AnimatedDialog(requireContext(), StringResourceIds.dialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.dialogBuyLimitedPackagesSuccess, container, false)

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as AnimatedDialog).onBackPressedDispatcher.addCallback {
            onBackPressedHandled(this)
        }

        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.descriptionText.text = categoryDescription
    }

    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        listener!!.onCloseRequested()
    }

    private fun onCloseClicked(view: View) {
        listener!!.onCloseRequested()
    }
}
