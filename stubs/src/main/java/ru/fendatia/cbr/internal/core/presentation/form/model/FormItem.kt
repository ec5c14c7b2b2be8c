// Stand-in for the fendatia CBR SDK's form item of its screens (ru.fendatia.cbr.internal.core.presentation.form.model
// .FormItem, resetError; and ru.fendatia.cbr.internal.presentation.screen.questionnary.model.fieldKey; missing from the
// vendored SDK): a field of a form section, its value and the error shown on it.
package ru.fendatia.cbr.internal.core.presentation.form.model

data class FormItem(
    val sectionId: String,
    val id: String,
    val value: String? = null,
    val error: String? = null,
)

/** The item with [error] as its error (null clears it). */
fun FormItem.resetError(error: String?): FormItem = copy(error = error)
