// Stand-in for the ixrevan SNS SDK's e-mail check (com.ixrevan.sns.core.presentation.screen.verification.EmailValidator; missing from the vendored SDK).
package com.ixrevan.sns.core.presentation.screen.verification

import android.util.Patterns

object EmailValidator {
    /** Whether the text is one e-mail address. */
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
