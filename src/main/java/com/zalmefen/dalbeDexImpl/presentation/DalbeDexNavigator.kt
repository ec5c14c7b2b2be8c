/*
 * Declares the screen transitions the DalbeDex flow can request, one method each; two of them take
 * an integer amount where DalbeDexState holds an animation flag.
 */
package com.zalmefen.dalbeDexImpl.presentation

internal interface DalbeDexNavigator {

    fun showSuccess()

    fun showFinalReject()

    fun showRechargeAccount(minAmount: Int)

    fun showSuccessBalanceReplenishment(amount: Int)

    fun showPendingVerification()

    fun showCitizenshipCheck()

    /**
     * Takes the same three values that DalbeDexState.ShowSumsub holds.
     */
    fun showSumsub(url: String, token: String, flowName: String)
}
