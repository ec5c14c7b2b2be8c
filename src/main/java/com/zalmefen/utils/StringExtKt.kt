/*
 * String helpers that change the case of the first character or remove the first occurrence of a
 * substring, returning the receiver for empty input or no match.
 */
package com.zalmefen.utils

import app.locale.RussianLocale
import java.util.Locale

/**
 * Only a lowercase first character changes, using RussianLocale.locale; empty strings
 * return unchanged.
 */
fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        val firstChar = this[0]
        val capitalizedFirstChar = if (firstChar.isLowerCase()) {
            // Uppercasing can lengthen the character, for example ß becomes SS.
            firstChar.toString().uppercase(RussianLocale.locale)
        } else {
            firstChar.toString()
        }
        capitalizedFirstChar + this.substring(1)
    } else {
        this
    }
}

/**
 * The first character is always lowercased, using the device's default locale.
 */
fun String.decapitalize(): String {
    return if (this.isNotEmpty()) {
        this[0].toString().lowercase(Locale.getDefault()) + this.substring(1)
    } else {
        this
    }
}

/**
 * For example, "a-b-c" with "-" gives "ab-c". An empty argument is found at 0 and removes nothing.
 */
fun String.removeFirstOccurrence(anotherString: String): String {
    val startIndex = indexOf(anotherString)
    return if (startIndex >= 0) {
        removeRange(startIndex, startIndex + anotherString.length).toString()
    }
    else this
}
