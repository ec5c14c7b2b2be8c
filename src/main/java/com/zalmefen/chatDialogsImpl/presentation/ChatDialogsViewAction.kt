package com.zalmefen.chatDialogsImpl.presentation

import actions.ViewAction
import com.zalmefen.designSystem.dialogsImpl.BottomSheetSelectionDialog

/**
 * What the chat list's controller asks its fragment to show.
 */
sealed class ChatDialogsViewAction : ViewAction {

    /** The sheet offering [items] for one dialog (its contact id is each item's payload). */
    data class ShowDeleteDialog(val items: List<BottomSheetSelectionDialog.Item>) : ChatDialogsViewAction()

    data class ShowMessage(val message: String) : ChatDialogsViewAction()
}
