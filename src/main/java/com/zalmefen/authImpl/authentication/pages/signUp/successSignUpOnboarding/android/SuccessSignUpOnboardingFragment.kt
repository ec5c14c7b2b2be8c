/*
 * Shows the screen that follows a successful sign-up, with a title and two card-wrapped buttons
 * whose clicks go to the presenter. On creation the fragment gets its DI component from a retained
 * ViewModel built from the parent AuthFragment's authComponent. It then injects the presenter and
 * creates the router, all before the base onCreate runs. Once the view exists it wires the click
 * listeners, plus touch listeners that change each card's elevation and alpha while its button is
 * pressed.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.successSignUpOnboarding.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.databinding.FragmentSuccessSignUpOnboardingBinding
import com.zalmefen.utils.DimensionUtils
import com.zalmefen.utils.setTextWithLinks
import javax.inject.Inject
import signuponboarding.SuccessSignUpOnboardingPresenter
import signuponboarding.SuccessSignUpOnboardingRouter

class SuccessSignUpOnboardingFragment : BaseMvpFragment(), OnBackPressedListener {

    companion object {
        fun create(): SuccessSignUpOnboardingFragment = SuccessSignUpOnboardingFragment()
    }

    @Inject
    override lateinit var presenter: SuccessSignUpOnboardingPresenter

    override lateinit var router: SuccessSignUpOnboardingRouter

    private val binding by viewBinding(FragmentSuccessSignUpOnboardingBinding::bind)

    /**
     * Lazy because requireContext only works once the fragment is attached; a pressed card drops
     * to 2 dp from the resting 5 dp of the next line.
     */
    private val selectedElevation by lazy { DimensionUtils.dpToPx(requireContext(), 2).toFloat() }
    private val unselectedElevation by lazy { DimensionUtils.dpToPx(requireContext(), 5).toFloat() }

    private fun initViewModel() {
        // Requires this fragment to be a child of AuthFragment; any other parent makes the cast
        // throw.
        val viewModelFactory = SuccessSignUpOnboardingRetainObject.createFactory(
            (parentFragment as AuthFragment).authComponent
        )

        // The ViewModelProvider returns the same retained object across configuration changes, so
        // the component is reused rather than rebuilt.
        val component = ViewModelProvider(this, viewModelFactory).get<SuccessSignUpOnboardingRetainObject>()
            .component

        component.inject(this)

        router = component.routerFactory().create(this)
    }

    private fun initTitleText() {
        binding.title.setTextWithLinks(getString(R.string.success_sign_up_onboarding_title)) {}

        binding.title.setOnClickListener {
            presenter.onContinue()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter and router are already assigned when the base
        // class's onCreate executes.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitleText()

        binding.primaryButton.setOnClickListener {
            presenter.onSkip()
        }

        binding.secondaryButton.setOnClickListener {
            presenter.onBack()
        }

        binding.primaryCard.elevation = unselectedElevation
        binding.secondaryCard.elevation = unselectedElevation

        // While a button is held down its card is lowered and dimmed
        binding.primaryButton.setOnTouchListener { _, event ->
            val action = event.action and MotionEvent.ACTION_MASK
            // ACTION_DOWN is checked directly because the listener runs before the button updates
            // its own pressed state. DOWN gives 2 dp and alpha 0.5, and MOVE keeps that while
            // isPressed holds. UP or CANCEL restores 5 dp and alpha 1.
            val isPressed = action == MotionEvent.ACTION_DOWN || (binding.primaryButton.isPressed &&
                action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
            binding.primaryCard.elevation = (if (isPressed) selectedElevation else unselectedElevation)
            binding.primaryCard.alpha = (if (isPressed) 0.5f else 1f)
            // Returning false leaves the event unconsumed, so the button still processes it and
            // its click listener fires.
            false
        }
        binding.secondaryButton.setOnTouchListener { _, event ->
            val action = event.action and MotionEvent.ACTION_MASK
            val isPressed = action == MotionEvent.ACTION_DOWN || (binding.secondaryButton.isPressed &&
                action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
            binding.secondaryCard.elevation = (if (isPressed) selectedElevation else unselectedElevation)
            binding.secondaryCard.alpha = (if (isPressed) 0.5f else 1f)
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_success_sign_up_onboarding, container, false)

    /**
     * Reports every back press as handled without doing anything, so the user leaves this screen
     * through the buttons or the title.
     */
    override fun onBackPressed() = true
}
