/*
 * Holds a single Locale built from "RU", which the Locale constructor lowercases to "ru".
 */
package app.locale

import java.util.Locale

object RussianLocale {

    private val RUSSIAN = Locale("RU")

    val locale: Locale
        get() = RUSSIAN
}
