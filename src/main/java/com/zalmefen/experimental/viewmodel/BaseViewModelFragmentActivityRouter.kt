/*
 * Each call builds a new RouterConfig from the shared root intent factory and null.
 */
package com.zalmefen.experimental.viewmodel

import appdi.DispatcherProvider

internal object BaseViewModelFragmentActivityRouter : () -> RouterConfig {
    override fun invoke(): RouterConfig = RouterConfig(
        DispatcherProvider.getInstance().rootIntentFactory,
        null
    )
}
