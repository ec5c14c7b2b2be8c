/*
 * Registers a new blog fragment factory with the application registrar each time register is
 * called.
 */
package com.zalmefen.blogImpl

import registrar.ApplicationRegistrar

/**
 * Регистратор реализации функционала модуля блога.
 */

object BlogRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addFragmentFactory(BlogFragmentFactory())
    }
}
