/*
 * Hosts the review page inside FinishTaskUncompletedFragment and takes its dependency graph from a
 * ViewModel, so the component survives configuration changes. Input flows to
 * FinishTaskUncompletedReviewController: clicks and taps on HTML links become controller calls.
 * The FinishTaskUncompletedReviewView methods update progress, the description and the review
 * text. initViewModel must run before anything reads controller or lifecycleDelegate.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.pelvaLioImpl.databinding.FragmentFinishTaskUncompletedReviewBinding
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible
import pelvaLio.navigation.ColorRes
import pelvaLio.navigation.LayoutRes
import pelvaLio.navigation.NavigationIcons
import javax.inject.Inject

class FinishTaskUncompletedReviewFragment : BaseFragment(), FinishTaskUncompletedReviewView {

    companion object {
        fun newInstance() = FinishTaskUncompletedReviewFragment()
    }

    private val binding by viewBindingDelegate(FragmentFinishTaskUncompletedReviewBinding::bind)

    override lateinit var lifecycleDelegate: FinishTaskUncompletedReviewPresenter

    @Inject
    override lateinit var controller: FinishTaskUncompletedReviewController

    /**
     * Gets or creates the ReviewViewModel scoped to this fragment, built from the parent
     * fragment's store. It then injects this fragment from the ViewModel's component and creates
     * the presenter. The cast throws if this fragment has no FinishTaskUncompletedFragment parent.
     */
    private fun initViewModel() {
        ViewModelProvider(
            this,
            ReviewViewModel.createFactory((parentFragment as FinishTaskUncompletedFragment).store)
        ).run {
            get(ReviewViewModel::class.java).component
        }.run {
            inject(this@FinishTaskUncompletedReviewFragment)
            lifecycleDelegate = presenterFactory.createPresenter(this@FinishTaskUncompletedReviewFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so both lateinit properties are set before BaseFragment's
        // onCreate runs; reading either of them earlier would throw
        // UninitializedPropertyAccessException.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(LayoutRes.finishTaskUncompletedReview, container, false)

    /**
     * Each time this page's view is created, it also sets the parent fragment's navigation icon to
     * back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as FinishTaskUncompletedFragment).setNavigationIcon(NavigationIcons.back)

        binding.run {
            // A click on the divider goes to onReviewClick, and a click on the title view goes to
            // onMainButtonClick.
            divider.setOnClickListener(::onSubmitClick)
            titleView.setOnClickListener(::onSkipClick)
        }
    }

    private fun onSubmitClick(view: View) {
        controller.onReviewClick()
    }

    private fun onSkipClick(view: View) {
        controller.onMainButtonClick()
    }

    /**
     * Receives the URL of a link tapped in the description HTML and passes it to the controller to
     * open.
     */
    private fun onReviewChanged(review: String) {
        controller.openUrl(review)
    }

    /**
     * Progress visibility is applied to the view bound as container.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun setDescription(description: String?) {
        // Null, empty and whitespace-only text all hide the subtitle; for example, a description
        // of "  " hides it.
        if (description != null && description.isNotBlank()) {
            binding.subtitleView.setVisible(true)
            // Links use the NORMAL style and are coloured with ColorRes.link, resolved against the
            // current context.
            val style = LinkStyle(
                linkType = LinkStyle.LinkType.NORMAL,
                linkColor = ContextCompat.getColor(requireContext(), ColorRes.link)
            )
            binding.subtitleView.setHtmlText(
                html = description,
                onLinkClickedListener = ::onReviewChanged,
                linkStyle = style
            )
        } else {
            binding.subtitleView.setVisible(false)
        }
    }

    override fun setReviewText(review: String) {
        // Replaces the field's whole content with review.
        binding.textField.setText(review)
    }
}
