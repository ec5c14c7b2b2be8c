package serverConfig

/**
 * The server the app talks to: the site's host, the host of static files, and the API's base URL
 * (it ends with a slash, so relative API paths resolve under it), and the socket.io server's URL.
 */
data class ServerConfigInfo(
    val host: String,
    val staticHost: String,
    val apiUrl: String,
    val socketUrl: String
)
