/*
 * Holds the chat menu component, built as a child of the conversation component with a module that
 * gets a SupervisorJob and the request. onCleared cancels that job. FACTORY captures both
 * arguments and builds the model with them whatever class is asked for.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.messaging.chatmenu.ChatMenuModule
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.navigation.ChatMenuBottomSheetDialogRequest
import conversation.ConversationComponent
import kotlinx.coroutines.SupervisorJob

internal class ChatMenuViewModel(parentComponent: ConversationComponent, request: ChatMenuBottomSheetDialogRequest) :
    ViewModel() {

  /**
   * A supervisor job keeps one failed child from cancelling the others; onCleared cancels them
   * all.
   */
  private val viewModelJob = SupervisorJob()
  val chatMenuComponent = parentComponent.childFactory.createComponent(ChatMenuModule(viewModelJob, request))

  override fun onCleared() {
    viewModelJob.cancel()
  }

  companion object FACTORY {

    fun createFactory(
      parentComponent: ConversationComponent,
      request: ChatMenuBottomSheetDialogRequest,
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always returns a ChatMenuViewModel, so the cast holds only when that class is the one
        // requested.
        @Suppress("UNCHECKED_CAST")
        return ChatMenuViewModel(parentComponent, request) as T
      }
    }
  }
}
