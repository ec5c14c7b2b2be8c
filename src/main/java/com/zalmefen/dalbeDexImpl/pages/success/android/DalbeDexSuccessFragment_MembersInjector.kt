package com.zalmefen.dalbeDexImpl.pages.success.android

import app.presentation.NavigationMenuController2

/**
 * The generated members injector of DalbeDexSuccessFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
object DalbeDexSuccessFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: DalbeDexSuccessFragment, controller: NavigationMenuController2) {
        instance.controller = controller
    }
}
