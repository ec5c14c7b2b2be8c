/*
 * Handles a dropdown change by reporting the field's value to the form callback whenever an option
 * is picked.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.data.model.FormDataModel.Question.Options.SelectOption
import ru.fendatia.cbr.core.presentation.form.FormFieldCallback
import ru.fendatia.cbr.core.presentation.form.getValueForItem
import ru.fendatia.cbr.core.presentation.form.model.FormItem
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataSelectionFieldView

internal class SelectDropdownChangeListener(
    private val callback: FormFieldCallback?,
    private val item: FormItem.SelectDropdown,
    private val view: CBRApplicantDataSelectionFieldView,
) : (SelectOption) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") param: SelectOption) {
        // The picked option is ignored and the value is read back from the view for the item, so
        // the callback gets whatever the view now holds.
        callback?.onValueChanged(item, view.getValueForItem(item))
    }
}
