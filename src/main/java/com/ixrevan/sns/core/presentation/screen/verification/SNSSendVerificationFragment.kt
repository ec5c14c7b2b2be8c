/*
 * Shows an email or phone entry form, chosen by the ValidationIdentifier argument, and asks the
 * view model to send a verification for the entered value. When sendResult emits, the fragment
 * hides its own content and pushes a check-code child fragment. It also posts a result under the
 * result_key argument to the activity's fragment manager. The submit button's enabled state is
 * shared by several paths: text watchers and the phone QuestionnaireItem listener set it, sending
 * clears it, and errorData sets it back. newInstance writes the two arguments that onViewCreated
 * and the observers read.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import questionnaire.QuestionnaireItem
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.Ids
import com.ixrevan.sns.core.Layouts
import com.ixrevan.sns.core.SNSStrings
import com.ixrevan.sns.core.common.hideKeyboard
import com.ixrevan.sns.core.data.listener.CountryPicker.ListenerItem
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

internal class SNSSendVerificationFragment : BaseFragment<SNSEmailVerificationViewModel>() {

    /**
     * These view getters run findViewById on each access and return null whenever the fragment has
     * no view, so every use goes through safe calls.
     */
    private val titleView: TextView? get() = view?.findViewById(Ids.title)

    private val subtitleView: TextView? get() = view?.findViewById(Ids.subtitle)

    private val emailLayout: TextInputLayout? get() = view?.findViewById(Ids.emailLayout)

    private val phoneLayout: SNSFlaggedInputLayout? get() = view?.findViewById(Ids.phoneLayout)

    private val emailEditText: TextInputEditText? get() = view?.findViewById(Ids.emailEditText)

    private val phoneEditText: TextInputEditText? get() = view?.findViewById(Ids.phoneEditText)

    private val submitButton: Button? get() = view?.findViewById(Ids.submitButton)

    /**
     * The view model is created lazily by the factory, which receives this fragment,
     * serviceLocator and the arguments bundle.
     */
    private val viewModelDelegate = viewModels<SNSEmailVerificationViewModel> {
        SendVerificationViewModelFactory(this, serviceLocator, arguments)
    }

    override fun getViewModel(): SNSEmailVerificationViewModel = viewModelDelegate.value

    override fun getLayoutId(): Int = Layouts.sendVerificationFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the child fragment manager already holds the check-code fragment, the content stays
        // hidden and the rest of the setup, including every observer, is skipped.
        val checkFragment = childFragmentManager.findFragmentByTag("CheckVerificationCodeFragment")
        if (checkFragment != null) {
            view.findViewById<View?>(Ids.content)?.visibility = View.INVISIBLE
            return
        }

        // The cast throws if the argument is absent, so the fragment must be built through
        // newInstance or with the same key.
        val validationIdentifier = arguments?.get("ValidationIdentifier") as ValidationIdentifierType
        when (validationIdentifier) {
            ValidationIdentifierType.EMAIL -> {
                titleView?.setText(getStringResource(SNSStrings.emailTitle))
            }
            ValidationIdentifierType.PHONE -> {
                titleView?.setText(getStringResource(SNSStrings.phoneTitle))
            }
            else -> Unit
        }
        when (validationIdentifier) {
            ValidationIdentifierType.EMAIL -> {
                titleView?.setText(getStringResource(SNSStrings.emailTitle))
                subtitleView?.setText(getStringResource(SNSStrings.emailSubtitle))
                phoneLayout?.visibility = View.GONE
                emailLayout?.visibility = View.VISIBLE

                // Pressing Done validates locally, then disables submit before sending so that
                // another send cannot start until errorData enables it again. The handler returns
                // true even for an invalid address, so the action is consumed either way.
                emailEditText?.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val email = emailEditText?.editableText?.toString().orEmpty()
                        if (validateEmail(email)) {
                            submitButton?.isEnabled = false
                            viewModel.sendVerification(validationIdentifier.value, "${emailEditText?.text}")
                            v.hideKeyboard()
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            ValidationIdentifierType.PHONE -> {
                titleView?.setText(getStringResource(SNSStrings.phoneTitle))
                subtitleView?.setText(getStringResource(SNSStrings.phoneSubtitle))
                phoneLayout?.visibility = View.VISIBLE
                emailLayout?.visibility = View.GONE

                // The phone path sends without any local check on the text.
                phoneEditText?.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitButton?.isEnabled = false
                        viewModel.sendVerification(validationIdentifier.value, "${phoneEditText?.text}")
                        v.hideKeyboard()
                        true
                    } else {
                        false
                    }
                }
            }
            else -> Unit
        }

        emailEditText?.setHint(getStringResource(SNSStrings.emailHint))

        submitButton?.setText(getStringResource(SNSStrings.submit))
        // Submit repeats the Done logic for the chosen type but leaves the keyboard open.
        submitButton?.setOnClickListener {
            when (validationIdentifier) {
                ValidationIdentifierType.EMAIL -> {
                    val email = emailEditText?.editableText?.toString().orEmpty()
                    if (validateEmail(email)) {
                        submitButton?.isEnabled = false
                        viewModel.sendVerification(validationIdentifier.value, "${emailEditText?.text}")
                    }
                }
                ValidationIdentifierType.PHONE -> {
                    submitButton?.isEnabled = false
                    viewModel.sendVerification(validationIdentifier.value, "${phoneEditText?.text}")
                }
                else -> Unit
            }
        }

        // Each emission hides the form, then shows the check-code fragment that was created from
        // the emitted value.
        viewModel.sendResult.observe(viewLifecycleOwner) {
            view.findViewById<View?>(Ids.content)?.visibility = View.INVISIBLE

            // Falls back to the literal "result_key" when the argument is missing.
            val resultKey = (arguments?.getString("result_key") ?: "result_key")

            // This listener runs once: it shows the content when the back stack empties, which
            // happens when the check_code entry is popped, and then removes itself.
            childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    if (childFragmentManager.backStackEntryCount == 0) {
                        this@SNSSendVerificationFragment.view?.findViewById<View?>(Ids.content)?.visibility = View.VISIBLE
                        childFragmentManager.removeOnBackStackChangedListener(this)
                    }
                }
            })

            // Replace plus addToBackStack means popping the entry brings back the container's
            // previous state and triggers the listener above.
            with(childFragmentManager.beginTransaction()) {
                addToBackStack("check_code")
                replace(
                    Ids.fragmentContainer,
                    SNSCheckVerificationCodeFragment.createInstance(it, resultKey),
                    "CheckVerificationCodeFragment"
                )
                commit()
            }

            // The result goes to the activity-level manager, so any listener registered there
            // under resultKey receives result_code_key set to 2.
            requireActivity().supportFragmentManager.setFragmentResult(
                resultKey,
                Bundle().apply {
                    putInt("result_code_key", 2)
                }
            )
        }

        // Only the phone flow uses the loaded data. A QuestionnaireItem keyed by the phone
        // layout's id takes control of the submit button through its validity callback.
        viewModel.loadedData.observe(viewLifecycleOwner) {
            if (validationIdentifier == ValidationIdentifierType.PHONE) {
                val phoneState = QuestionnaireItem(it.appConfig, "${phoneLayout?.id}", listener = object :
                    QuestionnaireItem.Listener {
                    override fun onStateChanged(isValid: Boolean, isSkipped: Boolean) {
                        submitButton?.isEnabled = isValid
                    }
                })

                phoneLayout?.let { flaggedLayout ->
                    val locale = it.countriesData.countries.orEmpty()
                    val items = locale.map { (code, name) -> ListenerItem(code, name) }
                    // selectedItem is null when no country code equals selectedCountry.
                    val selectedItem = items.firstOrNull { item -> item.code == it.countriesData.selectedCountry }
                    phoneState.bind(flaggedLayout, items, selectedItem)
                }
            }
        }

        // The loadedData and sendResult observers are attached before this call, so results that
        // follow it are observed.
        viewModel.getConfig()

        // The message depends on the exception type. It is set on both layouts, of which only one
        // is visible, and submit is enabled again so the user can retry.
        viewModel.errorData.observe(viewLifecycleOwner) { data ->
            val msg: CharSequence? = when (data) {
                is SNSException.Api -> data.description
                is SNSException.Network -> getStringResource(SNSStrings.networkError)
                is SNSException.Unknown -> data.localizedMessage
                else -> "Unknown exception"
            }
            emailLayout?.error = msg
            phoneLayout?.error = msg
            submitButton?.isEnabled = true
        }

        // Editing the phone text only clears the error; the enabled state stays with the
        // QuestionnaireItem listener.
        phoneLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phoneLayout?.error = null
                phoneLayout?.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        emailLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
                // For email, each edit sets submit from the validator. For example, text without a
                // valid address shape leaves the button disabled.
                submitButton?.isEnabled = EmailValidator.isValid("$s")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Submit starts disabled and only turns on after an edit, a questionnaire validity
        // callback or an error.
        submitButton?.isEnabled = false
    }

    /**
     * Sets or clears the field error to match the validator result, then returns that result to
     * the Done and submit paths.
     */
    private fun validateEmail(email: String): Boolean {
        val isEmailValid = EmailValidator.isValid(email)
        if (isEmailValid) {
            emailLayout?.error = null
        } else {
            emailLayout?.error = getStringResource(SNSStrings.invalidEmail)
        }
        return isEmailValid
    }

    /**
     * Stores the type as a Serializable and the result key under the same keys that onViewCreated
     * reads.
     */
    companion object Factory {
        fun newInstance(
            validationType: ValidationIdentifierType,
            resultKey: String
        ): Fragment {
            return SNSSendVerificationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ValidationIdentifier", validationType)
                    putString("result_key", resultKey)
                }
            }
        }
    }
}
