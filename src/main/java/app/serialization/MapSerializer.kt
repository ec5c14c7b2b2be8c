/*
 * Converts a string-to-string map to a single string and back.
 */
package app.serialization

import androidx.collection.ArrayMap
import com.yandex.div.internal.Assert

private const val divDataSerializationSeparator = '\t'
private const val divDataPairsSeparator = '\u0000'

// Each entry is written as key, tab, value, followed by a NUL character.
fun Map<String, String>.serialize(): String? {
    // An empty map becomes null, which deserialize turns back into an empty map.
    if (isEmpty()) {
        return null
    }

    val builder = StringBuilder()
    forEach { entry ->
        builder.append(entry.key)
        builder.append(divDataSerializationSeparator)
        builder.append(entry.value)
        builder.append(divDataPairsSeparator)
    }
    return builder.toString()
}

fun String?.deserialize(): Map<String, String> {
    if (this == null) return emptyMap()

    val pairs = this.split(divDataPairsSeparator)

    if (pairs.isEmpty()) {
        Assert.fail("Incorrect serialization: empty map should be serialized into null value!")
        return emptyMap()
    }

    val map = ArrayMap<String, String>(pairs.size)
    for (pair in pairs) {
        if (pair.isEmpty()) continue
        val entry = pair.split(divDataSerializationSeparator)
        // A piece with no tab maps its key to an empty string.
        if (entry.size == 1) {
            map[entry[0]] = ""
        } else {
            map[entry[0]] = entry[1]
        }
    }
    return map
}
