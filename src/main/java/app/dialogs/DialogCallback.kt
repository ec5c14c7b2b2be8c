/*
 * Receives a DialogResult from a dialog and a separate close request.
 */
package app.dialogs

import com.zalmefen.navigation.results.DialogResult

interface DialogCallback {
    fun onDialogResult(dialogResult: DialogResult)
    fun close()
}
