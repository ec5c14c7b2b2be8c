package handler

import com.zalmefen.designSystem.dialogs.InfoDialogRequestLegacy
import java.io.Serializable

/**
 * The host activity of an info dialog: told which button was pressed in the dialog shown under
 * tag, with the dialog's extra object.
 */
interface ActivityResultHandler {
    fun onDialogButtonClick(tag: String?, buttonType: InfoDialogRequestLegacy.ButtonType?, extraObj: Serializable?)
}
