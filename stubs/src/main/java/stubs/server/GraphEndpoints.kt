package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the endpoints that the root
// graph's session classes call. The feature set: the app sends every feature it knows (with a
// test-settings override, if any) and the experiment labels it runs; the server answers which
// features are on for this install and the group of each experiment, from what it keeps per Store
// (the features switched off on the server, the feature sets it has handed out). The category
// map pins: a static zip with one icon per category ("<id>.png") and "default.png".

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
            val experiments = call.body.getAsJsonArray("experimentLabels")?.associate { label ->
                val name = label.asString
                val group = if (Math.floorMod((name + subject).hashCode(), 2) == 0) GROUP_CONTROL else GROUP_TEST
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
