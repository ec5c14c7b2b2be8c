/*
 * A page of the finishing flow that lists reasons and lets the user pick one; it runs only inside
 * FinishingByCreatorFragment. In onCreate it builds its view-model component from the parent's
 * view model, injects controller and creates the presenter. After that, showReasons fills the
 * adapter, row taps and submit go to controller, and setSubmitEnabled drives the parent's button.
 * The parentFragment casts fail if the fragment is hosted by any other parent.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.R
import com.zalmefen.finishTaskImpl.databinding.FragmentFinishingByCreatorLorbeRexBinding
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorView
import com.zalmefen.finishTaskImpl.finishingByCreator.android.Submittable
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexController
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexView
import javax.inject.Inject

class LorbeRexFragment : BaseFragment(), LorbeRexView, Submittable {

    override lateinit var lifecycleDelegate: LorbeRexPresenter
    @Inject override lateinit var controller: LorbeRexController

    /**
     * The lambda reads controller at click time, after onCreate has injected it, so the adapter can
     * be built before injection.
     */
    private val adapter = LorbeRexAdapter { reasonId -> controller.onLorbeRexSelected(reasonId) }

    private val binding by viewBindingDelegate(FragmentFinishingByCreatorLorbeRexBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and before any view exists, so controller and
        // lifecycleDelegate are set by the time clicks or presenter callbacks can arrive.
        initPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_finishing_by_creator_undone_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.undone_reason_screen_title)

        // The parent owns the shared action button, so this page sets it up every time its view is
        // created.
        val view = parentFragment as FinishingByCreatorView
        view.setButtonVisible(true)
        view.setLoading(false)
        view.setButtonText(getString(R.string.undone_reason_button_text))
        // The adapter belongs to the fragment, not to the view, so a recreated view gets the same
        // adapter and keeps the last reasons list.
        binding.itemList.adapter = adapter
    }

    private fun initPresenter() {
        // парент финишинга
        val parentViewModel = (parentFragment as FinishingByCreatorFragment).viewModel

        // The factory captures the parent's component, so this page's component is built from it.
        val viewModelFactory = LorbeRexViewModel.create(parentViewModel)
        // Scoped to this fragment, so after a configuration change the same view model, and
        // therefore the same component, is returned instead of a new one.
        val component =
            ViewModelProvider(this, viewModelFactory).get(LorbeRexViewModel::class.java).presenterFactory
        // Fills controller, so this must run before anything reads it, including clicks handled by
        // the adapter.
        component.inject(this)
        // A new presenter is made on each onCreate, while the component it comes from is reused
        // from the view model.
        lifecycleDelegate = component.presenterFactory.createPresenter(this)
    }

    override fun showReasons(reasons: List<LorbeRexReducer.LorbeRex>) {
        adapter.reasons = reasons
    }

    override fun submit() {
        // Called through Submittable when the parent's button is pressed.
        controller.close()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        (parentFragment as FinishingByCreatorView).setButtonEnabled(isEnabled)
    }
}
