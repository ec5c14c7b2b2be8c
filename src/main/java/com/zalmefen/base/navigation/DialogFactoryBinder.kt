/*
 * Contract for handing a router its whole list of dialog factories.
 */
package com.zalmefen.base.navigation

import navigation.DialogFactory

interface DialogFactoryBinder {
    fun setFactories(factories: List<DialogFactory>)
}
