/*
 * Immutable snapshot of one form step, with its controls, progress, navigation flags and
 * completion state.
 */
package app.forms.entities

/**
 * Only stepName, formTitle, controls, formId and isFormCompleted are required; all other fields
 * may be null.
 */
data class StepEntity(
    val progress: Double?,
    val canMoveBack: Boolean?,
    val stepName: String,
    val formTitle: String,
    val stepTitle: String?,
    val stepDescription: String?,
    val stepNumber: Long?,
    val controls: List<ControlEntity>,
    val formId: String,
    val isFormCompleted: Boolean,
    val stepSkipped: Boolean?,
    val additionalData: AdditionalDataEntity?,
    val draftVersion: String?,
    val parentStepName: String?
)
