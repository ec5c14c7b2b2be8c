/*
 * Supplies the two pager pages, both built from the same request. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other pages stay
 * started.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.directly.android.PaymentDirectlyFragment
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragment

class PaymentPagerAdapter(
        fragmentManager: FragmentManager,
        private val request: DraneZaViaVariantsPaymentRequest) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Only positions 0 and 1 are valid. Any other index throws IllegalStateException
            // through error.
            0 -> CaldeVoFragment.create(request)
            1 -> PaymentDirectlyFragment.create(request)
            else -> error("No Fragment for position $position")
        }
    }

    override fun getCount(): Int {
        // This count must match the positions handled in getItem.
        return 2
    }
}
