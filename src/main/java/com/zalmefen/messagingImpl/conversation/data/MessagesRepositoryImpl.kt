/*
 * Backs MessageRepository with BaseListRepositoryImpl for MessageEntity, passing the delegate by
 * name and supplying only the storage key.
 */
package com.zalmefen.messagingImpl.conversation.data

import app.messaging.MessageEntity
import app.messaging.MessageRepository
import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import telsaRia.InitInfo

class MessagesRepositoryImpl(
    private val initInfo: InitInfo,
    repositoryDelegate: RepositoryDelegate,
) : BaseListRepositoryImpl<MessageEntity>(
        repositoryDelegate = repositoryDelegate,
    ),
    MessageRepository {
    /**
     * The key is built from initInfo.userId on each call, so different users never share a file:
     * userId 5 yields repositories_cache/conversations/conversation_5/messages.json.
     */
    override suspend fun getKey(): String =
        "repositories_cache/conversations/conversation_${initInfo.userId}/messages.json"
}
