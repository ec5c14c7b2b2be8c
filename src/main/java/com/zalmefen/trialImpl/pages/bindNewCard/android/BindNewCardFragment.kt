/*
 * Shows a form for a card number, expiry date and security code, and sends each edit and the bind
 * tap to a controller. In onCreate it pulls an injector from a ViewModel, injects itself, and
 * builds the presenter before the base class's onCreate runs. The presenter then drives the screen
 * through the BindNewCardView setters and handleNavigationRequest. That method swaps the parent
 * TrialFragment's child page to the 3-DS page or the success page. The screen only works when its
 * parent fragment is a TrialFragment, since every lookup of the parent casts to it.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.android

import actions.ViewAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.trial.bindcard.BindNewCardPresenterProvider
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.databinding.FragmentTrialBindCardBinding
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardController
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardPresenter
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.BindNewCardView
import com.zalmefen.trialImpl.pages.bindNewCard.presentation.ThreeDsState
import com.zalmefen.trialImpl.pages.success.TrialSuccessFragment
import com.zalmefen.trialImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setVisible
import resources.LayoutRes
import resources.StringRes
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.CardNumberTextWatcher
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.ExpiryDateTextWatcher

internal class BindNewCardFragment : BaseFragment(), BindNewCardView {

    /**
     * Set by newInstance before the fragment is shown, and read again in initPresenter to build
     * the ViewModel factory.
     */
    private var request: BindNewCardRequest by argumentDelegate()
    private val binding: FragmentTrialBindCardBinding by viewBindingDelegate { FragmentTrialBindCardBinding.bind(it) }

    lateinit var presenterFactory: BindNewCardPresenterProvider

    override lateinit var lifecycleDelegate: BindNewCardPresenter

    /**
     * Not assigned in this class; it must be set before the first text edit or click reaches it,
     * or the lateinit read throws.
     */
    override lateinit var controller: BindNewCardController

    companion object {
        fun newInstance(request: BindNewCardRequest) = BindNewCardFragment().apply {
            this.request = request
        }
    }

    private fun initPresenter() {
        // ViewModelProvider returns the ViewModel already stored for this fragment when there is
        // one, so the factory and request are used only on first creation and the same injector is
        // reused after recreation.
        ViewModelProvider(
            this,
            BindNewCardViewModel.Factory.provideFactory((parentFragment as TrialFragment).component, request)
        )
            .get(BindNewCardViewModel::class.java)
            .component.inject(this)

        lifecycleDelegate = presenterFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so presenterFactory and lifecycleDelegate are already set
        // when the base class's onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(LayoutRes.bindCard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(StringRes.bindCardTitle))
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // Calls the parent watcher first, then sends the field's full current text to the
        // controller on every change.
        binding.emailField.addTextWatcher(object : CardNumberTextWatcher(binding.emailField.textField) {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                controller.onNumberChanged(s.toString())
            }
        })

        binding.loginField.addTextWatcher(object : ExpiryDateTextWatcher(binding.loginField.textField) {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                controller.onExpirationDateChanged(s.toString())
            }
        })

        binding.hintText.setOnClickListener(::onBindClick)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onBindClick(view: View) {
        // The security code is read only at tap time, while number and expiry have already been
        // sent on each edit.
        controller.onPayButtonClicked(binding.passwordField.text.toString())
    }

    override fun setNumberValid(isValid: Boolean) {
        binding.emailField.hasError = isValid
    }

    override fun setExpiryValid(isValid: Boolean) {
        binding.loginField.hasError = isValid
    }

    override fun setCvcValid(isValid: Boolean) {
        binding.passwordField.hasError = isValid
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.container.setVisible(isVisible)
    }

    override fun setCardIcon(icon: Int) {
        val iconDrawable = ContextCompat.getDrawable(requireContext(), icon)
        binding.logo.setImageDrawable(iconDrawable)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only ThreeDsState actions are handled; any other ViewAction passes through with no
        // effect.
        when (request) {
            is ThreeDsState -> when (request) {
                is ThreeDsState.NeedThreeDs -> (parentFragment as TrialFragment).showChildFragment(
                    ThreeDsFragment.create(
                        ThreeDsFragment.ThreeDsRequest(
                            request.orderId,
                            request.url,
                            request.body,
                            request.successUrl,
                            request.failUrl
                        )
                    )
                )

                is ThreeDsState.Success -> (parentFragment as TrialFragment).showChildFragment(TrialSuccessFragment.newInstance())
            }.exhaustive // keeps the inner when exhaustive
        }
    }

    /**
     * The same type string is used as the field title and as the argument of the error format, so
     * both always match.
     */
    override fun setSecurityCodeType(type: String) {
        binding.passwordField.titleText = type
        binding.passwordField.errorText = String.format(getString(StringRes.cvcErrorFormat), type)
    }

}
