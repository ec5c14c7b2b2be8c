/*
 * Keeps one ConversationEntity through the inherited base repository and its delegate, adding only
 * the storage key.
 */
package com.zalmefen.messagingImpl.conversation.data

import app.messaging.ConversationRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import telsaRia.InitInfo

class ConversationEntityRepositoryImpl(
    private val initInfo: InitInfo,
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<ConversationEntity>(repositoryDelegate),
    ConversationRepository {
    /**
     * The key embeds initInfo.userId, so each user gets a separate entry; userId 42 gives
     * repositories_cache/conversations/conversation_42/conversationEntity.json.
     */
    override suspend fun getKey(): String =
        "repositories_cache/conversations/conversation_${initInfo.userId}/conversationEntity.json"
}
