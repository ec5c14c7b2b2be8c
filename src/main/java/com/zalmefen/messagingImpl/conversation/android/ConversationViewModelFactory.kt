/*
 * Hands the view model provider a ConversationViewModel carrying the given InitInfo.
 */
package com.zalmefen.messagingImpl.conversation.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import telsaRia.InitInfo

internal class ConversationViewModelFactory(private val initInfo: InitInfo) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a ConversationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConversationViewModel(initInfo) as T
}
