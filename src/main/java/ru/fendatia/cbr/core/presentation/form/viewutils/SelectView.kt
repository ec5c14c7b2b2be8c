/*
 * Selects the radio option whose code equals the value, or null if none matches.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataRadioGroupView

internal fun CBRApplicantDataRadioGroupView.setValueFromItem(aValue: String) {
    selectedItem = items.find { it.code == aValue }
}
