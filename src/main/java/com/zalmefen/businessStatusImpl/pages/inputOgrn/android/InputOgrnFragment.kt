/*
 * Hosts the OGRN input screen inside a BusinessStatusFragment. In onCreate it builds its
 * dependencies from the parent's component. It forwards typed text and button clicks to the
 * controller, and implements InputOgrnView so the presenter can set field errors, helper text,
 * progress and button state. Injection runs before the view is created, so the listeners set in
 * onViewCreated can use controller.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.android.util.OnBackPressedListener
import com.zalmefen.businessStatusImpl.android.BusinessStatusFragment
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnController
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnPresenter
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnView
import com.zalmefen.designSystem.view.onTextChanged
import com.zalmefen.utils.ViewUtils
import databinding.FragmentInputOgrnBinding
import res.LayoutResources

class InputOgrnFragment : BaseMvpFragment(), InputOgrnView, OnBackPressedListener {

    /**
     * Both presenter and controller are lateinit and set during injectDependencies, so reading
     * them before onCreate throws.
     */
    override lateinit var presenter: InputOgrnPresenter
    public override lateinit var controller: InputOgrnController

    private val binding by viewBindingDelegate(FragmentInputOgrnBinding::bind)

    private fun injectDependencies() {
        // This cast throws ClassCastException if the fragment is not nested in a
        // BusinessStatusFragment.
        val parentComponent = (parentFragment as BusinessStatusFragment).component
        val component = InputOgrnInjector.createBuilder(this, parentComponent).build()
        component.inject(this)
        // The presenter is built after inject, with this fragment as its view.
        presenter = component.presenterFactory().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewOgrnField.onTextChanged { ogrn ->
            controller.onOgrnChanged(ogrn)
        }
        binding.viewOgrnButton.setOnClickListener(this::onButtonClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.layout_business_status_input_ogrn, container, false)
    }

    override fun setOgrnFieldError(error: String?) {
        // A null error clears the text and the error flag; any string, even an empty one, turns
        // the error state on.
        binding.viewOgrnField.errorText = error ?: ""
        binding.viewOgrnField.hasError = error != null
    }

    override fun setProgressVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.viewOgrnProgressBar, isVisible)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.viewOgrnButton.isEnabled = enabled
    }

    override fun setHelperText(text: String) {
        binding.viewOgrnField.hintText = text
    }

    /**
     * Returns the controller's isOgrnSubmitting flag unchanged.
     */
    override fun isInputValid(): Boolean {
        return controller.isOgrnSubmitting
    }

    private fun onButtonClick(view: View) {
        controller.onContinueClick()
    }

    companion object {
        fun create(): InputOgrnFragment {
            return InputOgrnFragment()
        }
    }
}
