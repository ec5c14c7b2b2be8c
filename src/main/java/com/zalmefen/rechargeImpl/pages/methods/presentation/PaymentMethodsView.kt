/*
 * Declares the setters ControllerCallbacks drives to render the payment-method screen: amount
 * input, hint, loaders, the method list and the separate icon, title and submit control.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

interface PaymentMethodsView {

    /**
     * The amount is nullable, and ControllerCallbacks passes the state's amount through unchanged.
     */
    fun setAmount(amount: Int?)
    fun setAmountError(hasError: Boolean)
    fun setHint(hint: String)
    fun setHintVisible(isVisible: Boolean)
    fun setLoaderVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setInviteVisible(isVisible: Boolean)

    fun showIcon(iconUrl: String)
    fun setIconVisible(isVisible: Boolean)
    fun setNumberEnabled(isEnabled: Boolean)
    fun showMethods(items: List<PaymentMethodItem>)

    fun setSubmitVisible(isVisible: Boolean)
    fun setTitle(text: String)
    fun setListVisible(isVisible: Boolean)

    /**
     * Holds one listable payment method as copied from the reducer state; "googlepay" entries are
     * never turned into items.
     */
    data class PaymentMethodItem(
        val name: String,
        val description: String,
        val imageUrl: String,
        val paymentSystemCode: Int,
        val paymentTypeCode: String,
        val paymentMethod: Int
    )
}
