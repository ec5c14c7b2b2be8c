/*
 * Shows the executor scoring page inside a parent edit-review fragment, where three rating widgets
 * display scores pushed by the presenter and send user changes on to the controller. In onCreate a
 * view model scoped to this fragment supplies a store, and that store is injected into the
 * fragment. The store's controller then creates the presenter, which becomes the lifecycle
 * delegate. On resume the page sets the parent's title and the activity's navigation icon, and
 * submit hands navigation to the controller. The casts require the fragment to sit inside an
 * EditReviewFragment within an EditReviewActivity.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ralvoNiaImpl.android.EditReviewActivity
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.android.EditReviewView
import com.zalmefen.ralvoNiaImpl.android.Submittable
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorController
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorView
import com.zalmefen.utils.setVisible
import screen.binding.ReviewGroupBinding
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.EditReviewScreens
import ralvoNiaResources.Strings

class ScoringAcceptedForExecutorFragment : BaseFragment(), ScoringAcceptedForExecutorView, Submittable {

    private val binding by viewBindingDelegate(ReviewGroupBinding::bind)
    /**
     * The getter re-reads parentFragment on each access, and the cast throws ClassCastException if
     * the parent does not implement EditReviewView.
     */
    private val editReviewHost
        get() = parentFragment as EditReviewView

    private fun initViewModel() {
        // The component comes from the parent fragment, so this must run only after the fragment
        // is attached as a child of an EditReviewFragment.
        val component = (parentFragment as EditReviewFragment).component
        val factory = ScoringAcceptedForExecutorViewModel.createFactory(component)
        // ViewModelProvider keyed on this fragment returns the same view model across
        // configuration changes, so the factory builds it only once and the store outlives the
        // fragment instance.
        val viewModel = ViewModelProvider(this, factory)
            .get(ScoringAcceptedForExecutorViewModel::class.java)

        viewModel.getStore().inject(this)
        // The store is injected before the presenter is created from its controller, and the
        // presenter is kept as lifecycleDelegate.
        lifecycleDelegate = viewModel.getStore().getController().createPresenter(this)
    }

    /**
     * Being lateinit, reading the controller from a rating listener or submit before it is
     * assigned throws.
     */
    override lateinit var controller: ScoringAcceptedForExecutorController
    override lateinit var lifecycleDelegate: ScoringAcceptedForExecutorPresenter

    override fun setVisible(isVisible: Boolean) = binding.group.setVisible(isVisible)
    /**
     * The widget mapping is scoreSecond for politeness, scoreThird for punctuality and
     * overallScore for adequacy, and it must stay in step with the listeners set in onViewCreated.
     */
    override fun setPoliteness(politeness: Int) { binding.scoreSecond.rating = politeness }
    override fun setPunctuality(punctuality: Int) { binding.scoreThird.rating = punctuality }
    override fun setAdequacy(adequacy: Int) { binding.overallScore.rating = adequacy }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running setup in onCreate means the controller and presenter exist before onViewCreated
        // attaches listeners that call the controller.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(EditReviewLayouts.fragment_edit_review_scoring_accepted_for_executor, container, false)

    override fun onResume() {
        super.onResume()
        // The title is reset on every resume, so it is restored when this page becomes active
        // again.
        editReviewHost.setText(getString(Strings.edit_review_scoring_title))
        (activity as EditReviewActivity).apply {
            setNavigationIcon(EditReviewScreens.scoring_accepted_for_executor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each rating arrives as a float and is truncated by toInt, so 3.5 reaches the controller
        // as 3.
        binding.scoreSecond.onRatingChangeListener = { rating -> onPolitenessRatingChanged(rating.toInt()) }
        binding.scoreThird.onRatingChangeListener = { rating -> onPunctualityRatingChanged(rating.toInt()) }
        binding.overallScore.onRatingChangeListener = { rating -> onAdequacyRatingChanged(rating.toInt()) }
    }

    private fun onPolitenessRatingChanged(rating: Int) {
        controller.onPolitenessChanged(rating)
    }

    private fun onPunctualityRatingChanged(rating: Int) {
        controller.onPunctualityChanged(rating)
    }

    private fun onAdequacyRatingChanged(rating: Int) {
        controller.onAdequacyChanged(rating)
    }

    override fun submit() {
        controller.navigateAfterScoring()
    }

    companion object {

        /**
         * Takes no arguments, since all dependencies come from the parent's component.
         */
        fun createFragment() = ScoringAcceptedForExecutorFragment()
    }
}
