/*
 * Receives the description text that the presenter builds for the dialog.
 */
package cyvotec

interface FinishDialogView {

    fun showDescription(description: String)

}
