package com.zalmefen.tariffsImpl.presentation

interface TariffsActionHandler {

    /**
     * TariffsController passes every action straight to the view (sendViewAction).
     */
    fun handleAction(request: TariffsAction)

}
