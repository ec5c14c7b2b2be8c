/*
 * Resolves a FieldName's text from the view model's string map by its value, or null if the value
 * is absent.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

import ru.fendatia.cbr.internal.core.data.model.FieldName

internal class FieldNameLookup(private val viewModel: CBREkycViewModel) : (FieldName) -> String? {
    override fun invoke(fieldName: FieldName): String? = viewModel.stringMap().get(fieldName.value)
}
