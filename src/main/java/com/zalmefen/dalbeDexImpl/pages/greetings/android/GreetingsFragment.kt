/*
 * Shows a greetings screen and acts as a passive view for a presenter. In onCreate it gets a
 * subcomponent from a fragment-scoped ViewModel built from the parent fragment's component,
 * injects the controller and creates the presenter with this fragment as its view. The presenter
 * fills the screen through the setter methods, and the button, toolbar and error-view clicks set
 * up in onViewCreated go back to the controller or the activity.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.R
import com.zalmefen.dalbeDexImpl.android.DalbeDexFragment
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexGreetingsBinding
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsController
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsPresenter
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsView
import com.zalmefen.utils.setVisible
import greetings.GreetingsSubcomponent
import app.imageLoading.ImageLoaderHolder
import javax.inject.Inject

internal class GreetingsFragment : BaseFragment(), GreetingsView {

    companion object {
        /**
         * Takes no arguments, because every dependency comes from the parent fragment during
         * onCreate.
         */
        fun newInstance() = GreetingsFragment()
    }

    /**
     * Assigned in initDependencies, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lifecycleDelegate: GreetingsPresenter

    /**
     * Filled by component.inject(this) and used only by the click listeners, which exist once the
     * view has been created.
     */
    @Inject
    override lateinit var controller: GreetingsController

    /**
     * Binds the inflated view through the generated bind method, so the setters below need the
     * view to exist.
     */
    private val binding: FragmentDalbeDexGreetingsBinding by viewBindingDelegate(FragmentDalbeDexGreetingsBinding::bind)

    /**
     * Reassigned on every onCreate, but after recreation it is the same instance because the
     * ViewModel caches it.
     */
    lateinit var component: GreetingsSubcomponent

    private fun initDependencies() {
        // The parent must be a DalbeDexFragment or this cast throws. The component is held by
        // a ViewModel scoped to this fragment, so it outlives configuration changes.
        component = (parentFragment as DalbeDexFragment).viewModel.let { parentViewModel ->
            ViewModelProvider(this, GreetingsViewModel.createFactory(parentViewModel))
                .get(GreetingsViewModel::class.java)
                .component
        }
        // Injection runs before the presenter is created, so the controller is already set when
        // the presenter gets this view.
        component.inject(this)
        // The presenter factory receives this fragment as its GreetingsView.
        lifecycleDelegate = component.getPresenter().create(this)
    }

    override fun setButtonText(text: String) {
        binding.titleText.text = text
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.footerLayout.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.rootConstraint.setVisible(isVisible)
    }

    override fun setAvatar(urlAvatar: String?) {
        // A null URL is passed to the loader unchanged.
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, urlAvatar)
    }

    override fun setButtonsVisible(isVisible: Boolean) {
        binding.errorView.setVisible(isVisible)
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are built before super.onCreate, so both lateinit properties hold values
        // before the base class's onCreate runs.
        initDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doc_validation_greetings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // Back goes through the activity's dispatcher, so any registered back callbacks handle
            // it first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            // Clicks are only forwarded, and the controller decides what happens next.
            controller.onContinueClick()
        }
        binding.errorView.setOnReloadClickListener {
            controller.onReloadRequested()
        }
    }

    override fun setFirstName(firstName: String) {
        binding.statusText.text = firstName
    }
}
