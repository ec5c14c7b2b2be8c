/*
 * Shows three ratings inside a parent edit-review screen and forwards the user's rating changes to
 * the controller. In onCreate, initViewModel obtains a ViewModel scoped to this fragment, injects
 * the controller from its component and creates the presenter. Each rating widget has one fixed
 * meaning, used both when showing values and when reporting changes. On resume the parent's title
 * and the activity's navigation icon are set. Submitting only asks the controller to navigate
 * back.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android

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
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorController
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorPresenter
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorView
import com.zalmefen.utils.setVisible
import screen.binding.ReviewScrollBinding as FragmentEditReviewScoringAcceptedForCreatorBinding
import ralvoNiaResources.EditReviewLayouts
import ralvoNiaResources.EditReviewScreens
import ralvoNiaResources.Strings

public class ScoringAcceptedForCreatorFragment : BaseFragment(),
    ScoringAcceptedForCreatorView,
    Submittable{

    /**
     * Set by presenterComponent.inject in initViewModel, so it must not be read before onCreate.
     */
    override lateinit var controller: ScoringAcceptedForCreatorController
    public lateinit var presenter: ScoringAcceptedForCreatorPresenter

    /**
     * Re-casts on each read and throws if the parent fragment is not an EditReviewView.
     */
    private val editReviewHost get() = parentFragment as EditReviewView

    private val bindingDelegate = viewBindingDelegate { FragmentEditReviewScoringAcceptedForCreatorBinding.bind(it) }
    private val binding by bindingDelegate

    /**
     * Returns the presenter, which exists only after initViewModel has run.
     */
    override val lifecycleDelegate: ScoringAcceptedForCreatorPresenter get() = presenter

    /**
     * ViewModelProvider keys the ViewModel to this fragment, so the component survives recreation,
     * while injection and presenter creation repeat on every onCreate.
     */
    private fun initViewModel() {
        // The parent must be an EditReviewFragment, because its component is what builds this
        // screen's component.
        val editReviewFragment = parentFragment as EditReviewFragment
        val factory = ScoringAcceptedForCreatorViewModel.provideFactory(
            editReviewComponent = editReviewFragment.component
        )
        val viewModel = ViewModelProvider(this, factory).get(ScoringAcceptedForCreatorViewModel::class.java)
        viewModel.presenterComponent.inject(this)
        // The object returned by getController() builds the presenter, passing this fragment as
        // its host.
        presenter = viewModel.presenterComponent.getController().createPresenter(this)
    }

    override fun setLoading(isVisible: Boolean) {
        binding.summary.setVisible(isVisible)
    }

    /**
     * Politeness maps to scoreFirst, price to scoreSecond and quality to scoreThird; the listeners
     * in onViewCreated use the same mapping.
     */
    override fun showPoliteness(politeness: Int) {
        binding.scoreFirst.rating = politeness
    }

    override fun showPrice(price: Int) {
        binding.scoreSecond.rating = price
    }

    override fun showQuality(quality: Int) {
        binding.scoreThird.rating = quality
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates the layout; the binding delegate binds the views later, when binding is
        // first read.
        return inflater.inflate(EditReviewLayouts.fragmentEditReviewScoringAcceptedForCreator, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and icon are restored after returning from another
        // screen.
        editReviewHost.setText(getString(Strings.scoringAcceptedForCreatorTitle))
        (activity as EditReviewActivity).setNavigationIcon(EditReviewScreens.navigationIcon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toInt drops any fractional part of the reported rating, so 3.5 would reach the
        // controller as 3.
        binding.scoreThird.onRatingChangeListener = { controller.onQualityChanged(it.toInt()) }
        binding.scoreFirst.onRatingChangeListener = { controller.onPolitenessChanged(it.toInt()) }
        binding.scoreSecond.onRatingChangeListener = { controller.onPriceChanged(it.toInt()) }
    }

    /**
     * Submitting saves nothing here; it only triggers the controller's back navigation.
     */
    override fun submit() {
        controller.navigateBack()
    }

    public companion object ScoringAcceptedForCreatorFragmentCompanion {
        public fun newInstance(): ScoringAcceptedForCreatorFragment {
            return ScoringAcceptedForCreatorFragment()
        }
    }
}
