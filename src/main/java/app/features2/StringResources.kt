package app.features2

import com.zalmefen.R

/**
 * Texts of the task card's pages.
 */
object StringResources {
    @JvmField val defaultErrorMessage = R.string.error_default
}
