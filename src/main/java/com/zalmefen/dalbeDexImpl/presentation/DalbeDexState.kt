/*
 * Lists the DalbeDex view actions as a sealed hierarchy, so a when over them can be exhaustive.
 * Seven of the eleven variants carry only an animation flag, the two reject variants carry reason
 * text, and ShowSumsub carries its launch values.
 */
package com.zalmefen.dalbeDexImpl.presentation

import actions.ViewAction

sealed class DalbeDexState : ViewAction {
    /**
     * Carries no data, so a data object gives it equality and a toString that prints its name.
     */
    data object ShowSuccess : DalbeDexState()

    data class HideDalbeDex(val animated: Boolean) : DalbeDexState()
    data class ShowGreetings(val animated: Boolean) : DalbeDexState()
    data class ShowAbout(val animated: Boolean) : DalbeDexState()
    data class ShowRechargeAccount(val animated: Boolean) : DalbeDexState()
    /**
     * ShowReject and ShowFinalReject have the same field, so handlers tell them apart by type
     * alone.
     */
    data class ShowReject(val reasonText: String) : DalbeDexState()
    data class ShowFinalReject(val reasonText: String) : DalbeDexState()
    data class ShowSuccessBalanceReplenishment(val animated: Boolean) : DalbeDexState()
    data class ShowCitizenshipCheck(val animated: Boolean) : DalbeDexState()
    data class ShowPendingVerification(val animated: Boolean) : DalbeDexState()
    /**
     * Fields match the arguments of DalbeDexNavigator.showSumsub.
     */
    data class ShowSumsub(
        val url: String,
        val token: String,
        val flowName: String
    ) : DalbeDexState()
}
