/*
 * Keeps one ConversationLocalSettingsEntity through the inherited base repository and its
 * delegate, and defines only where it is stored.
 */
package com.zalmefen.messagingImpl.conversation.data

import app.messaging.ConversationLocalSettingsEntity
import app.messaging.ConversationLocalSettingsRepository
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import telsaRia.InitInfo

class ConversationLocalSettingsRepositoryImpl(
    private val initInfo: InitInfo,
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<ConversationLocalSettingsEntity>(repositoryDelegate), ConversationLocalSettingsRepository {
    /**
     * Shares its per-user folder with the conversation entity, messages and contacts keys and
     * differs only by file name, so userId 7 maps to
     * repositories_cache/conversations/conversation_7/conversation_local_settings.json.
     */
    override suspend fun getKey(): String =
        "repositories_cache/conversations/conversation_${initInfo.userId}/conversation_local_settings.json"
}
