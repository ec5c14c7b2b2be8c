/*
 * Shows a static completion screen whose only behavior is a click on secondText, which finishes
 * the hosting activity rather than returning to an earlier screen. newInstance takes no arguments
 * because the fragment reads nothing from them.
 */
package com.zalmefen.dalbeDexImpl.pages.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexDocUploadCompleteBinding
import resources.LayoutResources

class UploadCompleteFragment : Fragment() {

    /**
     * Read only from onViewCreated onward, after onCreateView has inflated the view that this
     * binding wraps.
     */
    private val binding by viewBindingDelegate(FragmentDalbeDexDocUploadCompleteBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResources.fragment_doc_validation_doc_upload_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.secondText.setOnClickListener(::onCloseClicked)
    }

    /**
     * Finishing the activity closes the whole flow in one step, so no fragment back stack is
     * involved.
     */
    private fun onCloseClicked(view: View) {
        requireActivity().finish()
    }

    companion object {

        fun newInstance(): UploadCompleteFragment {
            return UploadCompleteFragment()
        }
    }
}
