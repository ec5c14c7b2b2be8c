/*
 * Runs the password-recovery screen: it gets a retained ViewModel that holds the screen's
 * dependency subcomponent, injects itself from it and takes its presenter. It then sends back
 * taps, submit taps, email typing and the keyboard's done action to the controller. The showEmail,
 * setSubmitEnabled and setProgressVisible methods write straight to the bound widgets.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import auth.di.AuthComponent
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.authentication.android.AuthFragment
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.navigation.RecoverPasswordRequest
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordController
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenter
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordView
import com.zalmefen.authImpl.databinding.FragmentRecoverPasswordBinding
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.setVisible
import app.ui.listeners.EditableTextWatcher
import app.di.recoverpassword.RecoverPasswordSubcomponent

class RecoverPasswordFragment :
    BaseFragment(),
    RecoverPasswordView {

    override lateinit var controller: RecoverPasswordController

    override lateinit var lifecycleDelegate: RecoverPasswordPresenter

    private var request: RecoverPasswordRequest by argumentDelegate()

    private val binding: FragmentRecoverPasswordBinding by viewBindingDelegate(FragmentRecoverPasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit controller and lifecycleDelegate
        // are already assigned when the base class's onCreate runs; request must already have been
        // set through newInstance.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_recover_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initSubmitButton()
        initEmailField()
    }

    override fun showEmail(email: String) {
        binding.inputField.setText(email)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.labelText.isEnabled = isEnabled
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.inputContainer.setVisible(isVisible)
    }

    private fun initBackButton() {
        binding.leftContainer.setOnClickListener {
            // Goes through the activity's back dispatcher, so registered back callbacks apply just
            // as for the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initSubmitButton() {
        binding.labelText.setOnClickListener {
            controller.onRecoverClick()
        }
    }

    private fun initViewModel() {
        // Requires this fragment to be a child of AuthFragment; with any other parent, or none,
        // the cast throws.
        val authComponent: AuthComponent = (parentFragment as AuthFragment).router
        // Scoped to this fragment, the provider hands back the existing ViewModel after a
        // configuration change, so the factory runs and the subcomponent is created only once for
        // the screen and is then reused by the recreated fragment.
        val userComponent: RecoverPasswordSubcomponent = ViewModelProvider(
            owner = this,
            factory = RecoverPasswordViewModel.create(authComponent, request)
        ).get(RecoverPasswordViewModel::class.java).component

        with(receiver = userComponent) {
            inject(fragment = this@RecoverPasswordFragment)
            val viewState: RecoverPasswordPresenter = presenterFactory.createPresenter(fragment = this@RecoverPasswordFragment)
            this@RecoverPasswordFragment.lifecycleDelegate = viewState
        }
    }

    private fun initEmailField() {
        binding.inputField.addTextChangedListener(object : EditableTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                controller.onEmailTextChanged(s.toString())
            }
        })
        // Done on the keyboard submits the same way the submit label does; returning true consumes
        // that action, while false leaves other actions to default handling.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    controller.onRecoverClick()
                    true
                }
                else -> false
            }
        }
        binding.inputField.requestFocusAndShowKeyboard()
    }

    companion object Factory {
        /**
         * request is assigned right after construction, before the fragment is attached, so it is
         * in place when onCreate reads it in initViewModel.
         */
        fun newInstance(request: RecoverPasswordRequest): RecoverPasswordFragment =
            RecoverPasswordFragment().apply { this.request = request }
    }
}
