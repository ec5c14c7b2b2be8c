/*
 * Reports whether the phone kit currently holds a valid number.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import ru.fendatia.cbr.core.widget.PhoneKit

internal class PhoneValidityProvider(
    private val phoneNumberKit: PhoneKit,
) : () -> Boolean {
    override fun invoke(): Boolean = phoneNumberKit.isValid()
}
