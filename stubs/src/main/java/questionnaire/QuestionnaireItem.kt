// Stand-in for the ixrevan SNS SDK's form field state as the vendored files name it (questionnaire.QuestionnaireItem; missing
// from the vendored SDK): a phone field of the applicant's form, bound to its input and the countries offered, that tells
// its listener whether what is typed is a phone number. The SDK's own number rules per country can't be had: a number is
// valid when it reads as one (android.util.Patterns.PHONE) with 7 to 15 digits (E.164).
package questionnaire

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import applicant.ApplicantConfig
import com.ixrevan.sns.core.data.listener.CountryPicker
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

class QuestionnaireItem(val config: ApplicantConfig, val id: String, val listener: Listener) {

    interface Listener {
        fun onStateChanged(isValid: Boolean, isSkipped: Boolean)
    }

    /** Shows the field for selected (its name as the hint's prefix) and reports its validity as it is typed. */
    fun bind(layout: SNSFlaggedInputLayout, items: List<CountryPicker.ListenerItem>, selected: CountryPicker.ListenerItem?) {
        layout.prefixText = selected?.title
        val editText = layout.editText ?: return
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = report(s?.toString().orEmpty())

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        report(editText.text?.toString().orEmpty())
    }

    private fun report(text: String) {
        val digits = text.count(Char::isDigit)
        listener.onStateChanged(Patterns.PHONE.matcher(text).matches() && digits in 7..15, false)
    }
}
