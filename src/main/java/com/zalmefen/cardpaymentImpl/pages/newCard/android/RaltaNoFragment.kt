/*
 * Runs the new-card form. Text in the number and expiration fields and the pay tap go to the
 * injected RaltaNoController, while NewCardPresenter, built by the injected
 * RaltaNoPresenterProvider, drives the NewCardView setters and passes navigation actions to
 * handleNavigationRequest. Dependencies come from a component held by a RaltaNoRetainObject,
 * obtained through ViewModelProvider and created from the parent CardPaymentFragment's presenter
 * and this page's request. onCreate must run inject, then createPresenter, then super.onCreate.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.android

import actions.ViewAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import cardpayment.listener.CardPaymentListener
import com.zalmefen.R
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.cardpayment.RaltaNoRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.android.CardPaymentFragment
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.NewCardEvent
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.NewCardPresenter
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.NewCardView
import com.zalmefen.cardpaymentImpl.pages.newCard.presentation.RaltaNoController
import com.zalmefen.cardpaymentImpl.pages.threeDs.android.ThreeDsFragment
import com.zalmefen.utils.setVisible
import raltano.di.RaltaNoPresenterProvider
import resource.ids.LayoutIds
import resource.ids.StringIds

/**
 * The card payment's new card page: number, expiration date and security code, then the payment.
 * Hosted by [CardPaymentFragment], whose graph it joins through [RaltaNoRetainObject].
 */
class RaltaNoFragment : BaseFragment(), NewCardView {

    /**
     * Read through argumentDelegate; newInstance sets it, and onCreate reads it to build the
     * retain object's factory.
     */
    private var request: RaltaNoRequest by argumentDelegate()

    override lateinit var controller: RaltaNoController
    override lateinit var lifecycleDelegate: NewCardPresenter
    lateinit var router: RaltaNoPresenterProvider

    /**
     * These getters search the view tree on every access and use requireView, so they throw
     * outside the time between onCreateView and the view's destruction.
     */
    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.payments_new_card_toolbar)
    private val numberField get() = requireView().findViewById<EditText>(R.id.payments_new_card_number)
    private val expirationField get() = requireView().findViewById<EditText>(R.id.payments_new_card_expiration)
    private val cvvField get() = requireView().findViewById<EditText>(R.id.payments_new_card_cvv)

    override fun onCreate(savedInstanceState: Bundle?) {
        // ViewModelProvider returns the RaltaNoRetainObject that already exists for this fragment,
        // for example after a rotation, and calls the factory only when there is none. The
        // component therefore outlives the view. The parent must be a CardPaymentFragment or the
        // cast throws.
        ViewModelProvider(
            this,
            RaltaNoRetainObject.createFactory((parentFragment as CardPaymentFragment).presenter, request)
        )[RaltaNoRetainObject::class.java].component.inject(this)
        // router is set only by the inject call above, so this line must follow it; the presenter
        // is in place before super.onCreate runs.
        lifecycleDelegate = router.createPresenter(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.newCard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Only afterTextChanged reaches the controller, with the field's full text, so each edit
        // gives one call. The security code field has no watcher; it is read only when pay is
        // tapped.
        numberField.addTextChangedListener(watcher { controller.onNumberChanged(it) })
        expirationField.addTextChangedListener(watcher { controller.onExpirationDateChanged(it) })
        view.findViewById<Button>(R.id.payments_new_card_pay).setOnClickListener {
            controller.onPayButtonClicked(cvvField.text.toString())
        }
    }

    private fun watcher(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    }

    override fun showProgress(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.payments_new_card_progress).setVisible(isVisible)
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.payments_new_card_title).text = title
    }

    /** Takes the toolbar's title (the presenter passes the state's toolbar here). */
    override fun setCardNumber(title: String) {
        toolbar.title = title
    }

    /** Takes the page's description (the presenter passes the state's description here). */
    override fun setExpirationDate(description: String) {
        requireView().findViewById<TextView>(R.id.payments_new_card_description).text = description
    }

    override fun setNumberValid(isValid: Boolean) {
        numberField.error = if (isValid) getString(StringIds.cardNumber) else null
    }

    override fun setExpirationDateValid(isValid: Boolean) {
        expirationField.error = if (isValid) getString(StringIds.expirationDate) else null
    }

    override fun setCvvValid(isValid: Boolean) {
        // The error text is the field's current hint, which setSecurityCodeType replaces, so the
        // message follows the last code type set.
        cvvField.error = if (isValid) cvvField.hint else null
    }

    override fun setAmount(amount: Long) {
        requireView().findViewById<Button>(R.id.payments_new_card_pay).text = getString(StringIds.payAmount, amount)
    }

    override fun setCardIcon(icon: Int) {
        requireView().findViewById<ImageView>(R.id.payments_new_card_icon).setImageResource(icon)
    }

    override fun setSecurityCodeType(type: String) {
        cvvField.hint = type
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only the four NewCardEvent types below are acted on; any other ViewAction is ignored.
        // Success requires the activity to be a CardPaymentListener, and invalid card requires a
        // CardPaymentActivity, or the cast throws.
        when (request) {
            is NewCardEvent.NewCardSuccess -> (activity as CardPaymentListener).onOrderCreated(request.orderId)
            is NewCardEvent.NewCardNeedThreeDs -> {
                // The ThreeDsFragment page takes the event's order id, URL, body and success and
                // fail URLs, and replaces this page inside the parent CardPaymentFragment.
                val threeDsFragment = ThreeDsFragment.newInstance(
                    ThreeDsFragment.ThreeDsRequest(
                        request.orderId,
                        request.url,
                        request.body,
                        request.successUrl,
                        request.failUrl
                    )
                )
                (parentFragment as CardPaymentFragment).replaceFragment(threeDsFragment, true)
            }
            is NewCardEvent.NewCardInvalidCard -> (activity as CardPaymentActivity).finishWithFailure()
            is NewCardEvent.NewCardFailure -> {
                // Sends a cancelled result with an empty Intent straight to the target fragment,
                // if one is set; with no target, nothing happens.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, Intent())
            }
        }
    }

    companion object {
        fun newInstance(request: RaltaNoRequest) = RaltaNoFragment().apply {
            this.request = request
        }
    }
}
