/*
 * Fetches one page of the contact list through ChatApi, converts it with toPage into a
 * ChatsEntity, and reports failures as ChatsResult.Error holding the NetworkError.
 */
package com.zalmefen.network.interactors.chat

import app.chat.dto.ChatApi
import app.chat.entities.ChatsEntity
import app.chat.mapping.toPage
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetChats(
    private val apiInterface: ChatApi
) {
    /**
     * searchString, page and pageSize are forwarded unchanged; no range or emptiness check is made
     * here.
     */
    suspend fun execute(searchString: String, page: Int, pageSize: Int): ChatsResult {
        return when (val result = apiInterface.getContactList(searchString, page, pageSize).await()) {
            is CoroutineResult.Success -> ChatsResult.Success(toPage(result.value))
            is CoroutineResult.Error -> ChatsResult.Error(result.error)
        }
    }

    sealed class ChatsResult {
        data class Success(val chats: ChatsEntity) : ChatsResult()
        data class Error(val networkError: NetworkError) : ChatsResult()
    }
}
