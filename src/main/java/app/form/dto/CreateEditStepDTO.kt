package app.form.dto

import dh.c_2

/**
 * supportedControls holds raw Int codes; all three fields are immutable and required.
 */
data class CreateEditStepDTO(
    @c_2("StepName")
    val stepName: String,
    @c_2("SupportedControls")
    val supportedControls: List<Int>,
    @c_2("FormId")
    val formId: String
)
