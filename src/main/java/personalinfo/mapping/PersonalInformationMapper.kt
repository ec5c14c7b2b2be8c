package personalinfo.mapping

import app.templates.TemplateEntity
import templatesapi.TemplateDTO

object PersonalInformationMapper {

    /** A template from the server; a missing name or description reads as empty. */
    fun map(dto: TemplateDTO): TemplateEntity =
        TemplateEntity(id = dto.id, name = dto.name.orEmpty(), description = dto.description.orEmpty())
}
