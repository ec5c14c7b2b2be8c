// verification-camera: the SNS SDK's phone input helper as its applicant-data screen names it (phone.PhoneInputHelper;
// missing from the vendored SDK): binds a phone field to the country dialing codes of the SDK's phone masks (the field
// starts with the chosen country's code) and tells its listener whether the number fits one of that country's masks.
package phone

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.data.listener.CitySaver
import com.ixrevan.sns.core.data.model.remote.Mask

class PhoneInputHelper(
    private val config: PhoneCodeConfig,
    private val fieldName: String,
    private val listener: Listener,
) {
    /** The SDK's phone masks, by country code. */
    class PhoneCodeConfig(val masks: Map<String, Mask>?)

    interface Listener {
        fun onValidationChanged(valid: Boolean, isTextChanged: Boolean)
    }

    private var mask: Mask? = null
    private var text: String = ""

    fun isValid(): Boolean = mask?.preparedMask()?.validate(text) == true

    fun bind(layout: TextInputLayout, codes: List<CitySaver.Country>, selected: CitySaver.Country?) {
        mask = selected?.let { config.masks?.get(it.code) }
        val editText = layout.editText ?: return
        text = editText.text.toString()
        if (text.isEmpty()) mask?.countryCode?.let { editText.setText("+$it") }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                text = s?.toString().orEmpty()
                listener.onValidationChanged(isValid(), true)
            }
        })
    }
}
