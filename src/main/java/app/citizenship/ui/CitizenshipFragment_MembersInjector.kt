package app.citizenship.ui

import app.countries2.CountriesController

/**
 * The generated members injector of CitizenshipFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object CitizenshipFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: CitizenshipFragment, controller: CountriesController) {
        instance.controller = controller
    }
}
