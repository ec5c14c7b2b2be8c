package com.zalmefen.dalbeDexImpl.pages.finalReject.android

import com.zalmefen.dalbeDexImpl.pages.finalReject.presentation.FinalRejectController

/**
 * The generated members injector of DalbeDexFinalRejectFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
object DalbeDexFinalRejectFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: DalbeDexFinalRejectFragment, controller: FinalRejectController) {
        instance.controller = controller
    }
}
