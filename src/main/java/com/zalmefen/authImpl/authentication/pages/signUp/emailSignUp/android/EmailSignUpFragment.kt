/*
 * Hosts the email sign-up screen. It gets its component from a view model built with the parent
 * AuthFragment's router and creates its presenter from that component. It then forwards text
 * edits, button taps, link taps and keyboard visibility changes to the controller. Results come
 * back through the EmailSignUpView callbacks, which show field errors, progress and the button
 * bubble.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.ButtonBubbleState
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpView
import com.zalmefen.authImpl.databinding.FragmentSignUpEmailBinding
import com.zalmefen.utils.KeyboardUtils
import com.zalmefen.utils.setVisible
import actions.ViewAction
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import app.ui.field.attachTextWatcher

class EmailSignUpFragment : BaseFragment(), EmailSignUpView {
    override lateinit var lifecycleDelegate: EmailSignUpPresenter
    override lateinit var controller: EmailSignUpController
    private val binding: FragmentSignUpEmailBinding by viewBindingDelegate(
        FragmentSignUpEmailBinding::bind,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup runs before super.onCreate so the lateinit lifecycleDelegate is assigned before
        // the base onCreate runs; reading it unset would throw
        // UninitializedPropertyAccessException.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sign_up_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWhiteStatusBar()
        bindBackButton()
        bindContent()
        focusEmailInput()
    }

    /**
     * The name goes in secondInputField, as the text watchers in bindContent show. Null clears the
     * error, and any non-null text, even an empty one, sets hasError.
     */
    override fun showNameError(text: String?) {
        binding.secondInputField.errorText = text
        binding.secondInputField.hasError = text != null
    }

    /**
     * The email goes in firstInputField. A null text clears both the message and the error flag.
     */
    override fun showEmailError(text: String?) {
        binding.firstInputField.errorText = text
        binding.firstInputField.hasError = text != null
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only bubble-visibility actions change the UI; every other ViewAction is ignored here.
        when (request) {
            is ButtonBubbleState.ButtonBubbleVisibility -> binding.submitButton.bubbleVisibility = request.isVisible
            else -> {}
        }
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet. Later calls, such as after a configuration change, reuse the same view model
        // and component. The cast fails at runtime unless the parent fragment is an AuthFragment.
        val vm = ViewModelProvider(
            owner = this,
            factory = EmailSignUpViewModel.createFactory(
                authComponent = (parentFragment as AuthFragment).router,
            ),
        )[EmailSignUpViewModel::class.java]
        val component = vm.controller
        component.inject(this)
        lifecycleDelegate = component.viewFactory.createPresenter(this)
    }

    private fun focusEmailInput() {
        binding.firstInputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The 300 ms delay defers focusing until after the view is laid out. The isResumed check
        // skips the keyboard toggle if the fragment has left the resumed state before the callback
        // runs.
        binding.firstInputField.postDelayed({
            if (this.isResumed) {
                KeyboardUtils.toggleKeyboard(requireActivity())
                binding.firstInputField.requestFocus()
            }
        }, 300)
    }

    private fun bindContent() {
        binding.firstInputField.attachTextWatcher { controller.onEmailChanged(it) }
        binding.secondInputField.attachTextWatcher { controller.onNameChanged(it) }

        // The bubble starts visible, and keyboard events later change it through the controller
        // and handleNavigationRequest.
        binding.submitButton.bubbleVisibility = true
        binding.submitButton.bubbleHtml = getString(R.string.sign_up_email_bubble_html)
        binding.submitButton.onHtmlLinkClickListener = {
            controller.openWebView()
        }
        binding.submitButton.onMainButtonClickListener = {
            KeyboardUtils.hideKeyboard(requireActivity())
            controller.onSignUpButtonClicked()
        }

        // Passing the view lifecycle owner ties the listener's removal to the fragment view's
        // lifecycle.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    controller.updateButtonBubbleVisibility(isOpen)
                }
            },
        )
    }

    private fun bindBackButton() {
        binding.leftContainer.setOnClickListener {
            // Hiding the keyboard first stops it from staying open after back navigation.
            KeyboardUtils.hideKeyboard(requireActivity())
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object FragmentFactory {
        fun newInstance(): EmailSignUpFragment = EmailSignUpFragment()
    }
}
