package com.zalmefen.base.navigation

import routing.DialogFactory

/**
 * Installs dialog factories. RootDialogRouter clears and replaces its list on each call.
 */
interface DialogFactoryBinder {
    fun setFactories(factories: List<DialogFactory>)
}
