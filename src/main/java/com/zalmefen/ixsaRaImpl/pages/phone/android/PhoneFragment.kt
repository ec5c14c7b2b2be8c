/*
 * Shows the wizard's phone step. It renders the title, phone text, error flag and editability that
 * the presenter pushes through the PhoneView methods, and forwards typing and back presses to the
 * controller. newInstance stores the screen request. In onCreate, that request builds a
 * PhoneViewModel whose dependencies inject this fragment and create the presenter, all before
 * super.onCreate. onViewCreated attaches the text watcher and asks the parent fragment to set the
 * toolbar title.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import app.ui.field.attachTextWatcher
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.ixsaRaImpl.databinding.PhoneFragmentIxsaRaBinding
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhoneController
import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhonePresenter
import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhoneView
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaView
import navigation.BackPressHandler

internal class PhoneFragment : BaseMvpFragment(), PhoneView, BackPressHandler {
    /**
     * This is set by newInstance and read in initPresenter, so a fragment created another way has
     * no request when onCreate runs.
     */
    private var request: PhoneScreenRequest by argumentDelegate()

    /**
     * This binds against the view returned by onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding: PhoneFragmentIxsaRaBinding by viewBindingDelegate(PhoneFragmentIxsaRaBinding::bind)

    /**
     * This is assigned in initPresenter, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: PhonePresenter
    /**
     * This is not assigned in this class. Calls from onBackPressed or the text watcher throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    override lateinit var controller: PhoneController

    companion object {
        fun newInstance(request: PhoneScreenRequest): PhoneFragment {
            return PhoneFragment().apply {
                this.request = request
            }
        }
    }

    override fun setTitle(text: String) {
        binding.included.textView.text = text
    }

    override fun setPhoneError(hasPhoneError: Boolean) {
        binding.textField.hasError = hasPhoneError
    }

    override fun setPhone(number: String) {
        binding.textField.setText(number)
    }

    override fun setPhoneEditable(isPhoneEditable: Boolean) {
        binding.textField.isEnabled = isPhoneEditable
    }

    /**
     * The back press is delegated entirely to controller.onCountExecutorsClicked.
     */
    override fun onBackPressed() {
        controller.onCountExecutorsClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Running initPresenter first means presenter is already set when the base class's
        // onCreate runs.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.phone_fragment_flexible_task_wizard, container, false)
    }

    /**
     * The parent fragment must implement IxsaRaView, or the cast below throws
     * ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each text change is passed to controller.onPhoneChanged with the current text.
        binding.textField.attachTextWatcher { controller.onPhoneChanged(it) }
        (parentFragment as IxsaRaView).updateToolbarTitle(requireContext().getString(R.string.flexible_task_wizard_phone_title))
    }

    private fun initPresenter() {
        // A provider scoped to this fragment returns the existing PhoneViewModel after recreation,
        // so the factory and request are used only when none exists yet.
        val viewModel = ViewModelProvider(this, PhoneViewModel.factory(request))[PhoneViewModel::class.java]
        viewModel.dependencies.inject(this)
        // The presenter is created with this fragment as its view.
        presenter = viewModel.dependencies.presenterFactory().create(this)
    }
}
