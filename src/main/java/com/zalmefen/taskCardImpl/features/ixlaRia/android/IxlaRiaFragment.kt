package com.zalmefen.taskCardImpl.features.ixlaRia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import ixlaRia.ZendaLixController
import ixlaRia.ZendaLixPresenter
import ixlaRia.ZendaLixView
import ixlaRia.PackSelection
import app.solnovik.di.IxlaRiaComponent
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.FragmentIxlaRiaBinding
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment
import com.zalmefen.utils.identity
import javax.inject.Inject
import actions.ViewAction

class IxlaRiaFragment : BaseFragment(), ZendaLixView {

    private val binding by viewBindingDelegate(FragmentIxlaRiaBinding::bind)

    private var request by argumentDelegate<IxlaRiaRequest>()

    @Inject
    override lateinit var controller: ZendaLixController

    override lateinit var lifecycleDelegate: ZendaLixPresenter

    /**
     * Public because the child ZendaLixSelectionFragment reads it through parentFragment to
     * build its own component. It is set only in onCreate.
     */
    lateinit var component: IxlaRiaComponent

    private fun initComponent() {
        // The view model is built by its factory and kept by a ViewModelProvider
        val factory = IxlaRiaViewModel.createFactory()
        val model = ViewModelProvider(this, factory).get(IxlaRiaViewModel::class.java)
        // Injection fills controller; lifecycleDelegate is created afterwards from the same
        // component with this view.
        component = model.getComponent()
        component.inject(this)

        lifecycleDelegate = component.controllerFactory.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so controller and lifecycleDelegate are already set when
        // BaseFragment.onCreate runs.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.zalmefen.R.layout.fragment_buy_offers_pack,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setTitle(com.zalmefen.R.string.buy_offers_pack_title)
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Requests that do not belong to this screen are ignored
        if (request !is PackSelection) return
        // The when is an expression because identity() is called on it, so it must cover every
        // case the compiler sees for PackSelection.
        when(request) {
            is PackSelection.ShowZendaLixSelection -> {
                // childFragmentManager keeps the page nested in this fragment, which
                // ZendaLixSelectionFragment needs to reach component. this.request is the
                // fragment's argument, not the navigation request parameter.
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        com.zalmefen.R.id.fragment_container,
                        ZendaLixSelectionFragment.createFragment(this.request)
                    )
                    .commit()
            }
        }.identity
    }

    companion object IxlaRiaFragmentFactory {
        fun createFragment(request: IxlaRiaRequest): IxlaRiaFragment {
            // The request is set before the fragment is attached; handleNavigationRequest later
            // passes it on to the selection page.
            return IxlaRiaFragment().apply {
                this.request = request
            }
        }
    }
}
