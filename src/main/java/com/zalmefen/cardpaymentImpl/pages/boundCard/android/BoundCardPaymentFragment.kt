/*
 * Shows a saved card's number tail, a security code field and a pay button, and forwards the typed
 * code to BoundCardPaymentController. In onCreate it asks the parent CardPaymentFragment's
 * presenter for a component built from the fragment's job and request, then creates the presenter
 * used as lifecycleDelegate. Results arrive through handleNavigationRequest, which hands off to
 * the activity, swaps in the 3-D Secure page in the parent, or reports a cancel to the target
 * fragment. The job is cancelled in onDestroy.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.android

import actions.ViewAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.payment.boundcard.BoundCardPaymentControllerFactory2
import app.payment.boundcard.BoundCardPaymentModule
import cardpayment.listener.CardPaymentListener
import com.zalmefen.R
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.cardpayment.BoundCardPaymentRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentController
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentPresenter
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardPaymentResult
import com.zalmefen.cardpaymentImpl.pages.boundCard.presentation.BoundCardView
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.utils.setVisible
import kotlinx.coroutines.SupervisorJob
import resource.ids.LayoutIds
import resource.ids.StringIds
import resource.ids.Strings

/**
 * The card payment's bound card page: the security code of a saved card, then the payment.
 * Hosted by [CardPaymentFragment], whose graph it joins; its controller works in [job].
 */
class BoundCardPaymentFragment : BaseFragment(), BoundCardView {

    private var request: BoundCardPaymentRequest by argumentDelegate()
    /**
     * Created with the fragment and passed to the component through BoundCardPaymentModule; it is
     * cancelled in onDestroy.
     */
    private val job = SupervisorJob()

    override lateinit var controller: BoundCardPaymentController
    override lateinit var lifecycleDelegate: BoundCardPaymentPresenter
    lateinit var presenterFactory: BoundCardPaymentControllerFactory2

    /**
     * A getter, not a cached view: each access calls requireView and searches again, so it throws
     * when the fragment has no view.
     */
    private val payButton get() = requireView().findViewById<Button>(R.id.payments_bound_card_pay)

    /**
     * The parent cast assumes the fragment sits inside CardPaymentFragment; any other parent fails
     * with ClassCastException. inject must fill presenterFactory, a lateinit property read on the
     * next line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (parentFragment as CardPaymentFragment).presenter.getBoundCardComponentFactory()
            .create(BoundCardPaymentModule(job, request))
            .inject(this)
        // This runs before super.onCreate, so lifecycleDelegate is already set when the base
        // fragment's onCreate runs.
        lifecycleDelegate = presenterFactory.createController(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.boundCard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.payments_bound_card_toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        view.findViewById<TextView>(R.id.payments_bound_card_number).text =
            getString(Strings.card_list_card, request.cardNumberTail)
        view.findViewById<EditText>(R.id.payments_bound_card_cvv).hint = request.cardSystem.securityCodeType
        payButton.text = getString(StringIds.payAmount, request.paymentAmount + request.insurancePrice)
        payButton.setOnClickListener {
            // The code is read from the field at click time and passed as a plain string, possibly
            // empty.
            controller.onPayClick(view.findViewById<EditText>(R.id.payments_bound_card_cvv).text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy stops the coroutines started in job once the fragment
        // is gone.
        job.cancel()
    }

    /** Marks the security code field (the reducer's flag is set while the code has the wrong length). */
    override fun setSubmitValid(isValid: Boolean) {
        val cvvField = requireView().findViewById<EditText>(R.id.payments_bound_card_cvv)
        cvvField.error = if (isValid) cvvField.hint else null
    }

    override fun setProgressVisible(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.payments_bound_card_progress).setVisible(isVisible)
    }

    override fun setTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.payments_bound_card_toolbar).title = title
    }

    /**
     * Each result type leads to one exit: Success passes the order ID to the activity as
     * CardPaymentListener; NeedThreeDs replaces this page in the parent with a ThreeDsFragment
     * carrying the order ID, URL, body and success and fail URLs; InvalidCard finishes
     * CardPaymentActivity with failure; Failure sends RESULT_CANCELED to the target fragment if
     * one is set. Any other ViewAction does nothing.
     */
    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is BoundCardPaymentResult.Success -> (activity as CardPaymentListener).onOrderCreated(request.orderId)
            is BoundCardPaymentResult.NeedThreeDs -> (parentFragment as CardPaymentFragment).replaceFragment(
                ThreeDsFragment.newInstance(
                    ThreeDsFragment.ThreeDsRequest(request.orderId, request.url, request.body, request.successUrl, request.failUrl)
                ),
                true
            )
            is BoundCardPaymentResult.InvalidCard -> (activity as CardPaymentActivity).finishWithFailure()
            is BoundCardPaymentResult.Failure ->
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, Intent())
        }
    }

    companion object {
        /**
         * The only shown place that sets request; onCreate reads it for the module, so the
         * fragment needs it before it is created.
         */
        fun newInstance(request: BoundCardPaymentRequest) = BoundCardPaymentFragment().apply {
            this.request = request
        }
    }
}
