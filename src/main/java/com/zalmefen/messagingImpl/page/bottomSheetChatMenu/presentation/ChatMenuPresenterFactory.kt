/*
 * Builds a ChatMenuBottomSheetPresenter for a given BottomSheetChatMenuDialogFragment; being
 * internal, it is visible only within its module.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation

import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android.BottomSheetChatMenuDialogFragment

internal interface ChatMenuPresenterFactory {
    fun create(fragment: BottomSheetChatMenuDialogFragment): ChatMenuBottomSheetPresenter
}
