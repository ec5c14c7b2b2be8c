/*
 * Hosts the feedback step of the finishing flow inside a parent fragment that it casts to
 * SelroLioFragment and FinishingView. In onCreate it takes a component from a fragment-scoped
 * ViewModel, injects the controller and creates the presenter bound to this view, and
 * onViewCreated then sets the title and configures the parent's shared button. The presenter
 * drives the screen through the FeedbackView setters, which toggle two frames, set the message
 * text and enable the parent's button, while taps and the parent's finish request go to the
 * controller.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentSelroLioFeedbackBinding
import com.zalmefen.finishTaskImpl.selroLio.android.ActionListener
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.android.FinishingView
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackView
import com.zalmefen.utils.setVisible
import finishtask.LayoutIds
import finishtask.StringIds

class FeedbackFragment: BaseFragment(), FeedbackView, ActionListener {
    /**
     * Assigned in setUpPresenter from the presentation module, so it exists only after onCreate.
     */
    override lateinit var lifecycleDelegate: FeedbackPresenter

    /**
     * Filled by component.inject in setUpPresenter, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: FeedbackController

    private val binding by viewBindingDelegate(FragmentSelroLioFeedbackBinding::bind)

    private fun setUpPresenter() {
        // The parent must be a SelroLioFragment, or this cast throws. The ViewModel is
        // scoped to this fragment, so the same component survives configuration changes.
        val viewModel = ViewModelProvider(this, FeedbackViewModel.createFactory((parentFragment as SelroLioFragment).coordinator))[FeedbackViewModel::class.java]
        val component = viewModel.presenterProvider
        component.inject(this)
        lifecycleDelegate = component.presentationModule().create(this)
    }

    override fun onFinishRequested() {
        controller.onFeedbackCompleted()
    }

    override fun setSecondaryVisible(isVisible: Boolean) {
        binding.frameFirst.setVisible(isVisible)
    }

    override fun setSubmitVisible(isVisible: Boolean) {
        binding.frameSecond.setVisible(isVisible)
    }

    /**
     * The button belongs to the parent, so this enables or disables the shared finishing button,
     * and the cast throws if the parent is not a FinishingView.
     */
    override fun setInteractionEnabled(isEnabled: Boolean) {
        (parentFragment as FinishingView).setButtonEnabled(isEnabled)
    }

    override fun setMessage(text: String) {
        binding.disclosureView.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the controller and presenter exist before any view callback
        // or click can reach them.
        setUpPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragmentSelroLioFeedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(StringIds.feedbackTitle)
        (parentFragment as FinishingView).apply {
            setButtonVisible(true)
            setButtonText(getString(StringIds.feedbackButtonText))
        }
        // A tap on the disclosure view opens the review's editor, and a tap on the image the help.
        binding.disclosureView.setOnClickListener { onConfirmClick() }
        binding.imageView.setOnClickListener { onDeclineClick() }
    }

    private fun onConfirmClick() {
        controller.onExecutorFeedbackClicked()
    }

    private fun onDeclineClick() {
        controller.onHelpClicked()
    }
}
