/*
 * A sign-up step that collects a name and an e-mail address. User input flows from the views to
 * the injected controller, and the presenter sends results back through the AdditionalInfoView
 * setters and handleNavigationRequest. The dependency component comes from a ViewModel scoped to
 * this fragment, so the component outlives configuration changes while the fragment itself is
 * recreated. In onCreate, the controller and presenter are assigned before super.onCreate, so both
 * exist by the time the base class runs its own onCreate. The listeners are wired only after the
 * view exists, in onViewCreated.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import actions.ViewAction
import app.base.BaseFragment
import app.ui.listeners.EditableTextWatcher
import activityNavigation.ItemLayouts
import activityNavigation.ItemTexts
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation.AdditionalInfoSignUpRequest
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpPresenter
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoView
import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.ButtonBubbleEvent
import com.zalmefen.authImpl.databinding.FragmentSignUpAdditionalInfoBinding
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class AdditionalInfoSignUpFragment : BaseFragment(), AdditionalInfoView {
    /**
     * Read in onCreate to build the ViewModel factory, so it must be set through newInstance
     * before the fragment is created.
     */
    private var request: AdditionalInfoSignUpRequest by argumentDelegate()
    private val binding: FragmentSignUpAdditionalInfoBinding by viewBindingDelegate(FragmentSignUpAdditionalInfoBinding::bind)

    /**
     * Filled by component.inject(this) in onCreate; using it earlier throws because it is
     * lateinit.
     */
    @Inject
    override lateinit var controller: AdditionalInfoSignUpController

    /**
     * Created from the component's presenter factory in onCreate, with this fragment passed as the
     * view.
     */
    override lateinit var lifecycleDelegate: AdditionalInfoSignUpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws ClassCastException if this fragment is not hosted inside an AuthFragment; the
        // parent's router is what the factory receives as its auth component.
        val parent = parentFragment as AuthFragment
        // The factory runs only when no ViewModel exists yet for this fragment; after recreation,
        // the existing ViewModel and its component are reused, and the request passed this time is
        // not used.
        val viewModel = ViewModelProvider(
            this,
            AdditionalInfoSignUpViewModel.createFactory(parent.router, request)
        ).get(AdditionalInfoSignUpViewModel::class.java)
        val component = viewModel.component
        component.inject(this)
        lifecycleDelegate = component.presenterFactory.createPresenter(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(ItemLayouts.fragment_sign_up_additional_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBackButton()
        bindMainButton()
        bindInputListeners()
    }

    private fun bindBackButton() {
        // Goes through the activity's back dispatcher, so it gets the same handling as the system
        // back button.
        binding.leftContainer.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun bindMainButton() {
        binding.submitButton.onMainButtonClickListener = {
            controller.onSubmitClicked()
        }
        // The bubble starts visible; keyboard changes later toggle it through the controller and
        // handleNavigationRequest.
        binding.submitButton.bubbleVisibility = true
        binding.submitButton.bubbleHtml = getString(ItemTexts.additional_info_bubble_html)
        // A link tapped inside the bubble HTML asks the controller to open a web view.
        binding.submitButton.onHtmlLinkClickListener = {
            controller.openWebView()
        }
    }

    private fun bindInputListeners() {
        // The second field carries the name and the first carries the e-mail, matching setName and
        // setEmail below.
        binding.secondInputField.addTextWatcher(object : EditableTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence becomes the string "null" here, so the controller always
                // receives a non-null string.
                controller.onNameChanged(s.toString())
            }
        })
        binding.firstInputField.addTextWatcher(object : EditableTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                controller.onEmailChanged(s.toString())
            }
        })
        // Only the Done action is consumed, and it calls onContinueClicked rather than
        // onSubmitClicked; for any other action this returns false, so default handling still
        // applies.
        binding.firstInputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                controller.onContinueClicked()
                return@setOnEditorActionListener true
            }
            false
        }
        // Passing viewLifecycleOwner ties this listener to the view's lifecycle rather than the
        // fragment's.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                controller.updateButtonBubble(isOpen)
            }
        })
    }

    override fun setNameError(isError: Boolean) {
        binding.secondInputField.hasError = isError
    }

    override fun setButtonVisible(isVisible: Boolean) {
        binding.secondInputField.setVisible(isVisible)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.fieldsContainer.setVisible(isVisible)
    }

    override fun setEmailError(isError: Boolean) {
        binding.firstInputField.hasError = isError
    }

    override fun setEmail(email: String) {
        binding.firstInputField.setText(email)
    }

    override fun setName(name: String) {
        binding.secondInputField.setText(name)
    }

    /**
     * Only bubble-visibility events have an effect; any other ViewAction falls through the when
     * and is ignored.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is ButtonBubbleEvent.ButtonBubbleVisibility -> {
                binding.submitButton.bubbleVisibility = request.isVisible
            }
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.submitButton.setEnabled(isEnabled)
    }

    companion object {
        /**
         * The request is assigned before the fragment is attached, so onCreate can read it.
         */
        fun newInstance(request: AdditionalInfoSignUpRequest): AdditionalInfoSignUpFragment {
            return AdditionalInfoSignUpFragment().apply {
                this.request = request
            }
        }
    }
}
