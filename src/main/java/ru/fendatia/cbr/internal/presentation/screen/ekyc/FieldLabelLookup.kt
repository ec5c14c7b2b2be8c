/*
 * Looks up a key in the view model's string map; an unknown key gives an empty string.
 */
package ru.fendatia.cbr.internal.presentation.screen.ekyc

internal class FieldLabelLookup(
    private val viewModel: CBREkycViewModel
) : (String) -> String {
    override fun invoke(key: String): String = viewModel.stringMap()[key] ?: ""
}
