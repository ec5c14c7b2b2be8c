package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the endpoints that the root
// graph's session classes call. The feature set: the app sends every feature it knows (with a
// test-settings override, if any) and the experiment labels it runs; the server answers which
// features are on for this install and the group of each experiment, from what it keeps per Store
// (the features switched off on the server, the feature sets it has handed out). The category
// map pins: a static zip with one icon per category ("<id>.png") and "default.png". The upload
// host (content.apiupload): keeps the JPEG files sent for an object as the user's contents, which the
// content hosts (get.content) serve back.

import stubs.server.ServerStandIn.Answer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.WeakHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object GraphEndpoints {

    const val GROUP_CONTROL = "control"
    const val GROUP_TEST = "test"

    /** The side of a category pin icon, in pixels. */
    const val PIN_SIZE = 24

    class State {
        /** Feature keys the server has switched off; an override from the app's test settings wins. */
        val disabledFeatures: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /** The distinct feature sets handed out; a set's id is its place in this list plus one. */
        val featureSets = CopyOnWriteArrayList<Map<String, Boolean>>()

        /** The features last answered to each account (0: signed out), as the escrow API reads them. */
        val accountFeatures = ConcurrentHashMap<Long, Map<String, Boolean>>()

        /** The group the server has put an account in, by experiment; other experiments fall by hash. */
        val assignedGroups = ConcurrentHashMap<Long, Map<String, String>>()

        /** The files the upload host took, in order. */
        val uploads = CopyOnWriteArrayList<Upload>()

        @Synchronized
        fun featureSetId(features: Map<String, Boolean>): Long {
            val index = featureSets.indexOf(features)
            if (index >= 0) return index + 1L
            featureSets += features
            return featureSets.size.toLong()
        }
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    fun install(server: ServerStandIn) {
        val store = server.store
        val state = state(store)

        server.route("POST", "features/setfeatures") { call ->
            val features = call.body.getAsJsonArray("features") ?: throw ServerStandIn.BadRequest()
            val answered = linkedMapOf<String, Boolean>()
            features.forEach { element ->
                val feature = element.asJsonObject
                val key = feature.get("key")?.asString ?: throw ServerStandIn.BadRequest()
                val overridden = feature.get("overrideEnabled")?.takeUnless { it.isJsonNull }?.asBoolean == true
                answered[key] = if (overridden) feature.get("enabled").asBoolean else key !in state.disabledFeatures
            }
            // Each install (account, or none) falls into one group per experiment, the same each time.
            val subject = store.currentAccount()?.id ?: 0L
            state.accountFeatures[subject] = answered
            val experiments = call.body.getAsJsonArray("experimentLabels")?.associate { label ->
                val name = label.asString
                val group = state.assignedGroups[subject]?.get(name) ?: if (Math.floorMod((name + subject).hashCode(), 2) == 0) GROUP_CONTROL else GROUP_TEST
                name to mapOf("Group" to group, "NeedsExposure" to true)
            }.orEmpty()
            Answer.ok(
                mapOf(
                    "FeatureSet" to mapOf("FeatureSetId" to state.featureSetId(answered), "Features" to answered),
                    "Experiments" to experiments
                )
            )
        }

        // The category pins, drawn anew for the categories the store holds.
        server.route("GET", "static/category_pin.zip") {
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use { out ->
                (store.categories.map { "${it.id}.png" to (it.id * 0x2F6B3D).toInt() } + ("default.png" to 0x808080)).forEach { (name, rgb) ->
                    out.putNextEntry(ZipEntry(name))
                    out.write(png(PIN_SIZE, rgb))
                    out.closeEntry()
                }
            }
            Answer.file(zip.toByteArray(), "application/zip")
        }

        // The upload host: a multipart form with the object the file belongs to and a JPEG file,
        // kept as the signed-in user's content; the answer is the new content.
        server.route("POST", "static/content.apiupload") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val parts = multipart(call)
            val objectKey = parts["ObjectId"]?.toString(Charsets.UTF_8)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ServerStandIn.BadRequest()
            // An album not saved yet sends its session key (a UUID) for the object.
            val objectId = objectKey.toLongOrNull()
            val objectType = parts["ObjectType"]?.toString(Charsets.UTF_8)?.trim() ?: throw ServerStandIn.BadRequest()
            val file = parts["file"] ?: throw ServerStandIn.BadRequest()
            if (file.size < 2 || file[0] != 0xFF.toByte() || file[1] != 0xD8.toByte()) {
                return@route Answer.fail(Endpoints.CODE_VALIDATION, "The file is not a JPEG image")
            }
            val content = Store.Content(store.nextId(), account.id).also { store.contents += it }
            state.uploads += Upload(content.id, objectId, objectType, file, objectKey)
            Answer.ok(
                mapOf("Id" to content.id, "ContentType" to CONTENT_TYPE_IMAGE, "IsAvatar" to (objectType == OBJECT_TYPE_AVATAR), "YoutubeId" to null)
            )
        }

        // A content host (content<id % 10>.<host>): the JPEG of a content still kept, in any size asked.
        server.route("GET", "static/get.content") { call ->
            val id = call.queryLong("ContentId")
            state.uploads.firstOrNull { it.contentId == id && store.contents.any { c -> c.id == id } }
                ?.let { Answer.file(it.bytes, "image/jpeg") } ?: Answer.status(404)
        }
    }

    const val CONTENT_TYPE_IMAGE = 1
    const val OBJECT_TYPE_AVATAR = "Avatar"

    /** A file the upload host took: its content id, the object it was sent for (its id, null for a session key) and its bytes. */
    class Upload(val contentId: Long, val objectId: Long?, val objectType: String, val bytes: ByteArray, val objectKey: String)

    /** The contents still kept of the files sent for a session key (a task form's photos, sent with its id). */
    fun sessionContents(store: Store, sessionKey: String?): List<Store.Content> = state(store).uploads
        .filter { it.objectKey == sessionKey }.mapNotNull { upload -> store.contents.firstOrNull { it.id == upload.contentId } }

    /** The parts of a multipart form body, by name, as sent. */
    internal fun multipart(call: ServerStandIn.Call): Map<String, ByteArray> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: throw ServerStandIn.BadRequest()
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the split.
        val body = String(call.bytes, Charsets.ISO_8859_1)
        return body.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    /** A square PNG of one opaque colour. */
    fun png(size: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0) // no filter
            repeat(size) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }.toByteArray()
        val file = ByteArrayOutputStream()
        val data = DataOutputStream(file)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray(Charsets.US_ASCII) + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray()
        chunk("IHDR", header)
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return file.toByteArray()
    }
}
