package com.zalmefen.dalbeDexImpl.android

import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController

/**
 * The generated members injector of DalbeDexFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object DalbeDexFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: DalbeDexFragment, controller: DalbeDexController) {
        instance.controller = controller
    }
}
