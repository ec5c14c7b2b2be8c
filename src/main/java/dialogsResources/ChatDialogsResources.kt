package dialogsResources

import com.zalmefen.chatDialogsImpl.R

/** The chat list's texts for deleting a dialog. */
object UserPreference {
    val deleteDialogItem = R.string.chat_dialogs_delete_item
    val deleteConfirmationMessage = R.string.chat_dialogs_delete_confirmation
    val deleteConfirm = R.string.chat_dialogs_delete_confirm
    val deleteCancel = R.string.chat_dialogs_delete_cancel
    val dialogDeletedMessage = R.string.chat_dialogs_dialog_deleted
}

/** The delete item's icon. */
object DeleteItemIcon {
    val resId = R.drawable.chat_dialogs_ic_delete
}

/** The delete item's text colour. */
object DeleteItemTint {
    val resId = R.color.chat_dialogs_delete_tint
}
