/*
 * Shows the form for binding a new card inside a parent fragment that implements TariffsView. It
 * passes input and clicks to an injected controller and shows the presenter's callbacks as
 * progress and field errors. onCreate gets or creates a BindNewCardViewModel, whose component
 * injects the controller and builds the presenter. That step has to finish before
 * lifecycleDelegate is read. The card number and expiry fields are reformatted while the user
 * types, and every edit resets the form. A 3-D Secure request opens ThreeDsFragment targeted at
 * this fragment, and its success comes back through onSuccess to the controller.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.tariffsImpl.R
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.android.TariffsView
import com.zalmefen.tariffsImpl.databinding.FragmentBindNewCardBinding
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardPresenter
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardView
import com.zalmefen.tariffsImpl.pages.threeDS.android.ThreeDsFragment
import com.zalmefen.tariffsImpl.presentation.PaymentAction
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import actions.ViewAction
import app.ui.field.attachPasswordWatcher

internal class BindNewCardFragment : BaseFragment(), BindNewCardView, ThreeDsFragment.SuccessListener {
    public companion object {
        fun create(): BindNewCardFragment {
            return BindNewCardFragment()
        }
    }

    /**
     * Set by initViewModel or by setComponent, and it is lateinit, so reading it before either
     * call throws.
     */
    private lateinit var component: BindNewCardPresenter

    @Inject
    override lateinit var controller: BindNewCardController

    private val binding by viewBindingDelegate(FragmentBindNewCardBinding::bind)

    /**
     * Looked up again on each access, and the cast throws if the parent fragment does not
     * implement TariffsView.
     */
    private val hostFragment: TariffsView
        get() = parentFragment as TariffsView

    private fun initViewModel() {
        // The factory runs only when this fragment has no BindNewCardViewModel yet, and it needs
        // the parent to be a TariffsFragment. After a configuration change the stored component is
        // reused, and only the injection and presenter creation below run again for the new
        // fragment instance.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val parentComponent = (parentFragment as TariffsFragment).presenter
                return BindNewCardViewModel(parentComponent) as T
            }
        })[BindNewCardViewModel::class.java]
        vm.component.inject(this)
        // The new presenter is bound to this fragment as its view.
        component = vm.component.createPresenter().create(this)
    }

    /**
     * Replaces the presenter built in initViewModel, and lifecycleDelegate returns that
     * replacement from then on.
     */
    fun setComponent(component: BindNewCardPresenter) {
        this.component = component
    }

    override val lifecycleDelegate: BindNewCardPresenter get() = component

    override fun showProgress(show: Boolean) {
        // The form is hidden while progress is shown and shown again when progress ends.
        binding.formContainer.setVisible(!show)
    }

    /**
     * Card number errors are shown on the field bound as emailField. Expiry errors go on
     * loginField and CVV errors on passwordField, matching where onViewCreated reads each value.
     */
    override fun showNumberError(show: Boolean) {
        binding.emailField.hasError = show
    }

    override fun showDateError(show: Boolean) {
        binding.loginField.hasError = show
    }

    override fun showCvvError(show: Boolean) {
        binding.passwordField.hasError = show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bind_new_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping titleText submits the form, and null texts become empty strings, so the
        // controller always gets three non-null values.
        binding.titleText.setOnClickListener {
            controller.onMainButtonClick(
                cardNumber = binding.emailField.text?.toString().orEmpty(),
                expiryDate = binding.loginField.text?.toString().orEmpty(),
                cvv = binding.passwordField.text?.toString().orEmpty(),
            )
        }
        binding.emailField.addTextWatcher(object :
            CardNumberTextWatcher(binding.emailField.textField) {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The super call records the cursor position before the form is reset.
                super.onTextChanged(s, start, before, count)
                controller.resetForm()
            }
        })
        binding.loginField.addTextWatcher(object :
            ExpiryDateTextWatcher(binding.loginField.textField) {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                controller.resetForm()
            }
        })
        // Any change to the CVV field also clears the form state.
        binding.passwordField.attachPasswordWatcher {
            controller.resetForm()
        }
        hostFragment.setTitle(getString(R.string.bind_new_card_title))
    }

    override fun handleNavigationRequest(action: ViewAction) {
        // Other navigation actions are ignored.
        if (action is PaymentAction.Need3DSRequest) {
            val dialogFragment = ThreeDsFragment.newInstance(action)
            // The target fragment, with request code 0, lets ThreeDsFragment report success back
            // to this instance through onSuccess.
            dialogFragment.setTargetFragment(this, 0)
            hostFragment.showFragment(dialogFragment, dialogFragment.javaClass.name)
        }
    }

    override fun onSuccess(message: String) {
        controller.on3DsSuccess(message)
    }
}
