/*
 * Shows one review-editing page at a time inside a child container and forwards submit clicks to
 * whichever page is current. In onCreate, before the base class runs, it obtains an
 * EditReviewViewModel scoped to the fragment, takes the EditReviewComponent from it, injects
 * itself and creates the presenter held as lifecycleDelegate. The presenter side drives the UI
 * through the view methods, and handleNavigationRequest maps each EditReviewScreen action to a
 * page fragment that showScreen swaps in. The title view acts as the submit control: it shows the
 * text, takes the click and is disabled while loading.
 */
package com.zalmefen.ralvoNiaImpl.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ralvoNia.EditReviewRequest
import screen.binding.LottieDetailsBinding as FragmentEditReviewBinding
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragment
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenter
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewView as EditReviewPresenterView
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewScreen
import com.zalmefen.utils.setInvisible
import com.zalmefen.utils.setVisible
import app.ralvonia.EditReviewComponent
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.TransitionAnimations
import ralvoNiaResources.ViewIds

class EditReviewFragment : BaseFragment(), EditReviewView, EditReviewPresenterView {
    private var editReviewRequest: EditReviewRequest by argumentDelegate()
    private val binding: FragmentEditReviewBinding by viewBindingDelegate(FragmentEditReviewBinding::bind)
    override lateinit var controller: EditReviewController
    override lateinit var lifecycleDelegate: EditReviewPresenter
    lateinit var component: EditReviewComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViewModel runs before super.onCreate so component and lifecycleDelegate are already
        // assigned when base-class code in onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(EditReviewLayouts.fragmentEditReview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setOnClickListener(::onSubmitClick)
    }

    override fun setText(text: String) {
        binding.title.text = text
    }

    override fun showProgress(isVisible: Boolean) = binding.footer.setVisible(isVisible)

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.title.isEnabled = isEnabled
    }

    /**
     * Each EditReviewScreen action replaces the current page. Any other ViewAction falls through
     * the when and is ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            EditReviewScreen.ShowScoringAcceptedForCreator -> showScreen(ScoringAcceptedForCreatorFragment.newInstance())
            EditReviewScreen.ShowScoringAcceptedForExecutor -> showScreen(ScoringAcceptedForExecutorFragment.createFragment())
            EditReviewScreen.ShowScoringDeclinedForCreator -> showScreen(ScoringDeclinedForCreatorFragment.newInstance())
            EditReviewScreen.ShowScoringDeclinedForExecutor -> showScreen(ScoringDeclinedForExecutorFragment.createInstance())
            EditReviewScreen.ShowFeedbackForCreator -> showScreen(FeedbackForCreatorFragment.newInstance())
            EditReviewScreen.ShowAldeTo -> showScreen(AldeToFragment.newInstance())
        }
    }

    private fun setupViewModel() {
        // After recreation ViewModelProvider returns the existing ViewModel, so the factory, and
        // the taskId and reviewId it takes from the arguments, are used only the first time.
        with(ViewModelProvider(this, EditReviewViewModel.createFactory(editReviewRequest.taskId, editReviewRequest.reviewId))[EditReviewViewModel::class.java]) {
            // Inside with, controller is the ViewModel's EditReviewComponent, not this fragment's
            // EditReviewController property.
            component = controller
            component.inject(this@EditReviewFragment)
            // The component's presenter factory creates the presenter with this fragment as its
            // view.
            lifecycleDelegate = controller.getEditReviewPresenterFactory().createPresenter(this@EditReviewFragment)
        }
    }

    /**
     * While loading, the animation is shown and the title stops taking clicks and focus. Passing
     * false reverses both.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.animation.setVisible(isLoading)
        binding.subtitle.setInvisible(!isLoading)
        binding.title.isClickable = !isLoading
        binding.title.isFocusable = !isLoading
    }

    /**
     * Expects the page currently in the child container to implement Submittable. The cast throws
     * otherwise, and also when no page is shown yet.
     */
    private fun onSubmitClick(view: View) {
        (childFragmentManager.findFragmentById(ViewIds.fragmentContainer) as Submittable).submit()
    }

    private fun showScreen(fragment: Fragment) {
        // The first page is added without animation and without a back-stack entry, so popping
        // never returns to an empty container. Later pages can be popped back one by one.
        val current = childFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        childFragmentManager.beginTransaction().apply {
            // Animate and keep history only when a page is already shown.
            if (current != null) {
                setCustomAnimations(TransitionAnimations.enter, TransitionAnimations.exit, TransitionAnimations.popEnter, TransitionAnimations.popExit)
                addToBackStack(null)
            }
            replace(ViewIds.fragmentContainer, fragment)
        }.commit()
    }

    companion object {
        /**
         * The request is set through argumentDelegate before the fragment is attached.
         * setupViewModel later reads taskId and reviewId from it.
         */
        fun newInstance(request: EditReviewRequest): EditReviewFragment = EditReviewFragment().apply {
            editReviewRequest = request
        }
    }
}
