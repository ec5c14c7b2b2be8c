// Stand-ins for the ixrevan SNS SDK's form fields of its applicant-data screen (com.ixrevan.sns.core.widget; missing from
// the vendored SDK): a labelled text field (its value, hint, error, the keyboard's Done submitting the form), and the
// fields built on it: text, gender and country (chosen from a list), date (from a date picker, "yyyy-MM-dd"), phone.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.data.listener.CitySaver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Labelled form fields: a label stacked above a Material input layout whose edit text holds the
 * value, with hint and error read and written through that layout. The phone field only switches
 * the keyboard to phone input. Gender and country fields block typing, and a tap lists the items
 * last passed to setItems and writes the chosen one into value. The date field opens a Material
 * date picker, with any constraints set beforehand, and writes the chosen day as yyyy-MM-dd in
 * UTC; its context must be a FragmentActivity.
 */
abstract class FieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context)

    val phoneInputLayout = TextInputLayout(context)

    val editText: EditText? = TextInputEditText(phoneInputLayout.context)

    init {
        orientation = VERTICAL
        addView(label)
        phoneInputLayout.addView(editText)
        addView(phoneInputLayout)
    }

    fun setLabel(text: CharSequence) {
        label.text = text
    }

    var hint: CharSequence?
        get() = phoneInputLayout.hint
        set(value) {
            phoneInputLayout.hint = value
        }

    open var value: String
        get() = editText?.text?.toString().orEmpty()
        set(value) {
            editText?.setText(value)
        }

    var error: CharSequence?
        get() = phoneInputLayout.error
        set(value) {
            phoneInputLayout.error = value
        }

    /** The keyboard's Done submits the form. */
    fun setOnSubmitForm(submit: () -> Unit) {
        editText?.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_DONE).also { if (it) submit() }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.isEnabled = enabled
    }

    /** A field chosen from a list rather than typed: a tap shows the choices. */
    protected fun chooseOnTap(choices: () -> List<String>) {
        editText?.apply {
            isFocusable = false
            inputType = InputType.TYPE_NULL
            setOnClickListener {
                val items = choices()
                AlertDialog.Builder(context).setItems(items.toTypedArray()) { _, which -> value = items[which] }.show()
            }
        }
    }
}

class TextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FieldView(context, attrs)

class PhoneFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FieldView(context, attrs) {
    init {
        editText?.inputType = InputType.TYPE_CLASS_PHONE
    }
}

class GenderFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FieldView(context, attrs) {
    private var items: List<String> = emptyList()

    init {
        chooseOnTap { items }
    }

    fun setItems(items: Array<String>) {
        this.items = items.toList()
    }
}

class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FieldView(context, attrs) {
    private var items: List<CitySaver.Country> = emptyList()

    init {
        chooseOnTap { items.map { it.name } }
    }

    fun setItems(items: List<CitySaver.Country>) {
        this.items = items
    }
}

class DateFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FieldView(context, attrs) {
    private var constraints: CalendarConstraints? = null

    init {
        editText?.apply {
            isFocusable = false
            inputType = InputType.TYPE_NULL
            setOnClickListener {
                val picker = MaterialDatePicker.Builder.datePicker().apply { constraints?.let(::setCalendarConstraints) }.build()
                picker.addOnPositiveButtonClickListener { millis ->
                    value = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
                }
                picker.show((context as FragmentActivity).supportFragmentManager, "sns_date_field")
            }
        }
    }

    fun setConstraints(constraints: CalendarConstraints) {
        this.constraints = constraints
    }
}
