/*
 * Shows the outcome of a phone or email verification check, taken from an ApplicantResponse passed
 * in the fragment arguments. newInstance bundles that response with a result key. onViewCreated
 * reads the status and styles the icon, text and button to match. A verified status sends result
 * code 1 after a one-second pause. A rejected status shows a retry button that sends -1. Both
 * results go through the activity's supportFragmentManager under the caller's key.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.core.Drawables
import com.ixrevan.sns.core.Ids
import com.ixrevan.sns.core.Layouts
import com.ixrevan.sns.core.SNSStrings
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.analytics.trackClick
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.presentation.BaseActivity
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.StepStateViews
import java.util.concurrent.TimeUnit

class SNSCheckStatusFragment : BaseFragment<SNSCheckStatusViewModel>() {

    /**
     * The factory casts the host activity to BaseActivity to reach its service locator, so hosting
     * this fragment in any other activity throws ClassCastException when the view model is first
     * created.
     */
    private val _viewModel by viewModels<SNSCheckStatusViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val di = (requireActivity() as BaseActivity<*>).getServiceLocator()
                return SNSCheckStatusViewModel(di.getDataRepository()) as T
            }
        }
    }

    /**
     * These getters look the view up on every access and return null before the view exists or
     * after it is destroyed, so each ?. call on them silently does nothing then.
     */
    private val statusImageView get() = view?.findViewById<ImageView>(Ids.statusImage)
    private val statusTextView get() = view?.findViewById<TextView>(Ids.statusText)
    private val actionButton get() = view?.findViewById<SNSPrimaryButton>(Ids.actionButton)

    override fun getViewModel(): SNSCheckStatusViewModel = _viewModel

    override fun getLayoutId(): Int = Layouts.checkStatusFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the status argument is missing, the layout keeps its defaults and no result is ever
        // sent.
        val response = requireArguments().getParcelable<ApplicantResponse>(ARG_STATUS) ?: return

        // The button starts hidden, and only the rejected branch makes it visible again.
        actionButton?.isGone = true
        // Any status other than VERIFIED or REJECTED leaves the screen unchanged and sends no
        // result, so the caller gets no answer.
        when (Status.fromValue(response.statusName)) {
            Status.VERIFIED -> {
                statusImageView?.let {
                    StepStateViews.bind(it, SNSStepState.APPROVED)
                }
                // An identifier type that matches neither phone nor email leaves the status text
                // empty.
                statusTextView?.text = when (response.identifierType) {
                    ValidationIdentifierType.PHONE.value -> getStringResource(SNSStrings.phoneVerified)
                    ValidationIdentifierType.EMAIL.value -> getStringResource(SNSStrings.emailVerified)
                    else -> ""
                }
                statusImageView?.setImageResource(Drawables.verifiedIcon)
                // The success result is posted 1000 ms later, so the approved state stays on
                // screen for a moment; the isAdded check stops requireActivity from throwing if
                // the fragment was detached during that delay.
                view.postDelayed(
                    {
                        if (isAdded) sendSuccessResult()
                    },
                    TimeUnit.SECONDS.toMillis(1),
                )
            }
            Status.REJECTED -> {
                statusImageView?.let {
                    StepStateViews.bind(it, SNSStepState.REJECTED)
                }
                statusTextView?.text = when (response.identifierType) {
                    ValidationIdentifierType.PHONE.value -> getStringResource(SNSStrings.phoneRejected)
                    ValidationIdentifierType.EMAIL.value -> getStringResource(SNSStrings.emailRejected)
                    else -> ""
                }
                statusImageView?.setImageResource(Drawables.rejectedIcon)
                actionButton?.isVisible = true
                actionButton?.text = getStringResource(SNSStrings.retryButton)
                // Retry records the click and then reports -1, which the caller receives like a
                // cancel.
                actionButton?.setOnClickListener {
                    getAnalytics().trackClick(getScreen(), Control.RetryButton)
                    sendCancelResult()
                }
            }
            else -> Unit
        }
    }

    private fun sendSuccessResult() {
        // With no result key in the arguments nothing is sent, and a listener must be registered
        // on the activity's supportFragmentManager, not on a child or parent manager, to receive
        // it.
        arguments?.getString(ARG_RESULT_KEY)?.let { resultKey ->
            requireActivity().supportFragmentManager.setFragmentResult(resultKey, Bundle().apply {
                putInt(ARG_RESULT_CODE, 1)
            })
        }
    }

    private fun sendCancelResult() {
        arguments?.getString(ARG_RESULT_KEY)?.let { resultKey ->
            requireActivity().supportFragmentManager.setFragmentResult(resultKey, Bundle().apply {
                putInt(ARG_RESULT_CODE, -1)
            })
        }
    }

    companion object Factory {

        private const val ARG_STATUS = "status"
        private const val ARG_RESULT_KEY = "result_key"
        private const val ARG_RESULT_CODE = "result_code_key"

        /**
         * Every argument the fragment reads is stored here, so creating the fragment any other way
         * leaves the status empty and the screen unstyled.
         */
        fun newInstance(requestCodeResponse: ApplicantResponse, resultKey: String): Fragment {
            return SNSCheckStatusFragment().apply {
                arguments = bundleOf(
                    ARG_STATUS to requestCodeResponse,
                    ARG_RESULT_KEY to resultKey,
                )
            }
        }
    }

}
