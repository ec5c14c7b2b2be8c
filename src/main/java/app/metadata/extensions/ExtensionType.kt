/*
 * Wraps a KClass as the lookup key for extensions: equality and hash follow the class, and
 * toString gives its JVM name.
 */
package app.metadata.extensions

import kotlin.reflect.KClass

internal class ExtensionType(private val kotlinType: KClass<out MetadataExtension>) {
    override fun equals(other: Any?): Boolean {
        return other is ExtensionType && this.kotlinType == other.kotlinType
    }

    override fun hashCode(): Int {
        return this.kotlinType.hashCode()
    }

    override fun toString(): String {
        return this.kotlinType.java.name
    }
}
