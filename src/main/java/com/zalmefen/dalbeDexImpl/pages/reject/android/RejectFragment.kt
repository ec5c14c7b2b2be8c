/*
 * Shows the rejection page inside a DalbeDexFragment host and forwards its two clicks to
 * RejectController. In onCreate it builds the page component from the host's view model, which
 * injects the controller and creates the presenter. Once the view exists it shows the reason text
 * from the navigation request in the caption. It implements RejectView, so the presenter can
 * toggle the progress animation and the retry button.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectPresenter
import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectView
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.setInvisible
import com.zalmefen.utils.setVisible
import databinding.FragmentDalbeDexRejectBinding
import javax.inject.Inject
import res.LayoutResources

internal class RejectFragment : BaseFragment(), RejectView {

    /**
     * Not injected: initPresenter assigns it from the component's presenter factory.
     */
    override lateinit var lifecycleDelegate: RejectPresenter
    @Inject
    override lateinit var controller: RejectController

    /**
     * Set only through newInstance, before the fragment is attached.
     */
    private var request: RejectRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentDalbeDexRejectBinding::bind)

    private fun initPresenter() {
        // The host must be a DalbeDexFragment, or this cast throws; this page's component is
        // built from the host's view model.
        val factory = RejectViewModel.createFactory((parentFragment as DalbeDexFragment).viewModel)
        // ViewModelProvider returns the same RejectViewModel after a configuration change, so the
        // component and its job are reused and not rebuilt.
        ViewModelProvider(this, factory).get(RejectViewModel::class.java).component.run {
            inject(this@RejectFragment)
            lifecycleDelegate = getPresenter().createPresenter(this@RejectFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the controller and lifecycleDelegate are assigned before
        // the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_doc_validation_reject, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // If the reason is blank, the caption keeps the text the layout gives it.
            if (request.reasonText.isNotBlank()) {
                captionText.text = request.reasonText
            }

            subtitleText.setOnClickListener { controller.onCancelClick() }
            // Retry only acts while the button is visible; setButtonVisible hides it while
            // progress is shown.
            titleText.setOnClickListener { if (it.isVisible) controller.onAgainClick() }
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.animationView.setVisible(isVisible)
    }

    override fun setButtonVisible(isVisible: Boolean) {
        // The visibility flag is inverted for setInvisible, so true shows the button.
        binding.titleText.setInvisible(!isVisible)
    }

    companion object {

        /**
         * The request goes into the fragment's arguments holder before the fragment is returned.
         */
        fun newInstance(request: RejectRequest) = RejectFragment().apply {
            this.request = request
        }
    }
}
