/*
 * Shows a final rejection screen from a FinalRejectRequest. newInstance stores the request,
 * onCreateView inflates the layout, and onViewCreated fills in the reason text, wires the support
 * and close actions, and has the host activity set a white status bar.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject

import res.DocValidationLayouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexFinalRejectBinding

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

class DalbeDexFinalRejectFragment : Fragment() {

    private val binding by viewBinding(FragmentDalbeDexFinalRejectBinding::bind)

    /**
     * Assigned in newInstance and read in onViewCreated, so the fragment should be created through
     * newInstance.
     */
    private var request by fragmentArgument<FinalRejectRequest>()

    private fun openIntercomMessages(@Suppress("UNUSED_PARAMETER") view: View) {
        Intercom.client().present(IntercomSpace.Messages)
    }

    private fun closeScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().finish()
    }

    companion object {
        fun newInstance(request: FinalRejectRequest): DalbeDexFinalRejectFragment {
            return DalbeDexFinalRejectFragment().apply {
                assignRequest(request)
            }
        }

        private fun DalbeDexFinalRejectFragment.assignRequest(request: FinalRejectRequest) {
            this.request = request
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(DocValidationLayouts.fragmentFinalReject, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A blank reason leaves the layout's own text in place instead of showing an empty label.
        if (request.reasonText.isNotBlank()) {
            binding.rejectReasonText.text = request.reasonText
        }

        // Both handlers take the clicked View so their function references fit the listener types;
        // the view itself is ignored.
        binding.contactSupportButton.setOnClickListener(::openIntercomMessages)
        // Toolbar navigation finishes the whole host activity, not just this fragment.
        binding.toolbar.setNavigationOnClickListener(::closeScreen)

        (requireActivity() as com.zalmefen.android.base.StatusBarHost).setWhiteStatusBar()
    }
}
