package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android;

import app.injection.MembersInjector;
import com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation.BottomSheetChatMenuController;

public final class BottomSheetChatMenuDialogFragmentMembersInjector implements MembersInjector<BottomSheetChatMenuDialogFragment> {
    /**
     * Sets the controller field directly. That field has to stay visible to this package, and any
     * earlier value is overwritten without a check.
     */
    public static void injectController(BottomSheetChatMenuDialogFragment instance,
                                        BottomSheetChatMenuController controller) {
        instance.controller = controller;
    }
}
