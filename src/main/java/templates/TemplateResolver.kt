/*
 * Looks up a template by id and throws an exception built from the JSON object and id when the
 * provider returns null.
 */
package templates

import com.yandex.div.data.EntityTemplate
import com.yandex.div.json.ParsingException
import com.yandex.div.json.templateNotFound
import com.yandex.div.json.templates.TemplateProvider
import org.json.JSONObject

object TemplateResolver {
    @JvmStatic
    @Throws(ParsingException::class)
    fun resolveTemplate(
        templateProvider: TemplateProvider,
        templateId: String,
        jsonObject: JSONObject,
    ): EntityTemplate<*> {
        return templateProvider.get<EntityTemplate<*>>(templateId) ?: throw templateNotFound(jsonObject, templateId)
    }
}
