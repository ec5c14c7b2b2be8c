package app.mapper.network

import app.task.entity.FormStep
import app.task.entity.PelneVelEntity
import dto.FlexForm

object CategoryMapper {

    /** The task's flexible form: the server names the form only (its id), its steps come with the form itself. */
    fun toCategory(dto: FlexForm): PelneVelEntity = PelneVelEntity(formId = dto.id.toString(), steps = emptyList<FormStep>())
}
