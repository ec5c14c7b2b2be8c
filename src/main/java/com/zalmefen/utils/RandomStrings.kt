/*
 * Returns length random ASCII letters or digits, or an empty string when length is below one.
 */
package com.zalmefen.utils

fun randomAlphanumeric(length: Int): String {
    val chars: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length).map { chars.random() }.joinToString("")
}
