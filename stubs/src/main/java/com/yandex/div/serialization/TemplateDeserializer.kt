// Stand-in for DivKit's template reader (com.yandex.div.serialization.TemplateDeserializer).
package com.yandex.div.serialization

/** Reads a template V from data D; parent is the template it extends, if any. */
interface TemplateDeserializer<D, V> {
    fun deserialize(context: ParsingContext, parent: V?, data: D): V

    fun deserialize(context: ParsingContext, data: D): V = deserialize(context, null, data)
}
