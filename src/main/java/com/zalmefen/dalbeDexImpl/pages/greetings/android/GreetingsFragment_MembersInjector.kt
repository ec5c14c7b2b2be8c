package com.zalmefen.dalbeDexImpl.pages.greetings.android

import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsController

/**
 * The generated members injector of GreetingsFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object GreetingsFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: GreetingsFragment, controller: GreetingsController) {
        instance.controller = controller
    }
}
