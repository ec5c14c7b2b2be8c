package com.zalmefen.dalbeDexImpl.pages.reject.android

import com.zalmefen.dalbeDexImpl.pages.reject.presentation.RejectController

/**
 * The generated members injector of RejectFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object RejectFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: RejectFragment, controller: RejectController) {
        instance.controller = controller
    }
}
