/*
 * Shows a rating page inside a parent finishing flow. On creation it builds a subcomponent held by
 * a ViewModel, injects the fragment and creates the presenter with this fragment as its view.
 * Input from the switch and the three rating widgets goes to the controller. The presenter pushes
 * state back through the TormeBexView setters, which update the bindings or the parent's button.
 * The parent's finish request arrives through onFinishRequested and is forwarded as a close
 * request.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentSelroLioTormeBexBinding
import com.zalmefen.finishTaskImpl.selroLio.android.ActionListener
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.android.FinishingView
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexView
import com.zalmefen.utils.setVisible

/**
 * Page of the finishing-by-executor flow. It must be a child of SelroLioFragment, and
 * that parent must also implement FinishingView, or the casts below fail.
 */
class TormeBexFragment : BaseFragment(), TormeBexView,
    ActionListener {

    override lateinit var lifecycleDelegate: TormeBexPresenter

    override lateinit var controller: TormeBexController

    private val binding by viewBindingDelegate(FragmentSelroLioTormeBexBinding::bind)

    private fun initComponent() {
        // The parent's coordinator goes to the ViewModel factory, which ViewModelProvider uses
        // only when it creates the ViewModel; later calls return the retained instance and its
        // existing subcomponent.
        val parentComponent =
            (parentFragment as SelroLioFragment).coordinator
        val viewModel = ViewModelProvider(
            this,
            TormeBexViewModel.createFactory(parentComponent)
        )
            .get<TormeBexViewModel>()
        // Injection runs before the presenter is built from the subcomponent's factory, with this
        // fragment passed as its view.
        val component = viewModel.subcomponent
        component.inject(this)
        this.lifecycleDelegate =
            component.presenterFactory.create(this)
    }

    override fun setScoreIntentEnabled(enabled: Boolean) {
        // Keeps the switch in step with the stored intent and shows the rating group only while
        // the intent is on.
        binding.notifySwitch.switchIsChecked = enabled
        binding.group.setVisible(enabled)
    }

    override fun setScoreIntent(isEnabled: Boolean) {
        (parentFragment as FinishingView).setButtonEnabled(isEnabled)
    }

    override fun setPoliteness(politeness: Int) {
        binding.scoreSecond.rating = politeness
    }

    override fun setPunctuality(punctuality: Int) {
        binding.scoreThird.rating = punctuality
    }

    override fun setAdequacy(adequacy: Int) {
        binding.scoreFirst.rating = adequacy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the presenter and controller are set
        // before the view callbacks below use them.
        initComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finishing_by_executor_score_declined, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.score_declined_title)
        (parentFragment as FinishingView).apply {
            // The page takes over the parent's shared button, making it visible and giving it this
            // page's label.
            setButtonVisible(true)
            setButtonText(getString(R.string.score_declined_button))
        }
        binding.notifySwitch.switchToggledListener = { toggled -> onSwitchToggled(toggled) }
        binding.scoreSecond.onRatingChangeListener = { rating -> onPolitenessRated(rating) }
        binding.scoreThird.onRatingChangeListener = { rating -> onPunctualityRated(rating) }
        binding.scoreFirst.onRatingChangeListener = { rating -> onAdequacyRated(rating) }
    }

    private fun onSwitchToggled(toggled: Boolean) {
        // The transition is attached only when the user toggles, so showing or hiding the group
        // animates then, while state applied before the first toggle appears without animation.
        binding.constraintContainer.layoutTransition = LayoutTransition()
        controller.onScoreIntentChanged(toggled)
    }

    private fun onPolitenessRated(rating: Int) {
        controller.onPolitenessChanged(rating)
    }

    private fun onPunctualityRated(rating: Int) {
        controller.onPunctualityChanged(rating)
    }

    private fun onAdequacyRated(rating: Int) {
        controller.onAdequacyChanged(rating)
    }

    override fun onStop() {
        super.onStop()
        // With the transition dropped here, state pushed after the page comes back is laid out
        // without animation until the next toggle.
        binding.constraintContainer.layoutTransition = null
    }

    override fun onFinishRequested() {
        controller.onCloseRequested()
    }
}
