/*
 * Shows a fixed failure layout whose toolbar navigation button hands off to the activity's back
 * dispatcher, so leaving the page runs the same back handling as the system back key.
 */
package com.zalmefen.cardpaymentImpl.pages.failure.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalmefen.R
import resource.ids.LayoutIds

/** The card payment's failure page: says the payment failed; back returns to the card list. */
class PaymentFailureFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.paymentFailure, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.payments_failure_toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        /**
         * Takes no arguments, so every instance shows the same page.
         */
        fun newInstance() = PaymentFailureFragment()
    }
}
