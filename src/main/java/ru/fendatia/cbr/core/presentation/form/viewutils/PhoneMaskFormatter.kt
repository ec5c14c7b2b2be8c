/*
 * Formats text with the phone kit's current mask, giving an empty string when no mask is set.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.widget.PhoneKit

internal class PhoneMaskFormatter(
    private val phoneNumberKit: PhoneKit,
) : (String) -> String {
    override fun invoke(text: String): String {
        return phoneNumberKit.mask?.format(text).orEmpty()
    }
}
