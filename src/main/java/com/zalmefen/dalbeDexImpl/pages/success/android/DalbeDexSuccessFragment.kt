/*
 * Shows the success page of the DalbeDex flow: the fragment builds its dependency graph from a
 * view model, wires its presenter, inflates the success layout and routes the action button to the
 * navigation controller. During onCreate, injectDependencies takes the component from
 * DalbeDexSuccessViewModel, which is built from the parent DalbeDexFragment's view model. The
 * component injects controller and creates the presenter bound to this fragment. That must happen
 * before the base onCreate, and the button listener is attached only after the view exists.
 */
package com.zalmefen.dalbeDexImpl.pages.success.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.presentation.DalbeDexSuccessPresenter
import presentation.DocValidationView
import app.presentation.NavigationMenuController2
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexSuccessBinding
import javax.inject.Inject
import resources.LayoutResources

class DalbeDexSuccessFragment : BaseFragment(), DocValidationView {
    private val binding by viewBindingDelegate(FragmentDalbeDexSuccessBinding::bind)

    override lateinit var lifecycleDelegate: DalbeDexSuccessPresenter

    @Inject
    override lateinit var controller: NavigationMenuController2

    private fun injectDependencies() {
        // The view model is obtained through a ViewModelProvider scoped to this fragment
        ViewModelProvider(
            this,
            DalbeDexSuccessViewModel.createFactory((parentFragment as DalbeDexFragment).viewModel)
        ).get(DalbeDexSuccessViewModel::class.java)
            .component
            .run {
                inject(this@DalbeDexSuccessFragment)
                // The presenter is created with this fragment as its DocValidationView and is
                // stored as lifecycleDelegate.
                lifecycleDelegate = getPresenter().createPresenter(this@DalbeDexSuccessFragment)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so lifecycleDelegate and controller are already
        // assigned when the base class's onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutResources.fragment_doc_validation_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState).also {
            with(binding) {
                // The binding is read here and not in onCreateView, because the view it binds to
                // exists only once inflation has returned.
                actionButton.setOnClickListener { controller.showTellaNex() }
            }
        }

    companion object {
        fun newInstance() = DalbeDexSuccessFragment()
    }
}
