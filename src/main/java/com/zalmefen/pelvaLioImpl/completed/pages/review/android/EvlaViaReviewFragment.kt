/*
 * Shows a review text, an optional HTML help text with clickable links and a progress indicator,
 * and forwards button and link taps to an injected controller. Before super.onCreate it gets a
 * ViewModel scoped to this fragment, whose component is built from the parent fragment's store.
 * That component injects the controller and creates the presenter with this fragment as its view.
 * The presenter then drives the screen through the setters below.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.R
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenter
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewView
import com.zalmefen.pelvaLioImpl.databinding.FragmentEvlaViaReviewBinding
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible

/**
 * Review page hosted by EvlaViaFragment; it casts parentFragment to that type, so any
 * other host fails with a ClassCastException.
 */
class EvlaViaReviewFragment : BaseFragment(), EvlaViaReviewView {
    companion object {
        fun newInstance() = EvlaViaReviewFragment()
    }

    private val binding by viewBindingDelegate(FragmentEvlaViaReviewBinding::bind)

    override lateinit var controller: EvlaViaReviewController

    override lateinit var lifecycleDelegate: EvlaViaReviewPresenter

    /**
     * ViewModelProvider reuses an existing ViewModel for this fragment, so the factory runs only
     * the first time. The component survives recreation, while injection runs again for each new
     * fragment instance.
     */
    private fun initViewModel() {
        val component = ViewModelProvider(
            this,
            EvlaViaReviewViewModel.createFactory((parentFragment as EvlaViaFragment).store)
        ).get(EvlaViaReviewViewModel::class.java).component
        component.inject(this)
        // A new presenter is created for every fragment instance so that it always holds the
        // current view.
        this.lifecycleDelegate = component.presenter.createPresenter(this)
    }

    private fun onPrimaryClick(v: View) {
        controller.onReviewClick()
    }

    private fun onSecondaryClick(v: View) {
        controller.onMainButtonClick()
    }

    private fun onLinkClicked(link: String) {
        controller.openUrl(link)
    }

    /**
     * Null, empty or whitespace-only text hides the help view. Any other text is shown as HTML,
     * with links in the link colour that route taps to controller.openUrl.
     */
    override fun setHelpText(description: String?) {
        if (description.isNullOrBlank()) {
            binding.helpText.setVisible(false)
        } else {
            binding.helpText.setVisible(true)
            val linkStyle = LinkStyle(LinkStyle.LinkType.NORMAL, ContextCompat.getColor(requireContext(), R.color.link))
            binding.helpText.setHtmlText(description, ::onLinkClicked, linkStyle)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progress.setVisible(visible)
    }

    override fun setReviewText(review: String) {
        binding.reviewText.setText(review)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit controller and lifecycleDelegate are already
        // assigned when BaseFragment's onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_finish_task_completed_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as EvlaViaFragment).setNavigationIcon(R.drawable.ic_back)

        binding.primaryButton.setOnClickListener(::onPrimaryClick)
        binding.secondaryButton.setOnClickListener(::onSecondaryClick)
    }
}
