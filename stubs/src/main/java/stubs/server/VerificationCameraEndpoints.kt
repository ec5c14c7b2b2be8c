package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the verification and camera
// screens ask: the avatar the circle crop uploads (a PNG in a multipart form), kept as the signed-in
// user's avatar.

import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import stubs.server.ServerStandIn.Answer

object VerificationCameraEndpoints {

    /** An uploaded avatar: its id, its owner and the picture's side in pixels, as the PNG says. */
    class Avatar(val id: Long, val ownerId: Long, val width: Int, val height: Int)

    /** What these endpoints keep for one Store. */
    class VerificationCameraExtras {
        /** Every avatar uploaded, in order; an account's avatar is its last one. */
        val avatars = Collections.synchronizedList(ArrayList<Avatar>())
    }

    private val extras = Collections.synchronizedMap(WeakHashMap<Store, VerificationCameraExtras>())

    fun extrasOf(store: Store): VerificationCameraExtras = extras.getOrPut(store) { VerificationCameraExtras() }

    private val PNG_SIGNATURE = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("POST", "users/UploadAvatar") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val file = GraphEndpoints.multipart(call)["file"] ?: throw ServerStandIn.BadRequest()
            // The header chunk (IHDR) follows the signature: its width and height are its first 8 bytes.
            if (file.size < 24 || !file.copyOfRange(0, 8).contentEquals(PNG_SIGNATURE)) {
                return@route Answer.fail(Endpoints.CODE_VALIDATION, "The file is not a PNG image")
            }
            val header = ByteBuffer.wrap(file, 16, 8)
            val avatar = Avatar(store.nextId(), account.id, header.int, header.int)
            extrasOf(store).avatars += avatar
            Answer.ok(avatar.id)
        }
    }
}
