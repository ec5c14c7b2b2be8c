/*
 * Hosts the phone entry step. The fragment gets its presenter and controller from a Dagger
 * component kept in PhoneViewModel. It forwards text edits and submission to the controller and
 * applies the presenter's render calls to the bound views. initPresenter must run before
 * super.onCreate, and the binding can be used only after the view from onCreateView exists.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import text.callback.TextCallback
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.PhoneFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneController
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneStateRenderer
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneView
import com.zalmefen.ixsaRaImpl.legacy.presentation.HintView
import app.ui.field.attachTextWatcher

class PhoneFragment :
    BaseFragment(),
    PhoneView,
    TextCallback {

    lateinit var presenter: PhoneStateRenderer
    override lateinit var controller: PhoneController
    /**
     * Reads the lateinit presenter, so any access before initPresenter runs throws
     * UninitializedPropertyAccessException.
     */
    override val lifecycleDelegate: PhoneStateRenderer get() = presenter

    private var request by argumentDelegate<PhoneScreenRequest>()
    private val binding by viewBindingDelegate(PhoneFragmentIxsaRaBinding::bind)

    companion object {
        fun newInstance(request: PhoneScreenRequest): PhoneFragment {
            return PhoneFragment().apply {
                this.request = request
            }
        }
    }

    override fun onTextResult(text: String) {
        binding.included.textView.setText(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter and the injected controller exist before
        // the base class's creation code can reach them.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.phone_fragment_flexible_task_wizard, container, false)
    }

    /**
     * The parent fragment must implement HintView; if the parent is missing or of another type,
     * the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        textField.attachTextWatcher { controller.onPhoneChanged(it) }
        (parentFragment as HintView).setHintTitle(requireContext().getString(R.string.include_field_hint))
    }

    override fun setPhoneEditable(isPhoneEditable: Boolean) {
        binding.textField.isEnabled = isPhoneEditable
    }

    /**
     * Lets the host trigger submission; the controller decides what happens next.
     */
    fun submitPhone() {
        controller.onCountExecutorsClicked()
    }

    override fun showPhoneError(hasPhoneError: Boolean) {
        binding.textField.hasError = hasPhoneError
    }

    override fun setPhoneNumber(number: String) {
        binding.textField.setText(number)
    }

    private fun initPresenter() {
        val factory = PhoneViewModel.factory(request)
        // The provider returns the existing PhoneViewModel after recreation. So the factory and
        // request matter only the first time, and the component outlives the fragment.
        val viewModel = ViewModelProvider(this, factory).get(PhoneViewModel::class.java)
        // controller is never assigned in this class, so it depends on this injection.
        viewModel.component.inject(this)
        presenter = viewModel.component.presenterFactory.createPresenter(this)
    }
}
