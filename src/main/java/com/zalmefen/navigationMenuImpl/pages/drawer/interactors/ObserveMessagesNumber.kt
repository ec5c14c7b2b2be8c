package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber
import com.zalmefen.socketIo.SocketEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The number of unread chat messages for the drawer's chat item: first the server's count, then a
 * new count whenever the socket reports a private message (the count the event carries, or the
 * server's count again when it carries none) or comes back after a restart.
 */
class ObserveMessagesNumber(
    private val socketIoManager: SocketEventSource,
    private val getNewMessagesNumber: GetNewMessagesNumber,
    private val gson: Gson,
) {

    suspend fun observeNumber(): Flow<Int> = flow {
        loadNewMessages()?.let { emit(it) }
        socketIoManager.observeEvents(setOf(EVENT_PRIVATE_MESSAGE)).collect { event ->
            numberFromEvent(event)?.let { emit(it) }
        }
    }

    private suspend fun loadNewMessages(): Int? {
        return when (val result = getNewMessagesNumber.execute()) {
            is GetNewMessagesNumber.Result.Error -> null
            is GetNewMessagesNumber.Result.Success -> result.newMessagesNumber
        }
    }

    private suspend fun numberFromEvent(event: SocketEventSource.ConnectionState): Int? {
        return when (event) {
            is SocketEventSource.ConnectionState.JsonValue ->
                countInMessage(event.json) ?: loadNewMessages()
            is SocketEventSource.ConnectionState.LongValue -> null
            SocketEventSource.ConnectionState.Restarted -> loadNewMessages()
            else -> null
        }
    }

    private fun countInMessage(json: String): Int? = try {
        gson.fromJson(json, JsonObject::class.java)
            ?.get(FIELD_NEW_MESSAGES_NUMBER)
            ?.takeIf { it.isJsonPrimitive }
            ?.asInt
    } catch (e: RuntimeException) {
        null
    }

    private companion object {
        const val EVENT_PRIVATE_MESSAGE = "privateMessage"
        const val FIELD_NEW_MESSAGES_NUMBER = "NewMessagesNumber"
    }
}
