/*
 * Shows the post-sign-up onboarding screen as two pressable cards plus a footer link, each routed
 * to a different OnboardingController navigation call. In onCreate, a retained view model builds
 * the Dagger component, which injects the controller and then creates the store. Only after that
 * does the base class run. Touch listeners give pressed feedback by changing card elevation and
 * alpha. Click listeners then perform the navigation. Back presses are swallowed, so the user must
 * pick one of the offered actions.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.onboarding.OnboardingController
import app.onboarding.SuccessSignUpOnboardingStore
import app.view.binding.ScrollCardsBinding
import activityNavigation.ItemLayouts
import activityNavigation.ItemTexts
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.setHtmlText
import javax.inject.Inject

class SuccessSignUpOnboardingFragment : BaseFragment() {

    @Inject
    lateinit var presenter: OnboardingController

    /**
     * This is lazy because requireContext() only works once the fragment is attached. With a 2 dp
     * argument, it yields 2 × density pixels, for example 6f at density 3.
     */
    private val elevationSmall: Float by lazy {
        ResourceUtils.dpToPixelsFloat(requireContext(), 2)
    }

    private val elevationLarge: Float by lazy {
        ResourceUtils.dpToPixelsFloat(requireContext(), 5)
    }

    /**
     * Assigned only through setViewModel from setupViewModel; reading lifecycleDelegate before
     * that throws an UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SuccessSignUpOnboardingStore

    private val binding by viewBindingDelegate {
        ScrollCardsBinding.bind(it)
    }

    override val controller: OnboardingController
        get() = presenter

    override val lifecycleDelegate: SuccessSignUpOnboardingStore
        get() = viewModel

    fun setViewModel(presenter: SuccessSignUpOnboardingStore) {
        viewModel = presenter
    }

    /**
     * The view model is scoped to this fragment, so its component and the injected presenter
     * survive configuration changes. Injection must run before the router is fetched, because the
     * store is created from the same component.
     */
    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this)[SuccessSignUpOnboardingViewModel::class.java]
        viewModel.component.inject(this)

        setViewModel(viewModel.component.getRouter().createStore(this))
    }

    private fun setupListeners() {
        // The footer text is rendered from an HTML string resource. Link callbacks go to
        // handleMessage.
        binding.footerText.setHtmlText(
            getString(ItemTexts.successSignUpOnboardingFooter),
            ::handleMessage
        )

        binding.footerText.setOnClickListener(::onContinueClicked)
    }

    private fun handleMessage(text: String) {
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
        presenter.showTellaNex()
    }

    /**
     * This is registered as an enabled callback with an empty body, so a Back press is consumed
     * and the screen stays open.
     */
    private fun onBackPressed(@Suppress("UNUSED_PARAMETER") callback: OnBackPressedCallback) {
        //ignore
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
        presenter.showDefaultScreen()
    }

    private fun onPrimaryClicked(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
        presenter.showVerificationFlow()
    }

    /**
     * Gives pressed feedback for secondLayout, whose click leads to showDefaultScreen. Pressing
     * lowers secondCard to the small elevation at 0.5 alpha, and releasing restores the large
     * elevation at full alpha. The method returns false so the click listener still receives the
     * event.
     */
    private fun onPrimaryTouch(
        @Suppress("UNUSED_PARAMETER") view: android.view.View,
        motionEvent: MotionEvent
    ): Boolean {
        // ACTION_MASK strips the pointer index bits, so a DOWN from any pointer matches. UP and
        // CANCEL release the card; every other action falls back to the layout's current pressed state.
        val pressed = when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> binding.secondLayout.isPressed
        }
        binding.secondCard.elevation = if (pressed) {
            elevationSmall
        } else {
            elevationLarge
        }
        binding.secondCard.alpha = if (pressed) {
            0.5f
        } else {
            1f
        }

        return false
    }

    /**
     * This mirrors onPrimaryTouch for firstLayout and firstCard, whose click starts the
     * verification flow. It also returns false so the click still fires.
     */
    private fun onSecondaryTouch(
        @Suppress("UNUSED_PARAMETER") view: android.view.View,
        motionEvent: MotionEvent
    ): Boolean {
        val pressed = when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> binding.firstLayout.isPressed
        }
        binding.firstCard.elevation = if (pressed) {
            elevationSmall
        } else {
            elevationLarge
        }
        binding.firstCard.alpha = if (pressed) {
            0.5f
        } else {
            1f
        }
        return false
    }

    /**
     * setupViewModel runs before super.onCreate, so both lateinit fields are set before the base
     * class can read controller or lifecycleDelegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(ItemLayouts.successSignUpOnboardingFragment, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // The callback is registered on the activity's dispatcher with no lifecycle owner passed.
        requireActivity().onBackPressedDispatcher.addCallback(
            onBackPressed = ::onBackPressed
        )
        binding.secondLayout.setOnClickListener(::onSkipClicked)
        binding.firstLayout.setOnClickListener(::onPrimaryClicked)

        // Both cards start at the large elevation, which is the same value the touch handlers
        // restore on release.
        binding.secondCard.elevation = elevationLarge
        binding.firstCard.elevation = elevationLarge

        // The listener names are crossed: onPrimaryTouch serves secondLayout and onSecondaryTouch
        // serves firstLayout. Each one styles the card that belongs to its own layout.
        binding.secondLayout.setOnTouchListener(::onPrimaryTouch)
        binding.firstLayout.setOnTouchListener(::onSecondaryTouch)
    }

    companion object {

        fun newInstance(): SuccessSignUpOnboardingFragment {
            return SuccessSignUpOnboardingFragment()
        }
    }
}
