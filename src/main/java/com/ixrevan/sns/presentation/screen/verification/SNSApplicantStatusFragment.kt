/*
 * Shows an applicant's verification status and routes the user's taps back to a view model. The
 * view model publishes a ViewState, and updateViewState fills the title, subtitle, description,
 * button, document list and, for Result states, the icon, reason and link. It shows or hides each
 * view depending on whether its value is present. Clicks go back to the view model, which answers
 * through listeners set in onViewCreated to show progress, open terms, close or complete via the
 * PreviewHost activity.
 */
package com.ixrevan.sns.presentation.screen.verification

import adapters.DocumentsAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.common.PreviewHost
import com.ixrevan.sns.core.common.dp
import com.ixrevan.sns.core.common.setGone
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.common.setVisible
import com.ixrevan.sns.core.common.toSpanned
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.StepStateViews
import com.ixrevan.sns.presentation.dialogs.bottomsheet.TermsAndConditionsFragment
import decorations.SpacingItemDecoration
import java.lang.ref.WeakReference
import logging.Loggers
import logging.logTag

class SNSApplicantStatusFragment : BaseFragment<SNSApplicantStatusViewModel>() {

    /**
     * The factory is built lazily on first access and receives this fragment, the service locator
     * and the fragment arguments.
     */
    private val _viewModel by viewModels<SNSApplicantStatusViewModel> {
        SNSApplicantStatusViewModelFactory(this, serviceLocator, arguments)
    }

    override fun getViewModel(): SNSApplicantStatusViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.sns_fragment_applicant_status

    // Animates the status views when the view state changes
    private val transition = TransitionSet().apply {
        // Only these views animate on a state change; the document list and scroll view change
        // without a transition.
        addTransition(
            AutoTransition().apply {
                addTarget(R.id.descriptionView)
                addTarget(R.id.subtitleView)
                addTarget(R.id.titleView)
                addTarget(R.id.actionButton)
                addTarget(R.id.reasonView)
                addTarget(R.id.linkView)
                addTarget(R.id.iconView)
            }
        )
    }

