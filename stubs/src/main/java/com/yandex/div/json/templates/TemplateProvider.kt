// Stand-in for DivKit's template lookup (com.yandex.div.json.templates.TemplateProvider).
package com.yandex.div.json.templates

/** Gives the parsed template of an id, or null when there is none. */
interface TemplateProvider {
    fun <T> get(templateId: String): T?
}
