package stubs.server

// Stands for: the app server's Socket.IO endpoint (the chat's live events), which can't be had.
// The app's socket client (io.socket, websocket transport only) connects to the API server's own
// host and port, so this is the stand-in's front door on that port: a WebSocket upgrade of
// /socket.io/ is answered here with the Engine.IO 4 / Socket.IO 5 handshake, a proxy's CONNECT (the
// content hosts' https, see ServerStandIn.start) is tunnelled to the stand-in's https side, and every
// other connection is handed through, byte for byte, to the HTTP stand-in (ServerStandIn).

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SocketStandIn private constructor(private val httpPort: Int) {

    private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val threads = Executors.newCachedThreadPool { r -> Thread(r, "socket-stand-in").apply { isDaemon = true } }
    private val pinger = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "socket-stand-in-ping").apply { isDaemon = true } }

    /** The port of the stand-in's https side, where a CONNECT is tunnelled (0: none). */
    @Volatile var tlsPort = 0

    /** The open Socket.IO sessions. */
    val sessions = CopyOnWriteArrayList<Session>()

    /** The port the app calls (the API's and the socket's). */
    val port: Int get() = serverSocket.localPort

    /** Sends the event [name] with the JSON object [json] to every open session. */
    fun emit(name: String, json: String) = sessions.forEach { it.emit(name, json) }

    fun stop() {
        serverSocket.close()
        sessions.forEach { it.close() }
        threads.shutdownNow()
        pinger.shutdownNow()
    }

    private fun acceptLoop() {
        while (!serverSocket.isClosed) {
            val client = try {
                serverSocket.accept()
            } catch (e: Exception) {
                return
            }
            threads.execute { serve(client) }
        }
    }

    private fun serve(client: Socket) {
        try {
            val input = client.getInputStream()
            val head = readHead(input) ?: return client.close()
            val lines = head.toString(Charsets.ISO_8859_1).split("\r\n")
            val headers = lines.drop(1).filter { ':' in it }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val isUpgrade = lines[0].startsWith("GET /socket.io/") &&
                headers["upgrade"].equals("websocket", ignoreCase = true)
            if (isUpgrade) {
                Session(client, headers).run()
            } else if (lines[0].startsWith("CONNECT ") && tlsPort != 0) {
                client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                passThrough(client, ByteArray(0), tlsPort)
            } else {
                passThrough(client, head)
            }
        } catch (e: Exception) {
            runCatching { client.close() }
        }
    }

    /** The request head up to and including the blank line, or null if the connection ends first. */
    private fun readHead(input: InputStream): ByteArray? {
        val head = ByteArrayOutputStream()
        var matched = 0
        val end = byteArrayOf('\r'.code.toByte(), '\n'.code.toByte(), '\r'.code.toByte(), '\n'.code.toByte())
        while (matched < 4) {
            val b = input.read()
            if (b < 0) return null
            head.write(b)
            matched = if (b.toByte() == end[matched]) matched + 1 else if (b.toByte() == end[0]) 1 else 0
        }
        return head.toByteArray()
    }

    /** Hands the connection to the HTTP stand-in (or [port]): the head already read, then both directions as they come. */
    private fun passThrough(client: Socket, head: ByteArray, port: Int = httpPort) {
        val http = Socket()
        http.connect(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
        http.getOutputStream().apply { write(head); flush() }
        threads.execute { pump(http.getInputStream(), client.getOutputStream(), client, http) }
        pump(client.getInputStream(), http.getOutputStream(), client, http)
    }

    private fun pump(from: InputStream, to: OutputStream, vararg sockets: Socket) {
        try {
            val buffer = ByteArray(16 * 1024)
            while (true) {
                val n = from.read(buffer)
                if (n < 0) break
                to.write(buffer, 0, n)
                to.flush()
            }
        } catch (e: Exception) {
            // one side closed
        } finally {
            sockets.forEach { runCatching { it.close() } }
        }
    }

    /** One Socket.IO client over a WebSocket: the Engine.IO open, the namespace connect, events. */
    inner class Session(private val socket: Socket, val headers: Map<String, String>) {
        private val out = socket.getOutputStream()
        private val sid = UUID.randomUUID().toString()

        /** The header the app's client sends with the user's session id (msid). */
        val msid: String? get() = headers["msid"]

        fun run() {
            val key = headers["sec-websocket-key"] ?: return socket.close()
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray(Charsets.ISO_8859_1))
            )
            synchronized(out) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                    "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
                out.flush()
            }
            // Engine.IO open: the session id and the heartbeat the client expects.
            send("0{\"sid\":\"$sid\",\"upgrades\":[],\"pingInterval\":$PING_INTERVAL_MS,\"pingTimeout\":$PING_TIMEOUT_MS,\"maxPayload\":1000000}")
            val ping = pinger.scheduleAtFixedRate({ runCatching { send("2") } }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            try {
                val input = socket.getInputStream()
                while (true) {
                    val (opcode, payload) = readFrame(input) ?: break
                    when (opcode) {
                        OPCODE_TEXT -> onMessage(payload.toString(Charsets.UTF_8))
                        OPCODE_PING -> sendFrame(OPCODE_PONG, payload)
                        OPCODE_CLOSE -> {
                            sendFrame(OPCODE_CLOSE, payload)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // the client went away
            } finally {
                ping.cancel(false)
                sessions.remove(this)
                runCatching { socket.close() }
            }
        }

        private fun onMessage(message: String) {
            when {
                // Socket.IO connect to the main namespace: answered with this session's id.
                message == "40" || message.startsWith("40{") -> {
                    send("40{\"sid\":\"$sid\"}")
                    sessions.add(this)
                }
                // Socket.IO disconnect.
                message.startsWith("41") -> sessions.remove(this)
                // Engine.IO ping from the client (probe) and pong: nothing to keep.
                message == "2" -> send("3")
            }
        }

        /** Sends a Socket.IO event to this client. */
        fun emit(name: String, json: String) = runCatching { send("42[\"$name\",$json]") }

        fun close() = runCatching { socket.close() }

        private fun send(text: String) = sendFrame(OPCODE_TEXT, text.toByteArray(Charsets.UTF_8))

        private fun sendFrame(opcode: Int, payload: ByteArray) {
            val frame = ByteArrayOutputStream()
            frame.write(0x80 or opcode)
            when {
                payload.size < 126 -> frame.write(payload.size)
                payload.size < 65536 -> {
                    frame.write(126)
                    frame.write(payload.size shr 8)
                    frame.write(payload.size and 0xff)
                }
                else -> {
                    frame.write(127)
                    for (shift in 56 downTo 0 step 8) frame.write(((payload.size.toLong() shr shift) and 0xff).toInt())
                }
            }
            frame.write(payload)
            synchronized(out) {
                out.write(frame.toByteArray())
                out.flush()
            }
        }

        /** One frame from the client (always masked), or null at the end of the stream. */
        private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
            val first = input.read()
            if (first < 0) return null
            val second = input.read()
            if (second < 0) return null
            var length = (second and 0x7f).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
            val mask = if (second and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
            val payload = input.readNBytes(length.toInt())
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            return (first and 0x0f) to payload
        }
    }

    companion object {
        private const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        private const val PING_INTERVAL_MS = 25_000L
        private const val PING_TIMEOUT_MS = 20_000L
        private const val OPCODE_TEXT = 0x1
        private const val OPCODE_CLOSE = 0x8
        private const val OPCODE_PING = 0x9
        private const val OPCODE_PONG = 0xA

        /** Opens the front door on a free loopback port, handing plain HTTP to [httpPort]. */
        fun start(httpPort: Int): SocketStandIn = SocketStandIn(httpPort).also { front ->
            front.threads.execute { front.acceptLoop() }
        }
    }
}
