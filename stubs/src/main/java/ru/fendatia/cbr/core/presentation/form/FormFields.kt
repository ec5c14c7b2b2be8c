// Stand-ins for the fendatia CBR SDK's form plumbing (ru.fendatia.cbr.core.presentation.form: FormFieldCallback,
// FormItemValueProvider, getValueForItem, check; missing from the vendored SDK): where a field's changed value goes, where a
// field's stored value comes from, a field view's value for its item, a radio group's choice checked against its question.
package ru.fendatia.cbr.core.presentation.form

import ru.fendatia.cbr.core.presentation.form.model.FormItem
import ru.fendatia.cbr.core.presentation.form.model.check
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataPhoneFieldView
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataRadioGroupView
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataSelectionFieldView

interface FormFieldCallback {
    fun onValueChanged(item: FormItem, value: String?)
}

interface FormItemValueProvider {
    fun getValue(item: FormItem): String?
}

/** The typed number as it is sent: digits and the leading '+'. */
fun CBRApplicantDataPhoneFieldView.getValueForItem(item: FormItem.Phone): String = purePhoneNumber

/** The chosen option's code, or null with none chosen. */
fun CBRApplicantDataSelectionFieldView.getValueForItem(item: FormItem.SelectDropdown): String? = selectedItem?.code

/** Whether the chosen option passes the question's rule. */
fun CBRApplicantDataRadioGroupView.check(item: FormItem.Select): Boolean = item.item.check(selectedItem?.code) == null
