/*
 * Sets out a source of socket activity as one Flow per set of event names. Connection lifecycle
 * states are mixed with received events.
 */
package com.zalmefen.socketIo

import kotlinx.coroutines.flow.Flow

interface SocketEventSource {
    // Поток состояний подключения и события с сокета
    fun observeEvents(eventNames: Set<String>): Flow<ConnectionState>

    // Состояния подключения и события сокета
    sealed class ConnectionState {
        data object Started : ConnectionState()
        data object Stopped : ConnectionState()
        data object Restarted : ConnectionState()
        data object Connected : ConnectionState()
        data object ConnectionError : ConnectionState()
        // name tells which subscribed event produced this JSON payload.
        data class JsonValue(val name: String, val json: String) : ConnectionState()
        data class LongValue(val name: String, val value: Long) : ConnectionState()
    }
}
