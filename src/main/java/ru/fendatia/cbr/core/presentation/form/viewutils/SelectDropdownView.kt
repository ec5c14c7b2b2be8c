/*
 * Selects the dropdown option whose code equals the given value, and assigns null when none
 * matches.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataSelectionFieldView

internal fun CBRApplicantDataSelectionFieldView.setValueFromItem(aValue: String?) {
    val selectedOption = items.find { it.code == aValue }
    selectedItem = selectedOption
}
