/*
 * Turns a set of Socket.IO event names into a Flow of ConnectionState values, and keeps a
 * websocket open only while the app is visible or has been hidden for less than 15 seconds.
 * observeEvents loops: it waits for visibility, emits Started or Restarted, runs
 * startSocketSubscription until that returns, then emits Stopped. startSocketSubscription builds a
 * socket, registers listeners through createReceiveChannel, and uses select to handle socket
 * events, listener errors and visibility changes together. Socket callbacks run outside coroutines
 * and hand results over through a buffered channel and the rendezvous error channel in
 * SubscriptionState.
 */
package com.zalmefen.socketIo

import android.annotation.SuppressLint
import com.zalmefen.os.AppVisibilityProvider
import com.zalmefen.socketIo.SocketEventSource.ConnectionState
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.capitalize
import serverConfig.ServerConfig
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.Transport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select
import okhttp3.OkHttpClient
import org.json.JSONObject
import app.prefs.AppSettings

class SocketIoManagerImpl(
    private val appVisibilityProvider: AppVisibilityProvider,
    private val userPreference: AppSettings,
    okHttpClient: OkHttpClient,
) : SocketEventSource {

    /**
     * Wraps any non-cancellation failure of a subscription, so the collector of the flow gets it
     * with the original cause attached.
     */
    private class SocketIoManagerException(message: String?, originalError: Throwable) :
        Exception(message, originalError)

    /**
     * These options are shared by every socket created here: websocket is the only transport, and
     * the OkHttp client serves both plain calls and websockets.
     */
    private val socketOptions = IO.Options().apply {
        transports = arrayOf("websocket")
        callFactory = okHttpClient
        webSocketFactory = okHttpClient
    }

    /**
     * Each collection runs its own loop. The loop ends when the collector cancels, or when
     * startSocketSubscription throws, which ends the flow with that exception.
     */
    override fun observeEvents(eventNames: Set<String>): Flow<ConnectionState> = channelFlow {
        // For example, {"a","b"} becomes "[a,b]". The result is used only in log lines.
        val formattedEventNames = eventNames.joinToString(",", "[", "]")
        val subscription = SubscriptionState(eventNames, formattedEventNames, producerScope = this)
        var needRestart = false
        try {
            while (isActive) {
                // Flow.first throws NoSuchElementException if the visibility flow completes
                // without ever emitting VISIBLE.
                awaitAppVisible()
                if (needRestart) {
                    log(subscription, "Resumed")
                    send(ConnectionState.Restarted)
                } else {
                    log(subscription, "Started")
                    send(ConnectionState.Started)
                }
                // This is set before the first subscription starts, so every later pass emits
                // Restarted instead of Started.
                needRestart = true
                // Returns normally only after the 15-second invisibility timer fires. On that
                // return, Stopped is emitted and the loop waits for visibility again.
                startSocketSubscription(subscription)
                send(ConnectionState.Stopped)
                log(subscription, "Paused")
            }
        } finally {
            log(subscription, "Finished")
        }
    }

    private suspend fun awaitAppVisible() {
        appVisibilityProvider.visibilityFlow.first { it == AppVisibilityProvider.VisibilityState.VISIBLE }
    }

    private suspend fun startSocketSubscription(
        subscription: SubscriptionState,
    ): Unit = coroutineScope {
        val socket: Socket = createSocket()
        val appVisibilityChannel = appVisibilityProvider.visibilityFlow.toChannel(this)
        try {
            // Listeners are registered before connect() so the first "connect" event is not
            // missed.
            val socketChannel = createReceiveChannel(subscription, socket)
            socket.connect()
            var needStop = false
            // Pending pause timer. It is null while the app is visible.
            var invisibleJob: Deferred<Boolean>? = null
            while (isActive && needStop.not()) {
                select<Unit> {
                    // This clause exists only while a timer is pending, and fires once the app has
                    // stayed invisible for 15 seconds.
                    invisibleJob?.onAwait {
                        needStop = true
                    }

                    // Sending to the flow suspends while the collector is slow, so socket events
                    // pile up in the channel of capacity 100.
                    socketChannel.onReceive { event ->
                        subscription.producerScope.send(event)
                    }

                    // Rethrown so the catch below logs and wraps it, which ends this subscription.
                    subscription.errorChannel.onReceive { error ->
                        throw error
                    }

                    // If the visibility flow completes, its channel closes and onReceive throws,
                    // which also ends the subscription through the catch.
                    appVisibilityChannel.onReceive { visibilityState ->
                        if (visibilityState == AppVisibilityProvider.VisibilityState.VISIBLE) {
                            // Returning to visible before the timer fires cancels it, so a short
                            // trip to the background keeps the socket open.
                            invisibleJob?.cancelAndJoin()
                            invisibleJob = null
                        } else if (visibilityState == AppVisibilityProvider.VisibilityState.INVISIBLE) {
                            // Starts the 15-second timer as a child of this scope. It completes
                            // with true, which wakes the onAwait clause.
                            invisibleJob = async { delayPause(); true }
                        } else {
                            invisibleJob = null
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            // Cancellation is passed through unwrapped so the cancellation of the coroutine and
            // its parents proceeds normally.
            if (error is CancellationException) throw error
            val errorMessage = error.message ?: "unknown error"
            log(subscription, "Failed, cause: $errorMessage.")
            throw SocketIoManagerException(error.message, error)
        } finally {
            // All listeners are removed before disconnecting, so the disconnect does not fire
            // callbacks into this subscription's channels.
            socket.off()
            socket.disconnect()
            // Child jobs such as the visibility collector and the pause timer end here, so the
            // scope can return.
            this.coroutineContext.cancelChildren()
        }
    }

    private fun createSocket(): Socket {
        // A new socket is made for each subscription, and the URL is read at that moment.
        val socket = IO.socket(ServerConfig.current().socketUrl, socketOptions)
        // Hooks every transport the manager creates, so each of its requests gets the extra
        // header.
        socket.io().on("transport") { args ->
            (args[0] as Transport).on("requestHeaders") { transportArgs ->
                onRequestHeaders(transportArgs)
            }
        }
        return socket
    }

    private fun onRequestHeaders(args: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val headers = args[0] as MutableMap<String, Any?>
        // Sets "msid" to a one-element list holding the language, read from settings on each
        // request.
        headers["msid"] = listOf(userPreference.getLanguage())
    }

    private fun <T> Flow<T>.toChannel(scope: CoroutineScope): Channel<T> {
        // An unlimited buffer means the collector never suspends. Closing the channel when the
        // flow completes makes onReceive in select fail.
        val channel = Channel<T>(Channel.UNLIMITED)
        scope.launch {
            collect { value ->
                channel.send(value)
            }
            channel.close()
        }
        return channel
    }

    private fun log(subscription: SubscriptionState, message: String) {
        AppLogger.info(subscription, "$message, Events: ${subscription.formattedNames}", "SocketIo")
    }

    @SuppressLint("DefaultLocale")
    private fun createReceiveChannel(
        subscription: SubscriptionState,
        socket: Socket
    ): ReceiveChannel<ConnectionState> {
        // Capacity of 100; when it is full, offerEvent reports the overflow through the error
        // channel.
        val connectionStateChannel = Channel<ConnectionState>(100)

        fun onConnected(args: Array<Any?>) {
            log(subscription, "Connected")
            offerEvent(connectionStateChannel, subscription, ConnectionState.Connected)
        }

        fun parseEvent(eventName: String, args: Array<Any?>): ConnectionState {
            // Throws IllegalStateException when there are no args; onEvent catches it and routes
            // it to the error channel.
            check(args.isNotEmpty()) { "Need args[0]" }
            // Int is widened, so 42 and 42L both become LongValue(eventName, 42).
            return when (val canditate = args[0]) {
                is JSONObject -> {
                    log(subscription, "Event '$eventName' was received, json: $canditate")
                    ConnectionState.JsonValue(eventName, canditate.toString())
                }

                is Int -> {
                    log(subscription, "Event '$eventName' was received, int: $canditate")
                    ConnectionState.LongValue(eventName, canditate.toLong())
                }

                is Long -> {
                    log(subscription, "Event '$eventName' was received, long: $canditate")
                    ConnectionState.LongValue(eventName, canditate)
                }

                else -> {
                    // A null first argument throws NullPointerException here, which onEvent also
                    // catches.
                    val classSimpleName = canditate!!.javaClass.simpleName
                    log(
                        subscription,
                        "Event '$eventName' was received. Fatal error: unexpected type $classSimpleName"
                    )
                    error("Event '$eventName' was received. Fatal error: unexpected type $classSimpleName")
                }
            }
        }

        fun onEvent(eventName: String, args: Array<Any?>) {
            try {
                val connectionState = parseEvent(eventName, args)
                offerEvent(connectionStateChannel, subscription, connectionState)
            } catch (error: Throwable) {
                // The error channel is rendezvous, so this blocks the socket's callback thread
                // until the select loop receives the error.
                subscription.errorChannel.trySendBlocking(error)
            }
        }

        fun onConnectError(args: Array<Any?>) {
            log(subscription, "Connect error")
        }

        fun onError(args: Array<Any?>) {
            log(subscription, "Error. ${errorMessage(args)}")
        }

        fun onConnecting(args: Array<Any?>) {
            log(subscription, "Connection")
        }

        fun onConnectTryError(args: Array<Any?>) {
            log(subscription, "Connection try error. ${errorMessage(args)}")
            offerEvent(connectionStateChannel, subscription, ConnectionState.ConnectionError)
        }

        fun onConnectTimeout(args: Array<Any?>) {
            log(subscription, "Connect timeout")
        }

        fun onReconnect(args: Array<Any?>) {
            log(subscription, "Reconnect")
        }

        fun onReconnectError(args: Array<Any?>) {
            log(subscription, "Reconnect error")
        }

        fun onReconnectFailed(args: Array<Any?>) {
            log(subscription, "Reconnect failed")
        }

        fun onReconnectAttempt(args: Array<Any?>) {
            log(subscription, "Reconnect attempt")
        }

        fun onReconnecting(args: Array<Any?>) {
            log(subscription, "Reconnecting")
        }

        fun onDisconnected(args: Array<Any?>) {
            log(subscription, "Disconnected")
        }

        // Only "connect", the subscribed event names and "connect_error" push states into the
        // channel; the other listeners only log.
        socket.on("connect", ::onConnected)
        subscription.eventNames.forEach { eventName ->
            socket.on(eventName) { args ->
                onEvent(eventName, args)
            }
        }
        socket.on("connecting", ::onConnecting)
        socket.on("connect_timeout", ::onConnectTimeout)
        socket.on("reconnect", ::onReconnect)
        socket.on("reconnect_error", ::onReconnectError)
        socket.on("reconnect_failed", ::onReconnectFailed)
        socket.on("reconnect_attempt", ::onReconnectAttempt)
        socket.on("reconnecting", ::onReconnecting)
        socket.on("error", ::onError)
        socket.on("disconnect", ::onDisconnected)

        // Both connect_error listeners run: the first only logs, and the second also emits
        // ConnectionError.
        socket.on("connect_error", ::onConnectError)
        socket.on("connect_error", ::onConnectTryError)

        return connectionStateChannel
    }

    private fun offerEvent(
        channel: Channel<ConnectionState>,
        subscription: SubscriptionState,
        connectionState: ConnectionState
    ) {
        // trySend never suspends, which is needed because callbacks run on socket threads, not in
        // a coroutine.
        val sendResult = channel.trySend(connectionState)
        // A full buffer is turned into an error, which ends the subscription when select receives
        // it.
        if (sendResult.isFailure) {
            subscription.errorChannel.trySendBlocking(IllegalStateException("Channel of SockedIoManager is full."))
        }
    }

    private fun errorMessage(args: Array<Any?>): String {
        // Uses the first argument's message only when that argument is a Throwable with a message,
        // passes it through capitalize and appends a period. Any other case gives "Unknown
        // error.".
        return (args.getOrNull(0) as? Throwable)
            ?.message
            ?.let { message -> message.capitalize() }
            ?.let { message -> "$message." }
            ?: "Unknown error."
    }

    // Completes with true once the app has stayed invisible for 15 seconds
    private suspend fun CoroutineScope.delayPause() {
        // If the timer is cancelled during the delay, the log line below is never written.
        delay(15_000L)
        AppLogger.info(
            this,
            "App was invisible more than 15 seconds, so subscription was paused",
            "SocketIo"
        )
    }

    /**
     * Per-collection state shared by the flow loop, the select loop and the socket callbacks.
     */
    private class SubscriptionState(
        val eventNames: Set<String>,
        val formattedNames: String,
        val producerScope: ProducerScope<ConnectionState>,
    ) {
        /**
         * No buffer: each error is handed directly to a waiting select, or the sender waits.
         */
        val errorChannel: Channel<Throwable> = Channel(Channel.RENDEZVOUS)
    }
}
