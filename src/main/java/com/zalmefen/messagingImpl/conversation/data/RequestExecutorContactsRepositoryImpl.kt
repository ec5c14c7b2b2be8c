/*
 * Stores one RequestExecutorContactsEntity through the inherited base repository; unlike the other
 * conversation repositories, it implements no domain repository interface and extends only
 * BaseRepositoryImpl.
 */
package com.zalmefen.messagingImpl.conversation.data

import app.messaging.RequestExecutorContactsEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import telsaRia.InitInfo

class RequestExecutorContactsRepositoryImpl(
    private val initInfo: InitInfo,
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<RequestExecutorContactsEntity>(repositoryDelegate) {

    /**
     * For userId 3 the key is
     * repositories_cache/conversations/conversation_3/requestExecutorContactsEntity.json.
     */
    override suspend fun getKey(): String =
        "repositories_cache/conversations/conversation_${initInfo.userId}/requestExecutorContactsEntity.json"
}
