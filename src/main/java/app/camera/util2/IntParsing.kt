/*
 * Trims and parses each string as an integer, dropping entries that fail to parse.
 */
package app.camera.util2

fun List<String>.parseIntegers(): List<Int> = map { value ->
    return@map try {
        value.trim().toInt()
    } catch (e: NumberFormatException) {
        null
    }
}.filterNotNull()
