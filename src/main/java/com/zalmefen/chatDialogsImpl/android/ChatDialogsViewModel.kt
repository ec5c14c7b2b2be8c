/*
 * Holds a lazily built Dagger component that outlives configuration changes. Its module receives a
 * SupervisorJob, which is cancelled in onCleared, so anything running under that job is cancelled
 * along with the ViewModel.
 */
package com.zalmefen.chatDialogsImpl.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import chatDialogsDi.ChatDialogsComponent
import chatdialogs.factories.ChatDialogsModule
import chatDialogsDi.DaggerChatDialogsComponent
import kotlinx.coroutines.SupervisorJob

class ChatDialogsViewModel : ViewModel() {

    private val job = SupervisorJob()

    val component: ChatDialogsComponent by lazy {
        DaggerChatDialogsComponent.factory().create(
            AppComponent.get(),
            ChatDialogsModule(job),
        )
    }

    override fun onCleared() {
        job.cancel()
    }
}
