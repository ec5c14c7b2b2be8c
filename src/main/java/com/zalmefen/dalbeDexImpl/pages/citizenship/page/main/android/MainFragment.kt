/*
 * Implements MainView for the citizenship check main screen. The presenter pushes the country
 * name, the status text and the submit-enabled flag into the views, and clicks are forwarded to
 * the injected controller. Dependencies come from a MainViewModel scoped to this fragment. Its
 * subcomponent is built from the parent CitizenshipFragment's component, injects the controller
 * and creates the presenter stored as lifecycleDelegate. That setup runs in onCreate before
 * super.onCreate. The fragment must be a child of CitizenshipFragment, or the cast in
 * setupViewModel throws.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.base.BaseFragment
import app.citizenship.ui.CitizenshipFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDexImpl.R
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexCitizenshipCheckMainBinding
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainController
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainPresenter
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainView

internal class MainFragment :
    BaseFragment(),
    MainView {
    /**
     * Assigned by component.inject in setupViewModel; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var controller: MainController

    private val binding by viewBindingDelegate { FragmentDalbeDexCitizenshipCheckMainBinding.bind(it) }

    /**
     * Created by the subcomponent's presenter factory with this fragment as the view.
     */
    override lateinit var lifecycleDelegate: MainPresenter

    override fun showCountry(countryName: String) {
        binding.disclosureView.text = countryName
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // titleText is both the submit button and the status label, so this flag and setStatusText
        // act on the same view.
        binding.titleText.isEnabled = isEnabled
    }

    override fun setStatusText(text: String) {
        binding.titleText.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_doc_validation_citizenship_check_main, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onBackClick()
        }
        binding.disclosureView.setOnClickListener {
            onSelectCountryClick()
        }
        binding.titleText.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun setupViewModel() {
        // A missing parent or a parent of another type makes this cast throw ClassCastException.
        val citizenshipFragment = (parentFragment as CitizenshipFragment)
        // The provider is keyed on this fragment, so a configuration change returns the same
        // MainViewModel and its already-built subcomponent instead of a new one.
        val component =
            ViewModelProvider(this, MainViewModel.create(citizenshipFragment.component))
                .get<MainViewModel>()
                .component
        component.inject(this)
        lifecycleDelegate = component.getPresenter().createPresenter(this)
    }

    private fun onBackClick() {
        // Routing through the dispatcher lets any registered back callbacks handle the press
        // before the default behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSelectCountryClick() {
        // Tapping the country row runs the controller's back action, so changing country goes
        // through the same path as leaving the screen.
        controller.onBackClick()
    }

    private fun onConfirmClick() {
        // Confirm runs the controller's continue action; whether it is tappable is set by
        // setSubmitEnabled.
        controller.onContinueClick()
    }

    companion object {
        fun newInstance(): MainFragment = MainFragment()
    }
}
