/*
 * Flattens a form step DTO into a StepEntity: fields of the optional current step are lifted to
 * the top level, while controls and additional data are mapped through their own extensions and
 * the remaining step fields are copied.
 */
package app.mapping2

import app.form.dto.StepDTO
import app.forms.entities.StepEntity

fun StepDTO.map(): StepEntity {
    val progress = this.progress
    val canMoveBack = this.canMoveBack

    // Without a current step the name becomes an empty string, while title, description and number
    // stay null and controls become an empty list.
    val stepName = this.currentStep?.name ?: ""
    val formTitle = this.formTitle
    val stepTitle = this.currentStep?.title
    val stepDescription = this.currentStep?.description
    val stepNumber = this.currentStep?.stepNumber
    val controls = this.currentStep?.controls?.map { it.map() } ?: listOf()

    val formId = this.formId
    val previousStepSkipped = this.stepSkipped
    val additionalData = this.additionalData?.map()
    val draftVersion = this.draftVersion
    val parentStepName = this.parentStepName

    return StepEntity(
        progress = progress,
        canMoveBack = canMoveBack,
        stepName = stepName,
        formTitle = formTitle,
        stepTitle = stepTitle,
        stepDescription = stepDescription,
        stepNumber = stepNumber,
        controls = controls,
        formId = formId,
        false,
        stepSkipped = previousStepSkipped,
        additionalData = additionalData,
        draftVersion = draftVersion,
        parentStepName = parentStepName
    )
}
