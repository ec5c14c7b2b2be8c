package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the conversation's attachments. An
// image is uploaded on its own ("chat/image", a multipart form with a JPEG "file") and kept as the
// sender's; a message sent with its content id (chat/newmessage's "content") carries the image's
// address, where the stand-in serves the bytes it took.

import com.google.gson.JsonElement
import stubs.server.ServerStandIn.Answer
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MessagingEndpoints {

    /** MessageContentType.IMAGE of the app. */
    const val CONTENT_TYPE_IMAGE = 1

    /** MessageContentType.VIDEO of the app. */
    const val CONTENT_TYPE_VIDEO = 2

    /** An uploaded chat image: its content id, who sent it, where it is served and its bytes. */
    class ChatImage(val id: Long, val ownerId: Long, val url: String, val bytes: ByteArray)

    class State {
        val images = CopyOnWriteArrayList<ChatImage>()
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    /** The addresses of the images that [content] ({"type", "ids"}) names, of those [sender] uploaded. */
    fun imageUrls(store: Store, sender: Store.Account, content: JsonElement?): List<String> {
        if (content == null || !content.isJsonObject) return emptyList()
        val ids = content.asJsonObject.getAsJsonArray("ids")?.map { it.asLong }.orEmpty()
        val images = state(store).images
        return ids.map { id ->
            images.firstOrNull { it.id == id && it.ownerId == sender.id }?.url ?: throw ServerStandIn.BadRequest()
        }
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("POST", "chat/image") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val file = GraphEndpoints.multipart(call)["file"] ?: throw ServerStandIn.BadRequest()
            if (file.size < 2 || file[0] != 0xFF.toByte() || file[1] != 0xD8.toByte()) {
                return@route Answer.fail(Endpoints.CODE_VALIDATION, "The file is not a JPEG image")
            }
            val id = store.nextId()
            state(store).images += ChatImage(id, account.id, "http://127.0.0.1:${server.port}/chat/images/$id.jpg", file)
            Answer.ok(mapOf("ContentId" to id))
        }
        server.route("GET", "static/chat/images/{name}") { call ->
            val id = call.path.substringAfterLast('/').removeSuffix(".jpg").toLongOrNull()
            val image = state(store).images.firstOrNull { it.id == id } ?: return@route Answer.status(404)
            Answer.file(image.bytes, "image/jpeg")
        }
    }
}
