/*
 * Runs one rating page inside the parent FinishingByCreatorFragment, where three rating widgets
 * collect cost of service, politeness and quality. In onCreate it gets the page's view model,
 * whose factory is given the parent's viewModel. It then attaches itself to the component and
 * creates its presenter, which pushes ratings back through the three setters. Rating changes and
 * the parent's continue press go to controller, which this file never assigns, so it must be set
 * before any listener or submit runs.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorDalteLioBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorView
import com.zalmefen.finishTaskImpl.finishingByCreator.android.Submittable
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioView
import finishtask.LayoutIds
import finishtask.StringIds

class DalteLioFragment : BaseFragment(), DalteLioView, Submittable {
    private val binding by viewBindingDelegate(FragmentFinishingByCreatorDalteLioBinding::bind)

    override lateinit var lifecycleDelegate: DalteLioPresenter

    override lateinit var controller: DalteLioController

    /**
     * The view model is scoped to this fragment, so a recreated fragment gets the same component
     * and only re-attaches and makes a new presenter; the cast throws ClassCastException if the
     * parent is not a FinishingByCreatorFragment.
     */
    private fun initComponent() {
        val activity = parentFragment as FinishingByCreatorFragment
        val viewModel = ViewModelProvider(
            this,
            DalteLioViewModel.createFactory(activity.viewModel)
        ).get(DalteLioViewModel::class.java)

        viewModel.component
            .also { it.attach(this@DalteLioFragment) }
            .also { lifecycleDelegate = it.getPresenter().create(this@DalteLioFragment) }
    }

    /**
     * Called for the parent's shared continue button, which this page shows and relabels in
     * onViewCreated.
     */
    override fun submit() {
        controller.onContinueButtonClicked()
    }

    override fun setNextStepEnabled(isEnabled: Boolean) {
        (parentFragment as FinishingByCreatorView).setButtonEnabled(isEnabled)
    }

    /**
     * Widget mapping is scoreFirst for cost of service, scoreSecond for politeness and scoreThird
     * for quality; the listeners in onViewCreated use the same mapping and must stay in step with
     * these setters.
     */
    override fun setPoliteness(politeness: Int) {
        binding.scoreSecond.rating = politeness
    }

    override fun setCostOfService(costOfService: Int) {
        binding.scoreFirst.rating = costOfService
    }

    override fun setQuality(quality: Int) {
        binding.scoreThird.rating = quality
    }

    /**
     * initComponent runs here, before any view exists, so lifecycleDelegate is set before
     * onViewCreated wires the rating listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must match FragmentFinishingByCreatorDalteLioBinding, which binds to
        // this view.
        return inflater.inflate(LayoutIds.fragmentFinishingByCreatorScoreAccepted, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent's button, loading state and title are shared by all pages, so this page sets
        // them again each time its view is created.
        requireActivity().setTitle(StringIds.scoreTitle)
        (parentFragment as FinishingByCreatorView).setButtonVisible(true)
        (parentFragment as FinishingByCreatorView).setLoading(false)
        (parentFragment as FinishingByCreatorView).setButtonText(getString(StringIds.scoreButtonText))
        with(binding) {
            scoreThird.onRatingChangeListener = { rating ->
                controller.onQualityChanged(rating)
            }

            scoreSecond.onRatingChangeListener = { rating ->
                controller.onPolitenessChanged(rating)
            }

            scoreFirst.onRatingChangeListener = { rating ->
                controller.onCostOfServiceChanged(rating)
            }
        }
    }
}
