/*
 * Shows the creator's scoring page for a declined review inside a parent EditReviewFragment. In
 * onCreate it gets a view model scoped to this fragment and built from the parent's component.
 * That view model's child component injects the controller and creates the presenter. User input
 * goes to the controller: the switch toggle and three rating widgets. The presenter writes back
 * through the View and Submittable callbacks.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android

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
import screen.binding.ReviewSwitchGroupBinding as FragmentEditReviewScoringDeclinedForCreatorBinding
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorView
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class ScoringDeclinedForCreatorFragment :
    BaseFragment(),
    ScoringDeclinedForCreatorView,
    Submittable {

    private val bindingDelegate = viewBindingDelegate { FragmentEditReviewScoringDeclinedForCreatorBinding.bind(it) }
    private val binding: FragmentEditReviewScoringDeclinedForCreatorBinding by bindingDelegate

    /**
     * This is set by inject in initViewModel during onCreate, so controller must not be read
     * before then.
     */
    @Inject
    lateinit var injectedController: ScoringDeclinedForCreatorController
    override val controller: ScoringDeclinedForCreatorController get() = injectedController

    /**
     * The lateinit property is assigned in initViewModel, so reading lifecycleDelegate before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ScoringDeclinedForCreatorPresenter
    override val lifecycleDelegate: ScoringDeclinedForCreatorPresenter get() = presenter

    /**
     * The cast throws if the fragment has no parent or the parent does not implement
     * EditReviewView.
     */
    private val editReviewHost: EditReviewView get() = parentFragment as EditReviewView

    /**
     * Progress visibility is shown by hiding or showing the summary container.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.summary.setVisible(isVisible)
    }

    /**
     * One flag drives both the switch's checked state and the group's visibility.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.switchField.switchIsChecked = isEnabled
        binding.group.setVisible(isEnabled)
    }

    override fun setPoliteness(score: Int) {
        binding.scoreFirst.rating = score
    }

    /**
     * The second rating widget holds the price score, and the third holds the quality score.
     */
    override fun setPrice(score: Int) {
        binding.scoreSecond.rating = score
    }

    override fun setQuality(score: Int) {
        binding.scoreThird.rating = score
    }

    /**
     * Submitting sends nothing from here and only asks the controller to go back.
     */
    override fun submit() {
        controller.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_review_scoring_declined_for_creator, container, false)

    override fun onStop() {
        super.onStop()
        // Clears the transition that the switch listener installs, so later layout changes are not
        // animated until the user toggles again.
        binding.summary.layoutTransition = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh LayoutTransition is set just before notifying the controller, so the summary
        // animates only for changes the user triggers.
        binding.switchField.switchToggledListener = {
            binding.summary.layoutTransition = LayoutTransition()
            controller.onScoreIntentChanged(it)
        }
        binding.scoreFirst.onRatingChangeListener = { controller.onPolitenessChanged(it) }
        binding.scoreSecond.onRatingChangeListener = { controller.onPriceChanged(it) }
        binding.scoreThird.onRatingChangeListener = { controller.onQualityChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // These are reapplied on every resume, so the host text and close icon match this page
        // whenever it returns to the front; the activity cast throws unless the host is an
        // EditReviewActivity.
        editReviewHost.setText(getString(R.string.ERW_SwitchField_NotSpecified))
        (activity as EditReviewActivity).setNavigationIcon(R.drawable.edit_review_system_close)
    }

    private fun initViewModel() {
        // This casts the parent to EditReviewFragment for its component, whereas editReviewHost
        // casts the same parent to EditReviewView.
        val editReviewFragment = parentFragment as EditReviewFragment

        val factory = ScoringDeclinedForCreatorViewModel.Factory.createFactory(editReviewFragment.component)
        // Because the provider is keyed to this fragment, the view model and its child component
        // survive configuration changes; the factory runs only when no instance exists yet.
        val viewModel = ViewModelProvider(this, factory)[ScoringDeclinedForCreatorViewModel::class.java]
        viewModel.getChildComponent().inject(this)
        // The presenter comes from the child component's getController() result and is created
        // after injection.
        val presenter = viewModel.getChildComponent().getController().createPresenter(this)
        setPresenter(presenter)
    }

    fun setPresenter(presenter: ScoringDeclinedForCreatorPresenter) {
        this.presenter = presenter
    }

    companion object {

        fun newInstance(): ScoringDeclinedForCreatorFragment = ScoringDeclinedForCreatorFragment()
    }
}
