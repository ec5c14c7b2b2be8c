// Stand-ins for the fendatia CBR SDK's applicant data field views (ru.fendatia.cbr.core.widget.applicantData:
// CBRApplicantDataPhoneFieldView, CBRApplicantDataRadioGroupView, CBRApplicantDataSelectionFieldView; missing from the
// vendored SDK): a phone field (its text, the country chosen, the number's digits, its validity), a radio group and a
// dropdown over a question's options (the options and the one chosen).
package ru.fendatia.cbr.core.widget.applicantData

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import ru.fendatia.cbr.core.data.listener.CBRCountryPicker
import ru.fendatia.cbr.core.data.model.FormDataModel.Question.Options.SelectOption

class CBRApplicantDataPhoneFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val input = EditText(context).also(::addView)

    var country: CBRCountryPicker.CountryItem? = null
        private set

    /** Asked by [isValid]; with none set a number is valid when it has a digit. */
    var validityProvider: (() -> Boolean)? = null

    var value: String
        get() = input.text.toString()
        set(text) = input.setText(text)

    /** The number as typed without its mask: the leading '+' and the digits. */
    val purePhoneNumber: String
        get() = value.filter { it.isDigit() || it == '+' }

    fun setCountry(country: CBRCountryPicker.CountryItem) {
        this.country = country
    }

    fun isValid(): Boolean = validityProvider?.invoke() ?: purePhoneNumber.any(Char::isDigit)
}

class CBRApplicantDataRadioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var items: List<SelectOption> = emptyList()
    var selectedItem: SelectOption? = null
}

class CBRApplicantDataSelectionFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var items: List<SelectOption> = emptyList()
    var selectedItem: SelectOption? = null
}
