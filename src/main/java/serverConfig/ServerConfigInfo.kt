package serverConfig

/**
 * The server the app talks to: the site's host, the host of static files, the API's base URL
 * (it ends with a slash, so relative API paths resolve under it), the socket.io server's URL and the
 * host that takes uploaded files, and the Mail.ru app id that the Mail.ru sign-in asks for when the
 * server's settings name none (none is built in here: the product's is not in the tree).
 */
data class ServerConfigInfo(
    val host: String,
    val staticHost: String,
    val apiUrl: String,
    val socketUrl: String,
    val uploadHost: String = "upload.$host",
    val clientId: String = ""
)
