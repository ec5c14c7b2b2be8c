/*
 * Displays the final rejection screen, showing the request's reason text and passing the close
 * action to an injected controller. In onCreate, before super, it gets a FinalRejectViewModel
 * scoped to this fragment and built from the parent DalbeDexFragment's viewModel. That view
 * model's subcomponent injects the controller and creates the presenter, which the base class then
 * reads through lifecycleDelegate. The toolbar navigation button finishes the activity directly,
 * while a click on the title goes through the controller.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexFinalRejectBinding
import com.zalmefen.dalbeDexImpl.pages.finalReject.navigation.FinalRejectRequest
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectController
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectPresenter
import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectView
import app.base.BaseFragment
import javax.inject.Inject
import resources.LayoutResources

class DalbeDexFinalRejectFragment : BaseFragment(), FinalRejectView {

    /**
     * Filled by the inject call in initPresenter, so it is unset until onCreate has run.
     */
    @Inject
    override lateinit var controller: FinalRejectController

    lateinit var presenter: FinalRejectPresenter

    private val binding by viewBindingDelegate(FragmentDalbeDexFinalRejectBinding::bind)
    private var request: FinalRejectRequest by argumentDelegate()

    override val lifecycleDelegate: FinalRejectPresenter
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // initPresenter runs before super.onCreate so that presenter and controller are already
        // set when the base class's onCreate runs, since that code may read lifecycleDelegate.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.fragment_doc_validation_final_reject, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A blank reason leaves the layout's own subtitle text in place instead of overwriting it.
        if (request.reasonText.isNotBlank()) {
            binding.subtitleText.text = request.reasonText
        }

        binding.titleText.setOnClickListener(::onCloseClick)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)

        (requireActivity() as BaseActivity).setWhiteStatusBar()
    }

    private fun onNavigateUp(view: View) {
        requireActivity().finish()
    }

    private fun onCloseClick(view: View) {
        controller.onCloseButtonClick()
    }

    private fun initPresenter() {
        // This page must be a child of DalbeDexFragment; the cast throws otherwise.
        val mainComponent = (parentFragment as DalbeDexFragment).viewModel
        // A ViewModelProvider keyed on this fragment returns the same view model across
        // configuration changes, so the factory runs only when no instance exists yet.
        val viewModel = ViewModelProvider(this, FinalRejectViewModel.createFactory(mainComponent))
            .get(FinalRejectViewModel::class.java)
        // presenterComponent is created once per view model, so a recreated fragment is injected
        // from the same subcomponent and gets a fresh presenter bound to itself.
        presenter = viewModel
            .presenterComponent
            .apply { inject(this@DalbeDexFinalRejectFragment) }
            .getPresenter()
            .createPresenter(this)
    }

    companion object {

        fun newInstance(request: FinalRejectRequest): DalbeDexFinalRejectFragment {
            return DalbeDexFinalRejectFragment().apply {
                // Set before the fragment is attached, and read back in onViewCreated.
                this.request = request
            }
        }
    }
}
