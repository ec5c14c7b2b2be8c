package stubs.server

// Stands for: the app's own API server (https://api.<host>/v110/), which can't be had. A small
// HTTP server on loopback that answers the endpoints the app calls, computing each answer from
// the request and what it stores (Store). The endpoint files add theirs with route().

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ServerStandIn private constructor(private val http: HttpServer) {

    /** What the server knows: accounts, chats, tasks, ... */
    val store = Store()

    private val routes = ConcurrentHashMap<String, (Call) -> Answer>()

    /** The socket stand-in on the port the app calls: Socket.IO upgrades there, plain HTTP handed to [http]. */
    lateinit var sockets: SocketStandIn
        private set

    val port: Int get() = sockets.port

    /** The https side (the app's escrow URLs, https://{BaseDomain}/...), when the JVM has its key (standin.tls.keystore). */
    private var https: HttpsServer? = null

    /** The host and port of the https side, as the config's escrow BaseDomain gives it; null without one. */
    val tlsDomain: String? get() = https?.let { "localhost:${it.address.port}" }

    /** The API's base URL, as the app's base-URL setting takes it. */
    val baseUrl: String get() = "http://127.0.0.1:$port$API_PREFIX"

    /**
     * Adds or replaces the handler of METHOD path (path relative to the API root, any case); a
     * segment written {name} matches any one segment (read it with Call.pathLong).
     */
    fun route(method: String, path: String, handler: (Call) -> Answer) {
        routes[key(method, path)] = handler
    }

    /** The handler of a request key: the route of that very path, else one whose {segment} stands for it. */
    private fun find(requestKey: String): ((Call) -> Answer)? = routes[requestKey] ?: routes.entries.firstOrNull { (routeKey, _) ->
        val wanted = routeKey.split('/')
        val given = requestKey.split('/')
        wanted.size == given.size && wanted.indices.all { wanted[it] == given[it] || (wanted[it].startsWith("{") && wanted[it].endsWith("}")) }
    }?.value

    /** Stores [baseUrl] in the app's base-URL setting, so the app's next Retrofit calls this server. */
    fun pointAppAt(context: Context) {
        context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE)
            .edit().putString(PREF_BASE_URL, baseUrl).commit()
    }

    fun stop() {
        sockets.stop()
        http.stop(0)
        https?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path
            // A path outside the API is a static file, routed as "static/<path>".
            val handler = find(key(exchange.requestMethod, if (path.startsWith(API_PREFIX)) path.removePrefix(API_PREFIX) else STATIC_PREFIX + path))
            if (handler == null) Answer.status(404) else handler(Call.of(exchange))
        } catch (e: BadRequest) {
            Answer.status(400)
        } catch (e: Exception) {
            Answer.status(500)
        }
        val bytes = answer.bytes ?: answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** One request: method, path, query parameters, headers and JSON body. */
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        private val headers: Map<String, String>,
        private val rawBody: String,
        /** Every value of each query parameter, in order (a list parameter repeats its name). */
        val queryLists: Map<String, List<String>> = emptyMap(),
        /** The body as sent (a multipart upload's file bytes kept as they are). */
        val bytes: ByteArray = rawBody.toByteArray(Charsets.UTF_8)
    ) {
        fun header(name: String): String? = headers[name.lowercase()]

        /** The JSON object sent, or 400 when the body is not one. */
        val body: JsonObject by lazy {
            try {
                JsonParser.parseString(rawBody).asJsonObject
            } catch (e: Exception) {
                throw BadRequest()
            }
        }

        fun long(name: String): Long = runCatching { body.get(name).asLong }.getOrElse { throw BadRequest() }
        fun string(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun queryLong(name: String): Long = query[name]?.toLongOrNull() ?: throw BadRequest()
        /** The path segment at [index] (0 is the first after the API root), as a number, or 400. */
        fun pathLong(index: Int): Long =
            path.removePrefix(API_PREFIX).split('/').getOrNull(index)?.toLongOrNull() ?: throw BadRequest()

        companion object {
            fun of(exchange: HttpExchange) = exchange.requestBody.use { it.readBytes() }.let { bytes -> Call(
                method = exchange.requestMethod,
                path = exchange.requestURI.path,
                query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                    val name = it.substringBefore('=')
                    URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                },
                headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() },
                rawBody = bytes.toString(Charsets.UTF_8),
                queryLists = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
                    { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
                    { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
                ),
                bytes = bytes
            ) }
        }
    }

    /** An answer: the HTTP status and the JSON text (or a static file's bytes and type). */
    class Answer(
        val status: Int,
        val body: String,
        val bytes: ByteArray? = null,
        val contentType: String = "application/json; charset=utf-8"
    ) {
        companion object {
            private val gson = Gson()

            /** The envelope of a success: Code 0 and the payload under Data. */
            fun ok(data: Any? = emptyMap<String, Any>()) =
                Answer(200, gson.toJson(mapOf("Code" to 0, "Message" to null, "Data" to data)))

            /** The envelope of a refused request: the backend code and its message. */
            fun fail(code: Long, message: String?, error: Map<String, Any?>? = null) =
                Answer(200, gson.toJson(mapOf("Code" to code, "Message" to message, "Data" to null, "Error" to error)))

            /** A refused request whose envelope still carries a payload. */
            fun failWith(code: Long, message: String?, data: Any?) =
                Answer(200, gson.toJson(mapOf("Code" to code, "Message" to message, "Data" to data)))

            /** A static file. */
            fun file(bytes: ByteArray, contentType: String) = Answer(200, "", bytes, contentType)

            /** An HTTP failure with no body. */
            fun status(status: Int) = Answer(status, "")
        }
    }

    class BadRequest : RuntimeException()

    companion object {
        const val API_PREFIX = "/v110/"
        const val STATIC_PREFIX = "static"

        // The app's base-URL setting (AppPreferenceImpl.baseUrl, read by serverConfig.ServerConfig).
        private const val APP_PREFS = "app_preference"
        private const val PREF_BASE_URL = "PREF_BASE_URL"

        @Volatile
        private var shared: ServerStandIn? = null

        private fun key(method: String, path: String) = method.uppercase() + " " + path.trim('/').lowercase()

        /** Starts a stand-in on a free loopback port with the app's endpoints installed. */
        fun start(): ServerStandIn {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = ServerStandIn(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "server-stand-in").apply { isDaemon = true } }
            Endpoints.install(server)
            http.start()
            server.sockets = SocketStandIn.start(http.address.port)
            System.getProperty("standin.tls.keystore")?.let { keystore ->
                server.https = startHttps(keystore, server).also { server.sockets.tlsPort = it.address.port }
                ProxySelector.setDefault(contentHosts)
            }
            return server
        }

        /**
         * The content hosts (https://content<n>.<host>/..., the app's image addresses) are names under the
         * loopback address that no resolver knows: they go as through a proxy, the front door on their port,
         * which tunnels them to the https side. Every other address goes as before.
         */
        private val contentHosts: ProxySelector by lazy {
            val before = ProxySelector.getDefault()
            object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> {
                    val authority = uri.rawAuthority.orEmpty()
                    val port = authority.substringAfterLast(':', "").toIntOrNull()
                    return if (port != null && authority.substringBeforeLast(':').endsWith("." + InetAddress.getLoopbackAddress().hostAddress)) {
                        listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), port)))
                    } else {
                        before?.select(uri) ?: listOf(Proxy.NO_PROXY)
                    }
                }

                override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {
                    before?.connectFailed(uri, address, e)
                }
            }
        }

        /**
         * The same handler over TLS on another loopback port, with the self-signed key for localhost
         * (build/tools/standin-tls.sh). The JVM's default TLS provider: under Robolectric that is Conscrypt,
         * whose EC parameters the JDK's own TLS server can't start with.
         */
        private fun startHttps(keystore: String, server: ServerStandIn): HttpsServer {
            val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(keystore).use { load(it, TLS_PASSWORD) } }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, TLS_PASSWORD) }
            val tls = SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
            val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            https.httpsConfigurator = HttpsConfigurator(tls)
            https.createContext("/") { server.handle(it) }
            https.executor = Executors.newCachedThreadPool { r -> Thread(r, "server-stand-in-tls").apply { isDaemon = true } }
            https.start()
            return https
        }

        private val TLS_PASSWORD = "standin".toCharArray()

        /** One stand-in for the whole process (started on first use), its store shared by its callers. */
        @Synchronized
        fun shared(): ServerStandIn = shared ?: start().also { shared = it }
    }
}
