/*
 * Shows the executor-scoring page of a declined review: a switch for whether to score and three
 * rating widgets for politeness, punctuality and adequacy. In onCreate the fragment gets its
 * ViewModel, which builds the page's component from the parent fragment's component. That
 * component injects the controller and creates the presenter stored in lifecycleDelegate. User
 * input goes through listeners to the controller, and the presenter writes state back through the
 * view setters. The parent fragment must be an EditReviewFragment that is also an EditReviewView,
 * and the activity must be an EditReviewActivity, or the casts throw ClassCastException.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ralvoNiaImpl.R
import com.zalmefen.ralvoNiaImpl.android.EditReviewActivity
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment
import com.zalmefen.ralvoNiaImpl.android.EditReviewView
import com.zalmefen.ralvoNiaImpl.android.Submittable
import screen.binding.ReviewSwitchScoreBinding as FragmentEditReviewScoringDeclinedForExecutorBinding
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorController
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class ScoringDeclinedForExecutorFragment : BaseFragment(),
  ScoringDeclinedForExecutorView,
  Submittable {

  /**
   * This is re-evaluated on every access by casting parentFragment, so it works only while the
   * fragment is attached to its host.
   */
  private val editReviewHost: EditReviewView
    get() = parentFragment as EditReviewView

  private val binding: FragmentEditReviewScoringDeclinedForExecutorBinding by viewBindingDelegate(
    FragmentEditReviewScoringDeclinedForExecutorBinding::bind
  )

  @Inject
  override lateinit var controller: ScoringDeclinedForExecutorController

  override lateinit var lifecycleDelegate: ScoringDeclinedForExecutorPresenter

  /**
   * ViewModelProvider hands back the same ViewModel after a configuration change, so the component
   * and its coroutine scope are reused rather than rebuilt. inject(this) fills controller before
   * the presenter is created for this view.
   */
  private fun initViewModel() {
    val editReviewController = (parentFragment as EditReviewFragment).component
    val factory = ScoringDeclinedViewModel.createFactory(editReviewController)
    lifecycleDelegate = ViewModelProvider(this, factory)[ScoringDeclinedViewModel::class.java].let {
      it.interactor.inject(this)
      it.interactor.getController().createPresenter(this)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run before onViewCreated, because the listeners set there call controller.
    initViewModel()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_edit_review_scoring_declined_for_executor, container, false)
  }

  override fun onResume() {
    super.onResume()
    // The host's title is shared with other pages, so it is set again on every resume.
    editReviewHost.setText(getString(R.string.edit_reviews_feature_scoring_declined_for_executor_title))
    (activity as EditReviewActivity).setNavigationIcon(R.drawable.ic_back)
  }

  override fun onStop() {
    super.onStop()
    // Until the next switch toggle, layout changes in summary are applied without animation.
    binding.summary.layoutTransition = null
  }

  /**
   * Submitting only navigates back; this fragment stores nothing itself.
   */
  override fun submit() {
    controller.navigateBack()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.switchField.switchToggledListener = { isChecked ->
      binding.summary.layoutTransition = LayoutTransition()
      controller.onScoreIntentChanged(isChecked)
    }
    binding.scoreSecond.onRatingChangeListener = { rating ->
      controller.onPolitenessChanged(rating)
    }
    binding.scoreThird.onRatingChangeListener = { rating ->
      controller.onPunctualityChanged(rating)
    }
    binding.overallScore.onRatingChangeListener = { rating ->
      controller.onAdequacyChanged(rating)
    }
  }

  override fun setProgressVisible(isVisible: Boolean) {
    binding.summary.setVisible(isVisible)
  }

  override fun setSubmitEnabled(isEnabled: Boolean) {
    // A single flag drives both the switch state and the visibility of group, so they stay in
    // step.
    binding.switchField.switchIsChecked = isEnabled
    binding.group.setVisible(isEnabled)
  }

  override fun setPoliteness(politeness: Int) {
    binding.scoreSecond.rating = politeness
  }

  override fun setPunctuality(punctuality: Int) {
    binding.scoreThird.rating = punctuality
  }

  override fun setAdequacy(adequacy: Int) {
    binding.overallScore.rating = adequacy
  }

  /**
   * Callers build the page through this factory instead of calling the constructor directly.
   */
  internal companion object Factory {
    fun createInstance(): ScoringDeclinedForExecutorFragment {
      return ScoringDeclinedForExecutorFragment()
    }
  }
}
