/*
 * Stores and reads the chat dialogs entity through the shared base repository; getKey supplies a
 * fixed JSON file path as the cache key.
 */
package com.zalmefen.chatDialogsImpl.data

import chat.dialogs.ChatDialogsDataSource2
import chat.dialogs.ChatDialogsEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class ChatDialogsRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<ChatDialogsEntity>(repositoryDelegate = repositoryDelegate), ChatDialogsDataSource2 {
    override suspend fun getKey(): String = "repositories_cache/chat_dialogs/chat_dialogs.json"
}
