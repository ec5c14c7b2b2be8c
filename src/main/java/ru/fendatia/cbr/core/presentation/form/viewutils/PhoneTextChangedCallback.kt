/*
 * Handles text changes in a phone field by logging each change and then passing the form callback
 * up to three values. The first two are the selected country's code and the mask's code, each sent
 * on its own internal item. The last is the field's value, read back from the view.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.presentation.form.FormFieldCallback
import ru.fendatia.cbr.core.presentation.form.getValueForItem
import ru.fendatia.cbr.core.presentation.form.model.FormItem
import ru.fendatia.cbr.core.presentation.form.model.getInternalCountryCodeItem
import ru.fendatia.cbr.core.presentation.form.model.getInternalCountryPhoneCodeItem
import ru.fendatia.cbr.core.widget.PhoneKit
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataPhoneFieldView
import ru.fendatia.log.Logger

internal class PhoneTextChangedCallback(
    private val callback: FormFieldCallback?,
    private val phoneNumberKit: PhoneKit,
    private val item: FormItem.Phone,
    private val view: CBRApplicantDataPhoneFieldView,
) : (String) -> Unit {
    override fun invoke(text: String) {
        Logger.d(
            "CBRApplicantDataPhoneFieldView",
            "textChangedCallback: $text",
        )
        // The country and mask updates are each skipped when the kit has none, and a null callback
        // leaves only the log.
        phoneNumberKit.country?.let { callback?.onValueChanged(item.getInternalCountryCodeItem(), it.code) }
        phoneNumberKit.mask?.let { callback?.onValueChanged(item.getInternalCountryPhoneCodeItem(), it.code) }
        callback?.onValueChanged(item, view.getValueForItem(item))
    }
}
