/*
 * Builds tab-indented text values ending in the platform line separator, printing null as null.
 */
package app.camera.util2

val lineSeparator = System.getProperty("line.separator")

fun formatIndentedValue(value: Any?) = "\t\t${value ?: "null"}$lineSeparator"

fun formatIndentedSet(set: Set<Any>) = buildString {
    append(set.map { "$lineSeparator\t\t$it" })
    append(lineSeparator)
}
