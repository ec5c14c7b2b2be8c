/*
 * Shows the success page after a balance replenishment and exposes a progress indicator to its
 * presenter through View2. In onCreate, the fragment gets a BalanceReplenishmentSubcomponent from
 * a fragment-scoped view model that is built from the parent DalbeDexFragment's view model. The
 * subcomponent injects controller and creates the presenter before the base onCreate runs. The
 * subcomponent is also kept in a public field so that other code can reach it.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.databinding.DalbeDexSuccessBalanceReplenishmentFragmentBinding
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.DalbeDexSuccessBalanceReplenishmentController
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.SuccessBalanceReplenishmentPresenter
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.View2
import com.zalmefen.utils.setVisible
import dalbedex.BalanceReplenishmentSubcomponent
import javax.inject.Inject
import resources.LayoutResources

internal class DalbeDexSuccessBalanceReplenishmentFragment:
    BaseFragment(), View2 {
    private val binding by viewBindingDelegate(DalbeDexSuccessBalanceReplenishmentFragmentBinding::bind)

    override lateinit var lifecycleDelegate: SuccessBalanceReplenishmentPresenter

    @Inject
    override lateinit var controller: DalbeDexSuccessBalanceReplenishmentController

    /**
     * Assigned only in injectDependencies. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: BalanceReplenishmentSubcomponent

    private fun injectDependencies() {
        // The parent fragment must be a DalbeDexFragment; the cast throws otherwise.
        val factory = DalbeDexSuccessBalanceReplenishmentViewModel.createFactory(
            (parentFragment as DalbeDexFragment).viewModel)
        // The provider is scoped to this fragment, so a recreated fragment gets back the same view
        // model and therefore the same subcomponent.
        component = ViewModelProvider(this, factory)
            .get(DalbeDexSuccessBalanceReplenishmentViewModel::class.java)
            .component
        with(component) {
            inject(this@DalbeDexSuccessBalanceReplenishmentFragment)
            // The presenter receives this fragment as its View2 and becomes lifecycleDelegate.
            lifecycleDelegate = getPresenter().createPresenter(this@DalbeDexSuccessBalanceReplenishmentFragment)
        }
    }

    /**
     * Implements View2 by showing or hiding progressView through the setVisible extension.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.progressView.setVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate, so the lateinit properties are set
        // before the base class runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? = inflater.inflate(LayoutResources.doc_validation_success_balance_replenishment_fragment, container, false)

    companion object {
        fun newInstance() = DalbeDexSuccessBalanceReplenishmentFragment()
    }
}
