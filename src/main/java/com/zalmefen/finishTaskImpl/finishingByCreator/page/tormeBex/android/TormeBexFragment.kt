/*
 * Shows one page of a creator's task-finishing flow, where the user switches scoring on or off and
 * sets three ratings, inside a parent that must be both a FinishingByCreatorFragment and a
 * FinishingByCreatorView, or the casts throw. In onCreate, setupViewModel injects the controller
 * and creates the presenter from a TormeBexViewModel built on the parent's component. User input
 * goes from the switch and rating listeners to the controller. State comes back through the
 * TormeBexView setters, which update the widgets and the parent's next-step button.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorTormeBexBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorView
import com.zalmefen.finishTaskImpl.finishingByCreator.android.Submittable
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexView
import com.zalmefen.utils.setVisible

class TormeBexFragment : BaseFragment(), TormeBexView, Submittable {
    override fun submit() {
        // Ratings and the switch reach the controller as soon as they change, so submitting only
        // asks the controller to go back.
        controller.goBack()
    }

    /**
     * Set by inject in setupViewModel during onCreate, so it is ready before onViewCreated
     * registers listeners that call it; reading it earlier throws.
     */
    override lateinit var controller: TormeBexController

    /**
     * Recreated with this fragment as its view on every onCreate, while its dependencies come from
     * the retained ViewModel.
     */
    override lateinit var lifecycleDelegate: TormeBexPresenter

    private val binding by viewBindingDelegate(FragmentFinishingByCreatorTormeBexBinding::bind)

    /**
     * The next-step button belongs to the parent fragment, so its enabled state is forwarded
     * there.
     */
    override fun setNextStepEnabled(isEnabled: Boolean) {
        (parentFragment as FinishingByCreatorView).setButtonEnabled(isEnabled)
    }

    override fun setQuality(quality: Int) {
        binding.scoreThird.rating = quality
    }

    override fun setPoliteness(politeness: Int) {
        binding.scoreSecond.rating = politeness
    }

    override fun setCostOfService(costOfService: Int) {
        binding.scoreFirst.rating = costOfService
    }

    /**
     * Keeps the switch and the rating group consistent: with scoring off the group is hidden.
     */
    override fun setScoreEnabled(isEnabled: Boolean) {
        binding.notifySwitch.switchIsChecked = isEnabled
        binding.group.setVisible(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view is created, because onViewCreated's listeners call the
        // controller injected here.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(com.zalmefen.finishTaskImpl.R.layout.fragment_finishing_by_creator_score_declined, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(com.zalmefen.finishTaskImpl.R.string.action_finish_task_creator_execution_result)
        (parentFragment as FinishingByCreatorView).apply {
            setButtonVisible(isVisible = true)
            setLoading(isLoading = false)
            setButtonText(text = getString(com.zalmefen.finishTaskImpl.R.string.action_finishing_task_creator_next_step))
        }
        // The transition is attached only when the user toggles, so the group's show or hide is
        // animated for user toggles and not for state applied before the first toggle.
        binding.notifySwitch.switchToggledListener = {
            binding.constraintContainer.layoutTransition = LayoutTransition()
            controller.onScoreIntentChanged(isScoreIntent = it)
        }

        binding.scoreThird.onRatingChangeListener = {
            controller.onQualityChanged(quality = it)
        }

        binding.scoreSecond.onRatingChangeListener = {
            controller.onPolitenessChanged(politeness = it)
        }

        binding.scoreFirst.onRatingChangeListener = {
            controller.onCostOfServiceChanged(costOfService = it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dropping the transition means state applied after the next start shows without animation
        // until the user toggles again.
        binding.constraintContainer.layoutTransition = null
    }

    private fun setupViewModel() {
        // Scoping to this fragment returns the same ViewModel after a configuration change, so the
        // subcomponent and its job outlive the fragment instance while inject refreshes the new
        // instance's fields.
        val viewModel = TormeBexViewModel
                .createFactory(finishingByCreatorComponent = (parentFragment as FinishingByCreatorFragment).viewModel)
                .let {
                    ViewModelProvider(owner = this, factory = it).get(TormeBexViewModel::class.java)
                }
        viewModel.dependencies.inject(fragment = this)
        lifecycleDelegate = viewModel.dependencies.presenterFactory.create(view = this)
    }
}
