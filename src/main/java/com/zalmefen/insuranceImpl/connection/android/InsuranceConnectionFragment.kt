/*
 * Shows a screen with close and next buttons whose dependencies come from a retained
 * ConnectionViewModel. In onCreate the view model's presenter attaches to this fragment, and then
 * the injected presenter factory builds the lifecycle delegate. Close and the system back press
 * both finish the host activity, while next hands off to the injected controller's purchase.
 */
package com.zalmefen.insuranceImpl.connection.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.insuranceImpl.databinding.ConnectionFragmentInsuranceBinding
import connectiondi.ConnectionPresenterFactory
import insurance.controller.InsuranceController
import insuranceresources.Layouts
import javax.inject.Inject
import presentation.observer.ScreenLifecycle

class InsuranceConnectionFragment : BaseFragment() {

    private val bindingDelegate = viewBindingDelegate(ConnectionFragmentInsuranceBinding::bind)
    private val binding by bindingDelegate

    @Inject lateinit var presenterFactory: ConnectionPresenterFactory
    @Inject override lateinit var controller: InsuranceController

    override lateinit var lifecycleDelegate: ScreenLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(Layouts.insuranceConnectionFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.nextButton.setOnClickListener(::onNextClicked)

        // The lambda's receiver is the callback itself, which is passed along; because it stays
        // enabled, back presses finish the activity instead of taking the default path.
        requireActivity().onBackPressedDispatcher.addCallback {
            onBackPressedHandled(this)
        }
    }

    private fun injectDependencies() {
        val viewModel = ViewModelProvider(this, ConnectionViewModel.createFactory()).get(ConnectionViewModel::class.java)

        // Must come before presenterFactory is read below; that field is lateinit, and reading it
        // while unassigned throws.
        viewModel.presenter.attach(this)
        lifecycleDelegate = presenterFactory.create(this)
    }

    private fun onCloseClicked(view: View) {
        finishActivity()
    }

    /**
     * Next goes through onBackClicked, so both paths end at controller.purchase().
     */
    private fun onNextClicked(view: View) {
        onBackClicked()
    }

    private fun onBackClicked() {
        controller.purchase()
    }

    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        finishActivity()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }
}
