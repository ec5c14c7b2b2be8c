package com.zalmefen.presentation.compose

import com.zalmefen.os.CachedThreadPoolDispatcher
import resources.ResourcesProvider
import rootfactories.ComposeDialogFactory
import rootfactories.IntentFactory

/**
 * Plain holder of shared services handed to Compose roots. It creates nothing itself.
 */
class ComposeRootDependencies(
    val applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
    val rootIntentFactory: IntentFactory,
    val rootComposeDialogFactory: ComposeDialogFactory,
    val resourcesManager: ResourcesProvider
)
