/*
 * Gathers string resource ids shared across screens; general__ok_button and dialogButton both hold
 * the same OK string id.
 */
package strings

import com.zalmefen.R

/**
 * Strings shared by every screen.
 */
object CommonStrings {
    val general__ok_button = R.string.general__ok_button
    val dialogButton = R.string.general__ok_button
    val dialogConfirm = R.string.dialog_confirm
    val defaultError = R.string.error_default
    val addImages = R.string.add_images
}
