/*
 * Bundles the IO dispatcher, intent factory, dialog router and resource provider into one
 * constructor-built holder for Compose screens.
 */
package com.zalmefen.presentation.compose

import com.zalmefen.os.CachedThreadPoolDispatcher
import app.resources.ResourceProvider
import intents.IntentFactory2
import routing.ComposeDialogRouter

class ComposeRootDependencies(
    val applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
    val rootIntentFactory: IntentFactory2,
    val rootComposeDialogFactory: ComposeDialogRouter,
    val resourcesManager: ResourceProvider
)
