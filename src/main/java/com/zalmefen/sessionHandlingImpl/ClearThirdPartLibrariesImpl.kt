/*
 * Clears the support chat manager on the main dispatcher, then cancels all scheduled background
 * work, as a suspending use case with no result.
 */
package com.zalmefen.sessionHandlingImpl

import app.session.UnitUseCase
import app.workers.scheduling.WorkScheduler
import supportchat.SupportChatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearThirdPartLibrariesImpl(
    private val backgroundWorkManager: WorkScheduler,
    private val supportChatManager: SupportChatManager,
) : UnitUseCase {

    override suspend fun execute() {
        // withContext suspends until clear returns, so cancelAll runs only after the chat clear
        // has finished.
        withContext(Dispatchers.Main) { supportChatManager.clear() }
        backgroundWorkManager.cancelAll()
    }
}
