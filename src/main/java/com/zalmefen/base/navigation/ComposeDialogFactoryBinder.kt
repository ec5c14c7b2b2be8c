package com.zalmefen.base.navigation

import routing.ComposeDialogFactory

/**
 * Installs the compose dialog factories. The root router replaces its list on each call.
 */
interface ComposeDialogFactoryBinder {
    fun setFactories(factories: List<ComposeDialogFactory>)
}