    /**
     * Every call rebinds all views from the given state, so views left out of a state are hidden
     * rather than keeping old content.
     */
    private fun updateViewState(state: ViewState) {
        (view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }
        Loggers.common.d(logTag(this), "${SNSApplicantStatusFragment::class.java.simpleName}.updateViewState:")
        titleView?.apply {
            val title = state.title
            // A null or empty string hides the view, and the text is set to null in the null case.
            setVisible(!title.isNullOrEmpty())
            text = title?.toSpanned(context)
        }
        subtitleView?.apply {
            val subtitle = state.subtitle
            setVisible(!subtitle.isNullOrEmpty())
            text = subtitle?.toSpanned(context)
        }
        descriptionView?.apply {
            val description = state.description
            setVisible(!description.isNullOrEmpty())
            text = description?.toSpanned(context)
            setLinkClickListener {
                viewModel.onLinkClicked(it)
            }
        }
        actionButton?.apply {
            setGone(state.buttonText.isNullOrEmpty())
            this.text = state.buttonText
            // setOnClickListener replaces the previous listener, so repeated state updates leave a
            // single click handler.
            setOnClickListener {
                analytics.trackClick(screen, Control.ContinueButton)
                viewModel.onContinueClicked()
            }
        }
        documentsList?.apply {
            // An empty list only hides the view; the adapter keeps whatever was last submitted.
            setGone(state.documents.isEmpty())
            if (state.documents.isNotEmpty()) {
                // The layout manager, decoration and adapter are set up only once, on the first
                // non-empty list; adding the decoration on every update would stack spacing.
                if (adapter == null) {
                    layoutManager = LinearLayoutManager(requireContext())
                    addItemDecoration(SpacingItemDecoration(dp(12)))
                    adapter = DocumentsAdapter {
                        viewModel.onDocumentClicked(it)
                    }
                }
                (checkNotNull(adapter) as DocumentsAdapter).submit(state.documents)
            }
        }

        // Icon, reason, link and scroll view belong to Result states only; any other state forces
        // them to GONE.
        if (state is ViewState.Result) {
            iconView?.apply {
                val iconState = state.state
                // A null step state hides the icon. APPROVED resolves the success icon and
                // REJECTED the failure icon, while any other state sets a null drawable.
                setGone(iconState == null)
                val drawable = iconState?.let {
                    StepStateViews.bind(this, it)
                    when (it) {
                        SNSStepState.APPROVED -> {
                            SNSMobileSDK.iconHandler.resolveIcon(
                                requireContext(),
                                SNSIconHandler.SNSResultIcons.SUCCESS.iconName
                            )
                        }

                        SNSStepState.REJECTED -> {
                            SNSMobileSDK.iconHandler.resolveIcon(
                                requireContext(),
                                SNSIconHandler.SNSResultIcons.FAILURE.iconName
                            )
                        }

                        else -> null
                    }
                }
                setImageDrawable(drawable)
            }
            reasonView?.apply {
                val reason = state.reason
                setVisible(!reason.isNullOrEmpty())
                text = reason?.toSpanned(requireContext())
            }
            // The scroll view and link view are shown together, both only when the link is
            // non-empty.
            scrollView?.apply { setVisible(!state.link.isNullOrEmpty()) }
            linkView?.apply { setVisible(!state.link.isNullOrEmpty()) }
            linkView?.apply {
                text = state.link?.toSpanned(requireContext())
            }
            linkView?.apply {
                // LinkMovementMethod is needed for links inside the spanned text to respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

        } else {
            iconView?.apply { visibility = View.GONE }
            reasonView?.apply { visibility = View.GONE }
            linkView?.apply { visibility = View.GONE }
            scrollView?.apply { visibility = View.GONE }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view model is notified after the fragment has started and, in onStop, before the
        // superclass stops it.
        viewModel.onScreenStarted()
    }

    override fun onStop() {
        viewModel.onScreenStopped()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambdas registered on the view model hold only a weak reference to the host, so they
        // do nothing if the activity is gone or is not a PreviewHost.
        val activity = WeakReference(activity as? PreviewHost)
        viewModel.progress.observe(viewLifecycleOwner) {
            activity.get()?.showProgress(it)
        }
        // A null state throws here instead of reaching updateViewState.
        viewModel.viewState.observe(viewLifecycleOwner) { updateViewState(checkNotNull(it)) }

        viewModel.setOnCloseListener {
            activity.get()?.close()
        }
        viewModel.setOnShowTermsListener {
            // The tag check keeps repeated requests from stacking several terms fragments; the
            // back stack entry lets Back remove it.
            if (childFragmentManager.findFragmentByTag("TermsAndConditionsBottomSheet") == null) {
                val fragment = TermsAndConditionsFragment.newInstance(it)
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        fragment,
                        "TermsAndConditionsBottomSheet"
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
        viewModel.setOnCompleteListener { activity.get()?.complete() }
    }

    /**
     * Each getter looks the view up on every access and returns null when there is no view, so
     * updates made then are skipped.
     */
    private val actionButton: Button? get() = view?.findViewById(R.id.actionButton)

    private val iconView: ImageView? get() = view?.findViewById(R.id.iconView)

    private val documentsList: RecyclerView? get() = view?.findViewById(R.id.documentsList)

    private val scrollView: ScrollView? get() = view?.findViewById(R.id.scrollView)

    private val descriptionView: TextView? get() = view?.findViewById(R.id.descriptionView)

    private val linkView: TextView? get() = view?.findViewById(R.id.linkView)

    private val reasonView: TextView? get() = view?.findViewById(R.id.reasonView)

    private val subtitleView: TextView? get() = view?.findViewById(R.id.subtitleView)

    private val titleView: TextView? get() = view?.findViewById(R.id.titleView)

    /**
     * Uses a fresh cast of the activity, not the weak reference from onViewCreated.
     */
    override fun onCloseRequested() {
        (activity as? PreviewHost)?.close()
    }

    companion object {
        /**
         * No arguments bundle is set here, so the view model factory receives null arguments
         * unless a caller adds them.
         */
        fun newInstance(): Fragment = SNSApplicantStatusFragment()
    }
}
