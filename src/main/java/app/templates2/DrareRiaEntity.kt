package app.templates2

import app.templates.TemplateEntity

/**
 * Offer templates entity.
 */
data class DrareRiaEntity(
    var templates: List<TemplateEntity>
)
