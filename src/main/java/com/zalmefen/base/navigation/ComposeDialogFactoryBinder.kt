/*
 * Contract for handing a router its whole list of Compose dialog factories.
 */
package com.zalmefen.base.navigation

import navigation.ComposeDialogFactory

interface ComposeDialogFactoryBinder {
    fun setFactories(factories: List<ComposeDialogFactory>)
}
