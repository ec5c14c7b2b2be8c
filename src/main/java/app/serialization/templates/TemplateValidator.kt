package app.serialization.templates

import com.yandex.div.serialization.ParsingContext

/**
 * Validation hook with no rules, so no context is ever rejected.
 */
object TemplateValidator {

    // Every parsing context is accepted.
    @JvmStatic
    fun isValid(context: ParsingContext) = true
}
