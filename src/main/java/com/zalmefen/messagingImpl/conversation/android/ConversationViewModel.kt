/*
 * Builds the ConversationComponent on the first getComponent call and keeps it for the view
 * model's lifetime, passing it the AppComponent, the FcmDependencies factory, the init info and a
 * supervisor job.
 */
package com.zalmefen.messagingImpl.conversation.android

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.utils.lazyNone
import conversation.ConversationComponent
import conversation.ConversationComponents
import kotlinx.coroutines.SupervisorJob
import telsaRia.InitInfo

internal class ConversationViewModel(private val initInfo: InitInfo) : ViewModel() {
    private val job = SupervisorJob()
    private val component = lazyNone { createComponent(this) }

    private fun createComponent(viewModel: ConversationViewModel): ConversationComponent =
        ConversationComponents.componentFactory().create(
            AppComponent.get(),
            FcmDependencies.factory(),
            viewModel.initInfo,
            viewModel.job,
        )

    fun getComponent(): ConversationComponent = component.value

    override fun onCleared() {
        // Cancelling the job shared with the component stops its work once the view model is
        // cleared.
        job.cancel()
    }
}
