/*
 * Shows the change-password screen and serves as its QuestionnaireItem view, where each setter
 * writes an error flag, error text, save-button state or progress visibility to the bound widgets.
 * In onCreate it gets the retained ChangePasswordRetainObject, injects itself from that object's
 * component and builds viewState with itself as the item. Once the view exists, save clicks, focus
 * loss and text edits in the two password fields are sent to controller with the latest text of
 * both fields, and the controller replies through the setters.
 */
package com.zalmefen.changePasswordImpl.android

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.changePasswordImpl.R
import com.zalmefen.changePasswordImpl.databinding.FragmentChangePasswordBinding
import com.zalmefen.changePasswordImpl.presentation.ChangePasswordController
import com.zalmefen.changePasswordImpl.presentation.QuestionnaireItem
import com.zalmefen.changePasswordImpl.presentation.ViewState
import com.zalmefen.utils.setVisible
import listeners.SimpleTextWatcher

class ChangePasswordFragment : BaseMvpFragment(),
    QuestionnaireItem {

    override fun setCurrentPasswordHasError(hasError: Boolean) {
        binding.etCurrentPassword.setHasError(hasError)
    }

    override fun setRepeatedPasswordHasError(hasError: Boolean) {
        binding.etRepeatedPassword.setHasError(hasError)
    }

    override fun showCurrentPasswordError(error: String) {
        binding.etCurrentPassword.setErrorText(error)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding.btnSave.isEnabled = enabled
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressView.setVisible(visible)
    }

    /**
     * Bound with FragmentChangePasswordBinding::bind, so it depends on the layout inflated in
     * onCreateView and should only be read once a view exists.
     */
    private val binding: FragmentChangePasswordBinding by viewBinding(FragmentChangePasswordBinding::bind)

    /**
     * Created in initViewModel from the component's factory, with this fragment passed as the item
     * it drives.
     */
    override lateinit var viewState: ViewState

    /**
     * Assigned by component.inject(this), so reading it before onCreate throws because the
     * lateinit is still unset.
     */
    override lateinit var controller: ChangePasswordController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that controller and viewState are already
        // assigned while the base onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same ChangePasswordRetainObject for this fragment across
        // configuration changes, so the component and its scope are reused, not rebuilt.
        val viewModel = ViewModelProvider(this).get(ChangePasswordRetainObject::class.java)
        viewModel.component.inject(this)
        viewState = viewModel.component.viewStateFactory().create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener {
            controller.onClickSave(
                newPassword = binding.etCurrentPassword.text.toString(),
                repeatedNewPassword = binding.etRepeatedPassword.text.toString(),
            )
        }

        with(binding.etCurrentPassword) {
            // Validation runs only when focus leaves the field, not when the field gains focus.
            setOnPasswordFocusChangeListener { hasFocus ->
                if (!hasFocus) controller.onNewPasswordFocusLost(binding.etCurrentPassword.text.toString())
            }
        }

        with(binding.etRepeatedPassword) {
            setOnPasswordFocusChangeListener { hasFocus ->
                if (!hasFocus)
                    controller.onRepeatedPasswordFocusLost(
                        binding.etCurrentPassword.text.toString(),
                        binding.etRepeatedPassword.text.toString()
                    )
            }
        }

        with(binding.etCurrentPassword) {
            // Each edit sends both texts, the edited one taken from s and the other read from its
            // field, so the controller always compares a current pair.
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    controller.onNewPasswordTextChanged(
                        s.toString(),
                        binding.etRepeatedPassword.text.toString(),
                    )
                }
            })
        }

        with(binding.etRepeatedPassword) {
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    controller.onRepeatedPasswordTextChanged(
                        binding.etCurrentPassword.text.toString(),
                        s.toString(),
                    )
                }
            })
        }
    }

    companion object Factory{
        fun create(): ChangePasswordFragment = ChangePasswordFragment()
    }
}
