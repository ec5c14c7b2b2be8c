/*
 * Builds a short name from the trimmed first name, a non-breaking space and the last name's
 * initial followed by a period.
 */
package com.zalmefen.utils

object NameFormatter {

    fun abbreviateName(firstName: String?, lastName: String?): String {
        var displayName = firstName?.trim().orEmpty()
        if (!lastName.isNullOrBlank()) {
            if (displayName.isNotEmpty()) {
                displayName += "\u00a0"
            }
            val firstChar = lastName.trim()[0]
            displayName += "$firstChar."
        }
        return displayName
    }
}
