/*
 * Binds a phone field view to its form item in three ways: it validates the typed number, reads it
 * without whitespace, and restores a saved number and country from the value provider.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.data.listener.CBRCountryPicker
import ru.fendatia.cbr.core.presentation.form.FormItemValueProvider
import ru.fendatia.cbr.core.presentation.form.model.FieldError
import ru.fendatia.cbr.core.presentation.form.model.FormItem
import ru.fendatia.cbr.core.presentation.form.model.check
import ru.fendatia.cbr.core.presentation.form.model.getInternalCountryCodeItem
import ru.fendatia.cbr.core.widget.applicantData.CBRApplicantDataPhoneFieldView

// A blank number is only rejected when the question is required
internal fun CBRApplicantDataPhoneFieldView.check(item: FormItem.Phone): Boolean {
    // The item's own check runs first, and the view's isValid applies only when that check passes.
    // A non-blank invalid number becomes NOT_VALID, and only whether an error exists matters.
    val error = item.item.check(purePhoneNumber)
        ?: if (isValid() || purePhoneNumber.isBlank()) null else FieldError.NOT_VALID
    return !(item.item.required == true && purePhoneNumber.isBlank() || error != null)
}

/**
 * For example "+7 912 345" becomes "+7912345".
 */
internal fun CBRApplicantDataPhoneFieldView.getValueForItem() = value.filter { !it.isWhitespace() }

@Suppress("detekt:ComplexCondition")
internal fun CBRApplicantDataPhoneFieldView.setValueFromItem(item: FormItem.Phone, valueProvider: FormItemValueProvider) {
    val countryMap = item.countriesMap.entries.map { CBRCountryPicker.CountryItem(it.key, it.value) }
    // With no countries the view is left untouched.
    if (countryMap.isEmpty().not()) {
        val maskMap = item.phoneMaskMap
        val text = valueProvider.getValue(item).orEmpty()
        // try to find the mask for the typed phone number
        val detectedMaskEntry = maskMap.entries.find { text.startsWith("+${it.value.code ?: "-1"}") }

        val matchedCountry =
            countryMap.find { it.code == detectedMaskEntry?.key }
                ?: item.defaultCountry?.let { code -> countryMap.find { it.code == code } }

        // When there is text, the saved country code decides the country and matchedCountry goes
        // unused. When the text is empty no mask can match, so matchedCountry can only be the
        // default country.
        if (text.isNotEmpty()) {
            val phoneCountryCode = valueProvider.getValue(item.getInternalCountryCodeItem())
            phoneCountryCode?.let { code -> countryMap.find { it.code == code } }?.also { country -> setCountry(country) }
            value = text
        } else if (matchedCountry != null) {
            setCountry(matchedCountry)
        }
    }
}
