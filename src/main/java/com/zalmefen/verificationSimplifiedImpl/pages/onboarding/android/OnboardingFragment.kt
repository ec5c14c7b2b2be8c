/*
 * Shows the onboarding page inside a parent VerificationFragment. onCreate first gets a retained
 * OnboardingRetainObject through ViewModelProvider. It then injects this fragment from that
 * object's component and builds the presenter with the component's view model factory.
 * onViewCreated sets the parent's toolbar titles and hides its back button. It also loads the
 * Lottie animation and wires the action button. Action taps and back presses are forwarded to the
 * controller.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.onboarding.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.verificationSimplifiedImpl.databinding.FragmentOnboardingVerificationSimplifiedBinding
import com.zalmefen.verificationSimplifiedImpl.main.android.VerificationFragment
import onboardingpresentation.OnboardingPresenter
import onboardingpresentation.OnboardingView
import onboardingpresentation.OnboardingViewModel
import verificationResources.LayoutResources
import verificationResources.StringResources

class OnboardingFragment :
    BaseMvpFragment(),
    OnboardingView,
    OnBackPressedListener {

    companion object {
        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }

    private val binding by viewBindingDelegate(FragmentOnboardingVerificationSimplifiedBinding::bind)

    override lateinit var presenter: OnboardingViewModel

    override lateinit var controller: OnboardingPresenter

    private fun initRetainObject() {
        // The cast throws if this fragment is not a child of a VerificationFragment, and also when
        // parentFragment is null.
        val verificationFragment = parentFragment as VerificationFragment
        val factory = OnboardingRetainObject.Factory.createFactory(verificationFragment.component)
        // The provider is scoped to this fragment, so the same retain object and component are
        // returned again after a configuration change.
        val component = ViewModelProvider(this, factory).get(OnboardingRetainObject::class.java).component
        component.inject(this)
        presenter = component.viewModelFactory().create(this)
    }

    override fun onCreate(savedInstance: Bundle?) {
        // Injection runs before super.onCreate, so the injected members and the presenter are
        // already set when the base class's onCreate runs.
        initRetainObject()
        super.onCreate(savedInstance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verificationFragment = parentFragment as VerificationFragment
        verificationFragment.setToolbarTitles(
            title = verificationFragment.getString(StringResources.onboarding_title),
            subtitle = ""
        )
        verificationFragment.setBackButtonVisible(false)

        // The asset loads synchronously on the calling thread. If loading fails, value is null and
        // the animation view is left without a composition.
        LottieCompositionFactory.fromAssetSync(requireContext(), "lottie/onboarding_animation.json")
            .value?.let { composition ->
                binding.animationView.setComposition(composition)
            }

        // The method reference routes every tap to onActionClick, which ignores the clicked view.
        binding.actionButton.setOnClickListener(::onActionClick)
    }

    private fun onActionClick(view: View) {
        controller.onActionButtonClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutResources.fragment_onboarding_verification_simplified, container, false)

    /**
     * The controller's answer is returned as is, so the controller decides whether the back press
     * is consumed.
     */
    override fun onBackPressed(): Boolean = controller.onBackPressed()
}
