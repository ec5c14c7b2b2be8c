/*
 * Adds no behaviour to BaseController2; it only reorders the constructor arguments, passing the
 * coroutine context and UiUpdater first and the base dependencies last.
 */
package controllers

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TaskFinishingController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies)
