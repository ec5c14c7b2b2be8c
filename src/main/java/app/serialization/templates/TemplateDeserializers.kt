/*
 * Static helpers, callable from Java, that pass a value and context to a TemplateDeserializer.
 */
package app.serialization.templates

import com.yandex.div.data.EntityTemplate
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateDeserializer

object TemplateDeserializers {

    /**
     * Passes null as the middle argument and returns the result typed as V.
     */
    @JvmStatic
    fun <T, V : EntityTemplate<*>> deserializeTemplate(
        deserializer: TemplateDeserializer<T, V>,
        context: ParsingContext,
        value: T
    ): V =
        deserializer.deserialize(context, null, value)

    /**
     * Uses the two-argument overload and returns Any?, so callers must cast.
     */
    @JvmStatic
    fun <T, V : EntityTemplate<*>> deserialize(
        deserializer: TemplateDeserializer<T, V>,
        context: ParsingContext,
        value: T
    ): Any? =
        deserializer.deserialize(context, value)
}
