/*
 * Retains a conversation's dependency graph in a ViewModel. The graph is built on the first read
 * of component through LazyUtils.create, from the init info, the experiment properties and the app
 * dispatchers. Its parent scope is a job that onCleared cancels, so work tied to that job ends
 * with the ViewModel.
 */
package com.zalmefen.messagingImpl.conversation.android

import androidx.lifecycle.ViewModel
import com.zalmefen.utils.LazyUtils
import core.AppDispatchers
import core.Experiment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.O0_2
import messaging.ConversationInitInfo
import messagingdi.ConversationComponent
import messagingdi.DaggerConversationComponent

class RetainObject(
    private val initInfo: ConversationInitInfo
) : ViewModel() {
    private val scope: CompletableJob = O0_2.b()
    val component: ConversationComponent by LazyUtils.create {
        DaggerConversationComponent.factory().create(
            coroutineDispatchers = AppDispatchers.get(),
            properties = Experiment.properties(),
            initInfo = initInfo,
            parentScope = scope
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
