/*
 * Hosts the reason-selection page inside SelroLioFragment. It wires a presenter and controller
 * through a retained view model, shows the reasons the presenter pushes into the list, and sends
 * row taps and finish requests to the controller. The parent fragment is reached by casting to
 * SelroLioFragment and FinishingView. It supplies the coordinator for the dependency graph and
 * owns the shared button, whose text, visibility and enabled state this page sets. Dependencies
 * are built in onCreate, before any view exists.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.finishTaskImpl.databinding.FragmentSelroLioLorbeRexBinding
import com.zalmefen.finishTaskImpl.selroLio.android.ActionListener
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.android.FinishingView
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenter
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexView
import finishtask.LayoutIds
import finishtask.StringIds

class LorbeRexFragment : BaseFragment(), LorbeRexView, ActionListener {

    override lateinit var lifecycleDelegate: LorbeRexPresenter

    override lateinit var controller: LorbeRexController

    /**
     * The lambda reads controller only when a row is tapped, so controller need not be set when
     * the adapter is built.
     */
    private val adapter: LorbeRexAdapter = LorbeRexAdapter { reasonId ->
        controller.onLorbeRexSelected(reasonId)
    }

    private val binding: FragmentSelroLioLorbeRexBinding by viewBindingDelegate(FragmentSelroLioLorbeRexBinding::bind)

    private fun initDependencies() {
        // This fragment must be a child of SelroLioFragment, or the cast throws
        // ClassCastException. The parent's coordinator is handed to the ViewModel factory.
        val factory = LorbeRexViewModel.createFactory((parentFragment as SelroLioFragment).coordinator)
        // ViewModelProvider returns the existing view model after a configuration change, so the
        // factory and its coordinator matter only on first creation. The presenter is still
        // created again for each fragment instance.
        val viewModel = ViewModelProvider(this, factory).get(LorbeRexViewModel::class.java)
        val component = viewModel.viewModelFactory
        component.bindFragment(this)
        lifecycleDelegate = component.getPresenter().createPresenter(this)
    }

    override fun showUndoneReasons(reasons: List<LorbeRexReducer.LorbeRex>) {
        adapter.setReasons(reasons)
    }

    override fun onFinishRequested() {
        controller.goBack()
    }

    /**
     * Enabling goes to the parent's button, which this page made visible in onViewCreated.
     */
    override fun setNextEnabled(isEnabled: Boolean) {
        (parentFragment as FinishingView).setButtonEnabled(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentSelroLioLorbeRex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(StringIds.lorbeRexTitle)
        val finishingView = parentFragment as FinishingView
        finishingView.setButtonVisible(true)
        finishingView.setButtonText(getString(StringIds.lorbeRexButtonText))
        binding.itemList.adapter = adapter
    }
}
