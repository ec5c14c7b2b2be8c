/*
 * Handles a radio-group change by passing the newly chosen value to the form callback, but only
 * after the view passes its check for the item.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.presentation.form.FormFieldCallback
import ru.fendatia.cbr.core.presentation.form.check
import ru.fendatia.cbr.core.presentation.form.model.FormItem
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataRadioGroupView

internal class SelectChangeListener(
    private val callback: FormFieldCallback?,
    private val item: FormItem.Select,
    private val view: CBRApplicantDataRadioGroupView,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // If the check fails, the change is dropped without notice.
        if (view.check(item)) {
            callback?.onValueChanged(item, value)
        }
    }
}
