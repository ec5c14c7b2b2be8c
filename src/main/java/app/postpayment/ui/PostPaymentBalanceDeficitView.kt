/*
 * Shows the description text the presenter formats from priceForContact.
 */
package app.postpayment.ui

interface PostPaymentBalanceDeficitView {

    fun showDescription(description: String)

}
