/*
 * Screen where the user types a verification code sent to an email or phone. onCreate copies the
 * ApplicantResponse from the arguments into the view model. onViewCreated then fills in the pin
 * field and texts, starts the resend countdown and observes the view model's send, check and error
 * results. A completed code goes to viewModel.checkCode. The check result either shows a status
 * child fragment, shows a wrong-code error, or is ignored. Result codes are posted to the
 * activity's fragment manager under the caller's result key.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.Ids
import com.ixrevan.sns.core.Layouts
import com.ixrevan.sns.core.SNSStrings
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.common.showKeyboard
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.widget.pincode.PinField
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import java.util.concurrent.TimeUnit

internal class SNSCheckVerificationCodeFragment : BaseFragment<SNSCheckVerificationCodeViewModel>() {

    /**
     * The view model is built by ViewModelFactory from this fragment, the service locator and the
     * arguments.
     */
    private val _viewModel: SNSCheckVerificationCodeViewModel by viewModels {
        ViewModelFactory(this, serviceLocator, arguments)
    }

    override fun getViewModel(): SNSCheckVerificationCodeViewModel = _viewModel

    override fun getLayoutId(): Int = Layouts.checkVerificationCodeFragment

    /**
     * Computed once, from the applicant present at first access. Replacing the applicant later in
     * forwardResponse does not change it.
     */
    private val identifierType: ValidationIdentifierType by lazy {
        ValidationIdentifierType.fromString(viewModel.applicant.identifierType)
    }

    /**
     * These view getters look the view up again on every access and give null before the view
     * exists or after it is destroyed.
     */
    private val inputLayout: TextInputLayout? get() = view?.findViewById(Ids.codeLayout)

    private val pinField: SNSSquarePinField? get() = view?.findViewById(Ids.codeField)

    /**
     * One timer per fragment instance. Its length is resendIntervalSeconds, or 60 s (60000 ms)
     * when that is null, and it ticks every resendIntervalMs. Because the timer is created once, a
     * later applicant with a different interval has no effect on it.
     */
    private val resendTimer: ResendCountDownTimer by lazy {
        val interval = TimeUnit.SECONDS.toMillis(viewModel.applicant.resendIntervalSeconds ?: 60)
        ResendCountDownTimer(
            this,
            interval,
            resendIntervalMs,
        )
    }

    private val resendButton: TextView? get() = view?.findViewById(Ids.resendButton)

    private val descriptionView: TextView? get() = view?.findViewById(Ids.description)

    private val titleView: TextView? get() = view?.findViewById(Ids.title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onViewCreated reads viewModel.applicant. The cast throws if
        // "RESULT" is absent or holds another type.
        viewModel.applicant = requireArguments().get("RESULT") as ApplicantResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag matches the one used in handleStatus. In this branch no listeners, timer or
        // observers are set up.
        if (childFragmentManager.findFragmentByTag("SNSCheckStatusFragment") != null) {
            // The status screen is already shown on top; keep the code input hidden.
            view.findViewById<View>(Ids.content)?.isInvisible = true

        } else {
            // If numberOfFields is null, the return ends onViewCreated here, so no texts,
            // listeners, countdown or observers are set.
            pinField?.numberOfFields = viewModel.applicant.numberOfFields ?: return

            when (identifierType) {
                ValidationIdentifierType.EMAIL -> titleView?.text = getStringResource(SNSStrings.codeEmailTitle)
                ValidationIdentifierType.PHONE -> titleView?.text = getStringResource(SNSStrings.codePhoneTitle)
                else -> Unit
            }
            // The description's "{placeholder}" token is replaced with the applicant's value, or
            // with an empty string when that value is null.
            when (identifierType) {
                ValidationIdentifierType.EMAIL -> descriptionView?.text =
                    getStringResource(SNSStrings.codeEmailDescription).toString()
                        .replace("{${identifierType.placeholder()}}", viewModel.applicant.value.orEmpty())

                ValidationIdentifierType.PHONE -> descriptionView?.text =
                    getStringResource(SNSStrings.codePhoneDescription).toString()
                        .replace("{${identifierType.placeholder()}}", viewModel.applicant.value.orEmpty())

                else -> Unit
            }
            resendButton?.text = getStringResource(SNSStrings.codeResend)

            pinField?.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    // The code is checked against the current applicant's checkId, so a resend
                    // response received through forwardResponse changes which checkId is used.
                    viewModel.checkCode(viewModel.applicant.checkId.orEmpty(), enteredText)
                    return false
                }
            })

            pinField?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the error shown under the field.
                    inputLayout?.error = null
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            resendButton?.setOnClickListener {

                onRetryClick(this, it)
            }
            // The countdown starts on every view creation, so the resend button begins disabled.
            startResendTimer()

            pinField?.showKeyboard()

            // Observers are tied to the view lifecycle and stop when the view is destroyed.
            viewModel.sendResult.observe(viewLifecycleOwner, Observer { forwardResponse(this, it) })
            viewModel.checkResult.observe(viewLifecycleOwner, Observer { dispatchStatus(this, it) })
            viewModel.checkError.observe(viewLifecycleOwner, Observer { forwardError(this, it) })
        }
    }

    override fun onDestroyView() {
        // Cancelling stops ticks from writing to a view that no longer exists.
        resendTimer.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument keys "RESULT" and "result_key" must match the reads in onCreate,
         * handleStatus and sendResult.
         */
        fun createInstance(response: ApplicantResponse, resultKey: String): Fragment {
            return SNSCheckVerificationCodeFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("RESULT", response)
                    putString("result_key", resultKey)
                }
            }
        }

        /**
         * These helpers let ResendCountDownTimer reach the fragment's private members.
         */
        internal fun getStringFor(fragment: SNSCheckVerificationCodeFragment, id: Int): CharSequence {
            return fragment.getStringResource(id)
        }

        internal fun getResendViewFor(fragment: SNSCheckVerificationCodeFragment): TextView? {
            return fragment.resendButton
        }

        internal fun formatSecondsFor(fragment: SNSCheckVerificationCodeFragment, seconds: Long): String {
            return fragment.formatTwoDigits(seconds)
        }

        /**
         * Tick interval of 1000 ms, so the countdown text updates once per second.
         */
        private val resendIntervalMs = TimeUnit.SECONDS.toMillis(1)

        /**
         * Resend: restarts the countdown, clears the error, requests a new code for the same
         * identifier and posts result code 3.
         */
        private fun onRetryClick(fragment: SNSCheckVerificationCodeFragment, view: View) {

            fragment.analytics.trackClick(fragment.screen, Control.RetryButton)

            fragment.startResendTimer()
            fragment.inputLayout?.error = null
            fragment.viewModel.sendVerification(fragment.viewModel.applicant.identifierType.orEmpty(), fragment.viewModel.applicant.value.orEmpty())

            fragment.sendResult(3)
        }

        private fun dispatchStatus(fragment: SNSCheckVerificationCodeFragment, response: ApplicantResponse) {
            // Only VERIFIED, RETRY and REJECTED reach handleStatus; any other status is ignored.
            when (Status.fromString(response.statusName)) {
                Status.VERIFIED, Status.RETRY, Status.REJECTED -> {
                    fragment.handleStatus(response)
                }
                else -> Unit
            }
        }

        private fun forwardResponse(fragment: SNSCheckVerificationCodeFragment, response: ApplicantResponse) {
            // The fresh send response replaces the applicant, so the next checkCode uses its
            // checkId.
            fragment.viewModel.applicant = response

        }

        private fun forwardError(fragment: SNSCheckVerificationCodeFragment, exception: Exception?) {
            exception?.let { fragment.showError(it) }
        }
    }

    private fun startResendTimer() {
        resendTimer.start()
    }

    private fun handleStatus(response: ApplicantResponse) {
        when (Status.fromString(response.statusName)) {
            Status.VERIFIED, Status.REJECTED -> {
                view?.findViewById<View>(Ids.content)?.isInvisible = true
                // Falls back to the literal "result_key" when the argument is missing, which is
                // the same fallback sendResult uses.
                val resultKey = arguments?.getString("result_key") ?: "result_key"
                // The tag "SNSCheckStatusFragment" lets onViewCreated detect this child and keep
                // the input hidden when the view is recreated.
                childFragmentManager.beginTransaction().apply {
                    replace(
                        Ids.fragmentContainer,
                        SNSCheckStatusFragment.newInstance(
                            requestCodeResponse = response,
                            resultKey = resultKey,
                        ),
                        "SNSCheckStatusFragment"
                    )
                    addToBackStack(null)
                    commit()

                }
            }
            Status.RETRY -> {
                // A wrong code empties the field, shows the wrong-code error and posts result code
                // 4.
                pinField?.setText("")
                inputLayout?.error = getStringResource(SNSStrings.codeWrong)

                sendResult(4)
            }
            Status.UNKNOWN -> {
                pinField?.setText("")
                // Unknown status picks an email- or phone-specific message, or an empty error for
                // other identifier types.
                inputLayout?.error = when (identifierType) {
                    ValidationIdentifierType.EMAIL -> {
                        getStringResource(SNSStrings.codeEmailUnknown)
                    }
                    ValidationIdentifierType.PHONE -> {
                        getStringResource(SNSStrings.codePhoneUnknown)
                    }
                    else -> ""
                }
            }
            else -> Unit
        }
    }

    private fun showError(e: Exception) {
        // API errors show their description, network errors a localized string, and unknown errors
        // their localized message; any other exception gets a fixed English text.
        inputLayout?.error = when (e) {
            is SNSException.Api -> e.description
            is SNSException.Network -> getStringResource(SNSStrings.networkError)
            is SNSException.Unknown -> e.localizedMessage
            else -> "Unknown exception"
        }
    }

    private fun formatTwoDigits(value: Long): String {
        // Pads to two digits, for example 5 becomes "05" and 35 stays "35". The default locale is
        // used for formatting.
        return String.format("%02d", value)
    }

    private fun sendResult(resultCode: Int) {

        val resultKey = arguments?.getString("result_key") ?: "result_key"
        // The result goes through the activity's fragment manager, so the listener must be
        // registered there under the same key. It reads the code from "result_code_key".
        val fm = requireActivity().supportFragmentManager

        val bundle = Bundle()
        bundle.putInt("result_code_key", resultCode)
        fm.setFragmentResult(resultKey, bundle)
    }
}
