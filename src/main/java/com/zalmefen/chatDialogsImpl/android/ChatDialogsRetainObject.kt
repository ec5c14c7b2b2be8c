/*
 * Retains a ChatDialogsComponent across screen recreation, built lazily with the app dispatchers
 * and a Job that onCleared cancels. With a no-argument constructor, it can be created without a
 * custom factory.
 */
package com.zalmefen.chatDialogsImpl.android

import androidx.lifecycle.ViewModel
import chatdialogs.ChatDialogsComponent
import chatdialogs.ChatDialogsComponentFactory
import chatdialogs.ChatDialogsParams
import dispatchers.AppDispatchers
import kotlinx.coroutines.Job

class ChatDialogsRetainObject : ViewModel() {

    // Cancelled in onCleared, ending the component's work
    private val scope = Job()

    val component: ChatDialogsComponent by lazy {
        ChatDialogsComponentFactory.factory().create(
            dispatcherProvider = AppDispatchers.get(),
            params = ChatDialogsParams(
                scope = scope
            )
        )
    }

    override fun onCleared() {
        scope.cancel()
    }
}
