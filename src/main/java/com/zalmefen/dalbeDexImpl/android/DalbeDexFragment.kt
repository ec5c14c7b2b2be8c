/*
 * Container for the verification pages. It is the view the presenter drives and also the SDK
 * callback. handleNavigationRequest turns each DalbeDexState into one of three actions: swapping a
 * child fragment, launching the CBR SDK, or finishing the activity. The presenter comes from a
 * component held by DalbeDexViewModel and is set up in onCreate before the base class runs. Back
 * presses go to the current child page when it implements BackPressHandler; otherwise the activity
 * finishes.
 */
package com.zalmefen.dalbeDexImpl.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.citizenship.ui.CitizenshipFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.dalbeDexImpl.R
import com.zalmefen.dalbeDexImpl.databinding.FragmentDalbeDexBinding
import com.zalmefen.dalbeDexImpl.pages.complete.UploadCompleteFragment
import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment
import com.zalmefen.dalbeDexImpl.pages.finalReject.navigation.FinalRejectRequest
import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment
import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectFragment
import com.zalmefen.dalbeDexImpl.pages.reject.android.RejectRequest
import com.zalmefen.dalbeDexImpl.pages.success.android.DalbeDexSuccessFragment
import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android.DalbeDexSuccessBalanceReplenishmentFragment
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexPresenter
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexState
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexView
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.setVisible
import app.welsazo.DalbeDexComponent
import app.base.BaseFragment

internal class DalbeDexFragment : BaseFragment(), CbrSdkLauncher.DalbeDexCallback,
    DalbeDexView {

    /**
     * Set by newInstance before the fragment is attached, and read by initPresenter to build the
     * ViewModel factory.
     */
    private var request: DalbeDexRequest by argumentDelegate()
    private val binding by viewBindingDelegate(FragmentDalbeDexBinding::bind)

    /**
     * Assigned in initPresenter from the component's presentation factory.
     */
    override lateinit var lifecycleDelegate: DalbeDexPresenter

    /**
     * Not assigned in this class. It must be set before a navigation request or SDK callback uses
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var controller: DalbeDexController

    companion object {
        fun newInstance(request: DalbeDexRequest): DalbeDexFragment {
            return DalbeDexFragment().apply { this.request = request }
        }
    }

    /**
     * The component is owned by DalbeDexViewModel, so after a configuration change this field gets
     * the same instance back.
     */
    lateinit var viewModel: DalbeDexComponent

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions that are not DalbeDexState are ignored.
        if (request !is DalbeDexState) return
        // The when is exhaustive over DalbeDexState, so adding a new state fails to compile until
        // it is handled here.
        when (request) {
            is DalbeDexState.ShowGreetings -> {
                replaceFragment(GreetingsFragment.newInstance(), request.animated)
            }

            is DalbeDexState.ShowCitizenshipCheck -> {
                replaceFragment(CitizenshipFragment.create(), request.animated)
            }

            is DalbeDexState.ShowSumsub -> {
                // The SDK opens over the activity and the child container is left as it is; this
                // fragment receives the callbacks and the controller acts as router.
                CbrSdkLauncher.launch(
                    activity = requireActivity(),
                    url = request.url,
                    token = request.token,
                    flowName = request.flowName,
                    callback = this,
                    router = controller
                )
            }

            is DalbeDexState.ShowPendingVerification -> {
                replaceFragment(UploadCompleteFragment.newInstance(), request.animated)
            }

            is DalbeDexState.ShowSuccess -> {
                // Result pages are shown without the reverse animation, whatever their state says.
                replaceFragment(
                    fragment = DalbeDexSuccessFragment.newInstance(),
                    isAnimated = false
                )
            }

            is DalbeDexState.ShowReject -> {
                replaceFragment(
                    fragment = RejectFragment.newInstance(RejectRequest(request.reasonText)),
                    isAnimated = false
                )
            }

            is DalbeDexState.ShowFinalReject -> {
                replaceFragment(
                    fragment = DalbeDexFinalRejectFragment.newInstance(FinalRejectRequest(request.reasonText)),
                    isAnimated = false
                )
            }

            is DalbeDexState.ShowSuccessBalanceReplenishment -> {
                replaceFragment(
                    DalbeDexSuccessBalanceReplenishmentFragment.newInstance(),
                    isAnimated = false
                )
            }

            // No page of this flow shows the about state.
            is DalbeDexState.ShowAbout -> Unit

            is DalbeDexState.ShowRechargeAccount, is DalbeDexState.HideDalbeDex -> {
                // Both states end the whole flow by closing the host activity.
                requireActivity().finish()
            }
        }
    }

    override fun onSdkFinished() {
        // Reached only from the SDK's Pending state, just before the launcher requests the
        // citizenship check.
        controller.onValidationPending()
    }

    override fun onCloseRequested() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        // The activity is finished only when the container is empty or shows GreetingsFragment.
        // For example, closing the SDK while the citizenship page is shown returns here and leaves
        // that page open.
        if (fragment is GreetingsFragment == false && fragment != null) return
        requireActivity().finish()
    }

    @Throws(InterruptedException::class)
    override fun onTokenExpired(): String? {
        // Called from the SDK's token handler and may block; it returns the new token or null.
        return controller.onTokenExpired()
    }

    override fun showProgress(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
    }

    /**
     * ViewModelProvider returns the existing DalbeDexViewModel on recreation, so the component is
     * built once per ViewModel; it injects this fragment and then creates the presenter with it.
     */
    private fun initPresenter() {
        viewModel = ViewModelProvider(
            owner = this,
            factory = DalbeDexViewModel.createFactory(request)
        )[DalbeDexViewModel::class.java].presenter
        viewModel.inject(this)
        lifecycleDelegate = viewModel.getPresentationComponent().create(this)
    }

    private fun replaceFragment(fragment: Fragment, isAnimated: Boolean) {
        childFragmentManager.beginTransaction().apply {
            if (isAnimated) {
                // Reverse animations are applied only for animated states; commit() runs the swap
                // asynchronously.
                applyReverseAnimations()
            }
        }.replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so lifecycleDelegate is already assigned when the base
        // class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doc_validation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with the activity's dispatcher, so while it is enabled it receives every back
        // press; the Boolean returned by handleBackPress is ignored, and a BackPressHandler child
        // fully decides what back does.
        requireActivity().onBackPressedDispatcher.addCallback {
            // Сначала проверяем, может ли текущий фрагмент обработать событие
            val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)

            when {
                currentFragment is BackPressHandler -> {
                    currentFragment.handleBackPress()
                }
                else -> {
                    // Fallback — стандартное поведение
                    requireActivity().finish()
                }
            }
        }
    }
}
