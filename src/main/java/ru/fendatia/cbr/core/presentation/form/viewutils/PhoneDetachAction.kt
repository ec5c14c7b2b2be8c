/*
 * Function object that, when invoked, detaches the phone kit from the context it was built with.
 */
package ru.fendatia.cbr.core.presentation.form.viewutils

import android.content.Context
import ru.fendatia.cbr.core.widget.PhoneKit

internal class PhoneDetachAction(
    private val phoneNumberKit: PhoneKit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        phoneNumberKit.detach(context)
    }
}
