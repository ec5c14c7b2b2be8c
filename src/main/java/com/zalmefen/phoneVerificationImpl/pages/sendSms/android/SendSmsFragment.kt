/*
 * Runs the send-SMS step as a child screen of VerifyPhoneNumberFragment. In onCreate it builds its
 * own DI component from the parent's component, injects the controller and creates the presenter
 * with itself as the view, and hands both to the MVP base class through createController and
 * createPresenter. Once the view exists, it pads the content below the action bar when the request
 * came from the verification form. The presenter drives the screen through the setters for alpha
 * and progress.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.android

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.android.VerifyPhoneNumberChild
import com.zalmefen.phoneVerificationImpl.android.VerifyPhoneNumberFragment
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsController
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsPresenter
import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsView
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.setTopPadding
import com.zalmefen.utils.setVisible
import databinding.SendSmsBinding
import res.FragmentLayoutRes
import javax.inject.Inject

class SendSmsFragment : BaseMvpFragment(),
    VerifyPhoneNumberChild,
    SendSmsView {

    companion object {
        /**
         * The request is assigned through the argument delegate on the fresh instance, before the
         * fragment is attached.
         */
        fun newInstance(request: VerifyPhoneNumberRequest) = SendSmsFragment().apply { this.request = request }
    }

    /**
     * Not injected: it is assigned in injectDependencies from the presenter factory, because the
     * factory needs this fragment as the view.
     */
    lateinit var presenter: SendSmsPresenter
    @Inject
    lateinit var controller: SendSmsController

    private val binding by viewBinding(SendSmsBinding::bind)
    private var request: VerifyPhoneNumberRequest by argument()

    private fun injectDependencies() {
        // Precondition: the fragment must be hosted inside VerifyPhoneNumberFragment, or this cast
        // throws ClassCastException.
        val parentFragment = parentFragment as VerifyPhoneNumberFragment
        val component = SendSmsComponent
            .factory(parentFragment.component)
            .create(SendSmsComponent::class.java)
            .component
        component.inject(this)
        presenter = component.presenterFactory().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both lateinit properties are set before base-class code
        // can reach createController or createPresenter, which would otherwise throw
        // UninitializedPropertyAccessException.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(FragmentLayoutRes.SEND_SMS, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when is made exhaustive, so a new OpeningSource value fails to compile until it is
        // handled here; UNKNOWN deliberately leaves the padding untouched.
        when(request.openingSource) {
            VerifyPhoneNumberRequest.OpeningSource.VERIFICATION_FORM -> {
                // Keep the content below the action bar
                val typedValue = TypedValue()
                // resolveRefs is true, so a theme reference is followed down to the final
                // dimension value.
                requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                // Converts the complex dimension to pixels for the current density, e.g. 56dp at
                // density 2.0 gives 112px.
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
                binding.contentContainer.setTopPadding(actionBarHeight)
            }
            VerifyPhoneNumberRequest.OpeningSource.UNKNOWN -> { }
        }.exhaustive

    }

    override fun createController() = controller

    override fun createPresenter() = presenter

    override fun setContentAlpha(alpha: Float) {
        // Null-safe: a call before onCreateView or after the view is destroyed does nothing.
        view?.alpha = alpha
    }

    override fun setProgressVisible(isVisible: Boolean) = binding.contentContainer.setVisible(isVisible)
}
