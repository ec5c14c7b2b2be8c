// Stand-ins for the ixrevan SNS SDK's code entry field (com.ixrevan.sns.core.widget.pincode.PinField and its square-celled
// SNSSquarePinField; missing from the vendored SDK): a text field of numberOfFields characters that hands the code to its
// listener once the last one is typed.
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class PinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnTextCompleteListener {
        /** The code is typed in full; true when the listener is done with the field (it then loses focus). */
        fun onTextComplete(enteredText: String): Boolean
    }

    private var completeListener: OnTextCompleteListener? = null

    /** How many characters the code has; the field takes no more. */
    var numberOfFields: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener) {
        completeListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called by the base's constructor too, before this class's fields are set: no listener then.
        val listener = completeListener ?: return
        if (text != null && lengthAfter > 0 && text.length == numberOfFields && listener.onTextComplete(text.toString())) {
            clearFocus()
        }
    }
}

class SNSSquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PinField(context, attrs)
