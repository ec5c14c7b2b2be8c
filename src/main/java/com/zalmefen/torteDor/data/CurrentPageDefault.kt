/*
 * Supplies null as the default value for the stored current page.
 */
package com.zalmefen.torteDor.data

internal object CurrentPageDefault : () -> String? {

    override operator fun invoke(): String? = null

}
