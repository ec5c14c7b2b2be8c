package com.zalmefen.tariffsImpl.presentation

interface TariffsActionHandler {

    /**
     * TariffsController passes every action straight to dispatch.
     */
    fun handleAction(request: TariffsAction)

}
