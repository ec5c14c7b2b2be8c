package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android

import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainController

/**
 * The generated members injector of MainFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object MainFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: MainFragment, controller: MainController) {
        instance.controller = controller
    }
}
