package app.mapper.network

import app.task.entity.FlexibleControlDataEntity
import app.task.entity.FlexibleControlEntity
import app.task.entity.FormStep
import app.task.entity.PelneVelEntity
import dto.FlexForm

object CategoryMapper {

    /** The task's flexible form: its id and its steps, each control with the values given. */
    fun toCategory(dto: FlexForm): PelneVelEntity = PelneVelEntity(formId = dto.id, steps = dto.steps.map { step ->
        FormStep(step.name, step.title, step.controls.map { control ->
            FlexibleControlEntity(control.name, control.label, control.dataType, control.type,
                control.controlData.map { FlexibleControlDataEntity(it.label, it.text, it.value, it.isReadOnly) })
        })
    })
}
