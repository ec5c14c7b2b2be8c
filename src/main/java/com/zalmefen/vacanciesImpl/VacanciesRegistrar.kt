/*
 * Plugs the vacancies fragment factory into the application registrar so VacanciesRequest can be
 * resolved.
 */
package com.zalmefen.vacanciesImpl

import registrar.ApplicationRegistrar

object VacanciesRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.apply {
            // Each call adds a new factory instance.
            addFragmentFactory(VacanciesFragmentFactory())
        }
    }

}
