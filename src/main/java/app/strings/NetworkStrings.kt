package app.strings

import com.zalmefen.R

/**
 * Strings of the network errors shown by the address editor.
 */
object NetworkStrings {
    @JvmField val errorCommon = R.string.error_default
}
