// Stand-in for the fendatia CBR SDK's phone number kit (ru.fendatia.cbr.core.widget.PhoneKit; missing from the vendored SDK): a mask that lays digits into its pattern (with its country's phone code), the country chosen, validity of the typed number against the mask, detaching from its input.
package ru.fendatia.cbr.core.widget

import android.content.Context
import ru.fendatia.cbr.core.data.listener.CBRCountryPicker

class PhoneKit(
    val mask: Mask?,
    private var input: (() -> String)?,
    val country: CBRCountryPicker.CountryItem? = null,
) {

    /** A pattern where each '#' takes one digit, e.g. "+7 (###) ###-##-##". */
    class Mask(private val pattern: String, val code: String? = null) {
        fun format(text: String): String {
            val digits = text.filter(Char::isDigit).iterator()
            val out = StringBuilder()
            for (c in pattern) {
                if (!digits.hasNext()) break
                out.append(if (c == '#') digits.next() else c)
            }
            return out.toString()
        }

        fun isComplete(text: String): Boolean =
            text.count(Char::isDigit) == pattern.count { it == '#' }
    }

    fun isValid(): Boolean {
        val text = input?.invoke() ?: return false
        return mask?.isComplete(text) ?: text.any(Char::isDigit)
    }

    fun detach(context: Context) {
        input = null
    }
}
