package serverConfig

/**
 * The server the app talks to: the site's host, the host of static files, the API's base URL
 * (it ends with a slash, so relative API paths resolve under it), the socket.io server's URL and the
 * host that takes uploaded files.
 */
data class ServerConfigInfo(
    val host: String,
    val staticHost: String,
    val apiUrl: String,
    val socketUrl: String,
    val uploadHost: String = "upload.$host"
)
