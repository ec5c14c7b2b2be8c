// Stand-ins for the fendatia CBR SDK's form items (ru.fendatia.cbr.core.presentation.form.model: FormItem, FieldError,
// check, getInternalCountryCodeItem, getInternalCountryPhoneCodeItem; missing from the vendored SDK): a form's phone, radio
// and dropdown fields over their question, a field's error, a question's rule check, and the hidden items that carry a
// phone field's country and phone code.
package ru.fendatia.cbr.core.presentation.form.model

import ru.fendatia.cbr.core.data.model.FormDataModel

enum class FieldError { REQUIRED, NOT_VALID }

sealed class FormItem {
    abstract val item: FormDataModel.Question

    /** A phone field: the countries offered (code to name), each country's mask, the country shown first. */
    data class Phone(
        override val item: FormDataModel.Question,
        val countriesMap: Map<String, String> = emptyMap(),
        val phoneMaskMap: Map<String, PhoneMask> = emptyMap(),
        val defaultCountry: String? = null,
    ) : FormItem()

    data class PhoneMask(val code: String?, val mask: String? = null)

    /** A radio group's field and its options. */
    data class Select(override val item: FormDataModel.Question, val options: List<FormDataModel.Question.Options.SelectOption>) : FormItem()

    /** A dropdown's field and its options. */
    data class SelectDropdown(override val item: FormDataModel.Question, val options: List<FormDataModel.Question.Options.SelectOption>) : FormItem()

    /** A hidden value that goes with another field (a phone's country or phone code). */
    data class Hidden(override val item: FormDataModel.Question) : FormItem()
}

/** The rule's error for [value]: blank on a required question, or not matching its pattern; null when it passes. */
fun FormDataModel.Question.check(value: String?): FieldError? = when {
    value.isNullOrBlank() -> if (required == true) FieldError.REQUIRED else null
    regexp != null && !Regex(regexp).matches(value) -> FieldError.NOT_VALID
    else -> null
}

fun FormItem.Phone.getInternalCountryCodeItem(): FormItem = FormItem.Hidden(FormDataModel.Question("${item.id}_countryCode"))

fun FormItem.Phone.getInternalCountryPhoneCodeItem(): FormItem = FormItem.Hidden(FormDataModel.Question("${item.id}_phoneCode"))
