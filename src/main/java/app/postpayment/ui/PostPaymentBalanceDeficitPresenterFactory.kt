/*
 * Builds a presenter for a given fragment; as a fun interface, a lambda can implement it.
 */
package app.postpayment.ui

import com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.android.PostPaymentBalanceDeficitFragment

fun interface PostPaymentBalanceDeficitPresenterFactory {
    fun create(
        fragment: PostPaymentBalanceDeficitFragment
    ): PostPaymentBalanceDeficitPresenter
}
